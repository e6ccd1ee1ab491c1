/*
 * Click listener that lets a click through only when at least intervalMillis have passed since the
 * last click it accepted.
 */
package com.obratia.verdict.extensions

import android.os.SystemClock
import android.view.View

/**
 * Runs block for a click unless the previous accepted click was less than intervalMillis ago, so a
 * double tap acts once.
 */
class DebounceClickListener(
    private val intervalMillis: Long = 500L,
    private val block: (View) -> Unit,
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Zero means nothing has been accepted yet. Dropped clicks leave lastClickTime alone, so
        // the wait is measured from the last accepted click. Example with interval 500 and a click
        // accepted at 10000: a click at 10300 is dropped, and one at 10500 runs because 500 is not
        // below 500. elapsedRealtime counts from boot, so changing the wall clock does not affect
        // it.
        if (lastClickTime != 0L && now - lastClickTime < intervalMillis) return
        lastClickTime = now
        block(v)
    }
}
