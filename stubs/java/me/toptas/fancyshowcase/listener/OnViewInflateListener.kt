// Stand-in for FancyShowCaseView (not served here): called with the inflated custom view.
package me.toptas.fancyshowcase.listener

import android.view.View

fun interface OnViewInflateListener {
    fun onViewInflated(view: View)
}
