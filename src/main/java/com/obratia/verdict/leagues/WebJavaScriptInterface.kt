/*
 * Exposes navigate, share and dismiss to page scripts, and each one only posts its work to the
 * main looper. From there it hands a link to the app's navigation, opens the system share sheet
 * with the given text, or publishes a dismissal event on RxBus for whatever shows the web view.
 */
package com.obratia.verdict.leagues

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent

/**
 * The bridge web pages reach as window.AndroidJavaScriptInterface. Calls arrive on a WebView
 * thread and are carried out on the main thread.
 */
class WebJavaScriptInterface(private val context: Context) {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Opens an app link or URL the way an in-app link is opened.
     */
    @JavascriptInterface
    fun navigate(url: String) {
        mainHandler.post { findNavigationDestination(url) }
    }

    @JavascriptInterface
    fun share(url: String) {
        mainHandler.post {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, url)
                type = "text/plain"
            }
            // The context need not be an Activity, so the chooser is started in a new task; the
            // null title leaves the system's default heading.
            context.startActivity(Intent.createChooser(shareIntent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Closes the web view the page is shown in.
     */
    @JavascriptInterface
    fun dismiss() {
        mainHandler.post { RxBus.publish(RxEvent.WebViewDismissed(true)) }
    }
}
