/*
 * One-shot layout listener: on the RecyclerView's first global layout it unregisters itself and
 * tells the adapter to handle a parent scroll.
 */
package com.obratia.verdict.tournament

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

internal class BFFParentLayoutListener(
        private val rv: RecyclerView,
        private val adapter: BFFAdapter
) :
        ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Remove it immediately to prevent multiple calls onGlobalLayout method.
        rv.viewTreeObserver.removeOnGlobalLayoutListener(this)
        adapter.onParentScrolled()
    }
}
