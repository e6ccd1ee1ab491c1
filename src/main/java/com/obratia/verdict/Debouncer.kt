/*
 * Delays an action by delayMillis on the main thread and drops any earlier action still pending,
 * so a burst of calls runs only the last one.
 */
package com.obratia.verdict

import android.os.Handler
import android.os.Looper

class Debouncer(private val delayMillis: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null

    fun debounce(action: () -> Unit) {
        runnable?.let { handler.removeCallbacks(it) }
        runnable = Runnable { action() }
        handler.postDelayed(runnable!!, delayMillis)
    }

    fun cancel() {
        runnable?.let { handler.removeCallbacks(it) }
    }
}
