/*
 * Shows a web page full-screen inside a dialog fragment, loading either a full url or a path
 * appended to DataManager.WEBURL, both taken from the fragment arguments. onViewCreated does all
 * the wiring. It copies stored cookies into the WebView cookie manager and subscribes to
 * WebViewDismissed events on RxBus. It installs a WebViewClient that turns certain URLs into app
 * navigation, external intents or dismissal and logs payment analytics. It also installs a
 * WebChromeClient that sends file picks through the host activity and shows popup windows in a
 * second WebView. The RxBus subscription and the session cookies are cleared again in
 * onDestroyView.
 */
package com.obratia.verdict

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.obratia.verdict.databinding.VerdictWebViewBinding
import com.obratia.verdict.extensions.getJsString
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.helper.RxNavigation
import com.obratia.verdict.leagues.UploadMessageReceiver
import com.obratia.verdict.leagues.WebJavaScriptInterface
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.manager.PersistentCookieStore

import io.reactivex.disposables.Disposable

import java.net.HttpCookie

import org.json.JSONObject

class VDWebView : DialogFragment() {

    lateinit var binding: VerdictWebViewBinding

    /**
     * The address taken from the arguments, and the text the share button sends. It is not updated
     * as the user navigates inside the page, and it stays empty when neither url nor path is
     * given.
     */
    var url = ""
    /**
     * Parsed from the "meta" argument and used only as analytics params for the payment-success
     * event. It stays null when that argument is empty.
     */
    var meta: JSONObject? = null
    /**
     * Assigned in onViewCreated and disposed in onDestroyView, so a view must have been created
     * before it is destroyed.
     */
    lateinit var webViewDismissedDisposable: Disposable
    /**
     * Set only when the host context implements UploadMessageReceiver. The chooser callback is
     * stored on it rather than here because the picker result goes to the activity through
     * requireActivity().startActivityForResult.
     */
    private lateinit var uploadReceiver: UploadMessageReceiver

    /**
     * Non-null exactly while a popup window created by the page is attached to webviewContainer.
     * isWebWindowOpened reads this.
     */
    var windowWebView: WebView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UploadMessageReceiver) {
            uploadReceiver = context
        }
    }

    /**
     * Commits the add transaction directly. If the commit throws IllegalStateException, for
     * example after the host saved its state, it is only logged and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (se: IllegalStateException) {
            Log.d("", "Exception", se)
        }
    }

    /**
     * A plain title-less dialog with a transparent background sized to fill the screen, so the
     * layout supplies all visible chrome.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window?.attributes?.windowAnimations =
            R.style.DialogAnimation

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Adjust window size for Android

        val dialog = dialog
        // DialogFragment shows its dialog during onStart, so the full-screen size is applied again
        // here once the window is in use.
        if (dialog != null) {
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout using view binding
        binding = VerdictWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before the real chrome client is assigned further down, because initUi
        // installs a default WebChromeClient that would otherwise replace it.
        initUi()

        val cookieManager = CookieManager.getInstance().apply {
            setAcceptCookie(true)
        }

        val cookies: List<HttpCookie>? =
            PersistentCookieStore(requireContext()).cookies

        // Any WebViewDismissed event dismisses this dialog, including the one this fragment
        // publishes itself from the close button.
        webViewDismissedDisposable =
            RxBus.listen(RxEvent.WebViewDismissed::class.java).subscribe {
                dismiss()
            }

        // Enable JavaScript
        binding.webView.visibility = View.INVISIBLE
        // The view was just made invisible. onPageFinished shows it only after the injected script
        // has been evaluated.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true

        // Add a JavaScript interface
        binding.webView.addJavascriptInterface(
            WebJavaScriptInterface(requireContext()),
            "AndroidJavaScriptInterface"
        )

        binding.webView.webViewClient = object : WebViewClient() {
            // Hides the spinner, then runs the script from getJsString. The WebView becomes
            // visible only in the evaluation callback, after the script has finished.
            override fun onPageFinished(view: WebView?, url: String) {
                binding.progressCircular.visibility = View.GONE
                view?.evaluateJavascript(getJsString()) {
                    binding.webView.visibility = View.VISIBLE
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                // A query parameter modal=1 hands the URL to navigateToWebView instead of loading
                // it here. For example "...?modal=1" matches, but "...?modal=true" does not.
                val isNewWebPage = Uri.parse(url).getQueryParameter("modal") == "1"

                if (isNewWebPage) {
                    navigateToWebView(url)
                    return true
                }

                // Returning true at the end means the WebView never follows a link on its own.
                // Links starting with "newtab:" are dropped, and any URL matching none of the
                // substrings is reloaded explicitly through view.loadUrl. The checks run in order,
                // so a URL containing both "event" and "home" takes the first branch.
                if (!url.startsWith("newtab:")) {
                    if (url.contains("event"))  {
                        findNavigationDestination(url)
                        dismiss()
                    } else if (url.contains("home")) {
                        dismiss()
                    } else if (url.contains("tournaments/deposit")) {
                        findNavigationDestination(url)
                        dismiss()
                    } else if (url.contains("tournaments/tournament")) {
                        findNavigationDestination(url)
                        dismiss()
                    } else if (url.contains("intent://")) {
                        handleIntentUrl(url)
                    } else {
                        view.loadUrl(url)
                    }
                }

                return true
            }

            // Payment results are recognised by URL substring when loading starts. Success,
            // pending and close publish navigation to the tournament lobby and dismiss the dialog,
            // while back and failure only log and leave the page open.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                when {
                    url?.contains("tournaments/payment/success") == true -> {
                        // When meta is null, the success case skips the analytics event but still
                        // navigates and dismisses.
                        meta?.let {
                            AnalyticsManager(requireContext()).logEvent(
                                event = AnalyticsEvents.viewTournamentsPaymentSuccess, params = it
                            )
                        }
                        RxBus.publish(
                            RxNavigation.Navigate(
                                R.id.tournamentLobbyFragment, null
                            )
                        )
                        dismiss()
                    }
                    url?.contains("tournaments/payment/back") == true -> {
                        AnalyticsManager(requireContext()).logEvent(
                            event = AnalyticsEvents.viewTournamentsPaymentBack
                        )
                    }
                    url?.contains("tournaments/payment/failure") == true -> {
                        AnalyticsManager(requireContext()).logEvent(
                            event = AnalyticsEvents.viewTournamentsPaymentFailure
                        )
                    }
                    url?.contains("tournaments/payment/pending") == true -> {
                        AnalyticsManager(view!!.context).logEvent(
                            event = AnalyticsEvents.viewTournamentsPaymentPending
                        )
                        RxBus.publish(
                            RxNavigation.Navigate(
                                R.id.tournamentLobbyFragment, null
                            )
                        )
                        dismiss()
                    }
                    url?.contains("tournaments/payment/close") == true -> {
                        AnalyticsManager(view!!.context).logEvent(
                            event = AnalyticsEvents.viewTournamentsPaymentClose
                        )
                        RxBus.publish(
                            RxNavigation.Navigate(
                                R.id.tournamentLobbyFragment, null
                            )
                        )
                        dismiss()
                    }
                    else -> {}
                }
                super.onPageStarted(view, url, favicon)
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                return super.onJsAlert(view, url, message, result)
            }

            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                return super.onJsConfirm(view, url, message, result)
            }

            // A chooser request that is still pending gets null first, so it finishes with no
            // files before the new callback is stored. Returning true tells the WebView the
            // callback will be answered later. Any false return means the page gets no answer
            // through this path.
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                return try {
                    val messageReceiver = uploadReceiver.messageReceiver
                    if (messageReceiver != null){
                        messageReceiver.onReceiveValue(null)
                        uploadReceiver.messageReceiver = null
                    }
                    uploadReceiver.messageReceiver = filePathCallback
                    val intent = Intent(Intent.ACTION_PICK).apply {
                        type = "image/*"
                    }
                    try {
                        requireActivity().startActivityForResult(
                            intent, ActivityRequestCode.WEB_VIEW_UPLOAD.ordinal
                        )
                        return true
                    } catch (e: ActivityNotFoundException) {
                        // Cleared so that a later chooser does not answer a request that never
                        // opened a picker.
                        uploadReceiver.messageReceiver = null
                        Toast.makeText(requireActivity(), "Cannot open photo library", Toast.LENGTH_LONG).show()
                        return false
                    }
                } catch (e: Exception) {
                    e.message?.let { Log.e("Webview error", it) }
                    return false
                }
            }

            // Popups reach this method because multiple windows and automatic window opening are
            // enabled on the main WebView. Creating the window is left to
            // handleCreateWebWindowRequest.
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                handleCreateWebWindowRequest(resultMsg)
                return true
            }

        }

        // Only name=value is copied, so each stored cookie's domain, path and expiry are dropped.
        // Each one is set against DataManager.WEBURL as a session cookie, which means
        // removeSessionCookies in onDestroyView clears it again.
        cookies?.forEach { httpCookie ->
            val cookieString = "${httpCookie.name}=${httpCookie.value}"
            cookieManager.setCookie(DataManager.WEBURL, cookieString)
        }

        arguments?.let {
            // A non-empty url takes priority over path. Parsing it and running it through
            // buildUpon().build() yields the same URI, which is then loaded.
            val path = arguments?.getString("path", "")
            url = arguments?.getString("url", "") ?: ""
            if (url.isNotEmpty()) {
                val uri: Uri = Uri.parse(url).buildUpon().build()
                binding.webView.loadUrl(uri.toString())

            } else if (!path.isNullOrEmpty()) {
                // Drops the last character of the base before appending path. With a base of 20
                // characters, the first 19 are kept and path follows them.
                url = DataManager.WEBURL.dropLast(1) + path
                val uri: Uri = Uri.parse(url).buildUpon().build()
                binding.webView.loadUrl(uri.toString())
            }
            val title = arguments?.getString("title", "")
            val metaString = arguments?.getString("meta", "")
            // getString with a default of "" returns non-null here. A non-empty value must be
            // valid JSON, otherwise the JSONObject constructor throws.
            if (metaString!!.isNotEmpty()) meta = JSONObject(metaString)
            binding.titleTv.text = title
        }

        // Logs the share together with the url field, then offers that url to any app that accepts
        // plain text.
        binding.icShare.setOnClickListener {
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, url)
                type = "text/plain"
            }
            val params: JSONObject = JSONObject().apply {
                put("url", url)
            }
            AnalyticsManager(requireContext()).logEvent(
                event = AnalyticsEvents.shareWebviewUrl, params = params
            )

            startActivity(Intent.createChooser(shareIntent, null))
        }
    }

    /**
     * Runs before any page loads. The spinner stays visible until onPageFinished hides it.
     */
    private fun initUi(){
        binding.progressCircular.visibility = View.VISIBLE
        binding.webView.webChromeClient = WebChromeClient()
        // Publishing the event lets other RxBus listeners react to the close. This fragment's own
        // subscription also receives it.
        binding.icClose.setOnClickListener {
            RxBus.publish(RxEvent.WebViewDismissed(true))
            dismiss()
        }
    }

    /**
     * The WebView supplies a WebViewTransport in the message. Setting its webView and calling
     * sendToTarget completes the popup creation. The main WebView is hidden while the popup fills
     * webviewContainer, and any other message object is ignored.
     */
    fun handleCreateWebWindowRequest(resultMsg: Message?) {
        if(resultMsg==null) return

        val transport = resultMsg.obj

        if (transport is WebView.WebViewTransport) {
            windowWebView = WebView(requireContext())
            windowWebView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            windowWebView?.settings?.javaScriptEnabled = true
            windowWebView?.settings?.javaScriptCanOpenWindowsAutomatically = true
            windowWebView?.settings?.setSupportMultipleWindows(true)

            windowWebView?.webViewClient = WebViewClient()
            windowWebView?.webChromeClient = object : WebChromeClient() {
                // Called when the popup closes itself, for example through window.close(), which
                // restores the main WebView.
                override fun onCloseWindow(window: WebView?) {
                    super.onCloseWindow(window)
                    handleCloseWebWindowRequest()
                }
            }

            binding.webviewContainer.addView(windowWebView)
            binding.webView.visibility = View.GONE
            transport.webView = windowWebView
            resultMsg.sendToTarget()
        }
    }

    /**
     * The whole URL is parsed as-is into an ACTION_VIEW intent. If starting it fails, for example
     * because no app handles it, the failure is only logged as non-fatal.
     */
    private fun handleIntentUrl(url: String) {
        try {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
                startActivity(it)
            }
        } catch (e: Exception) {
            logNonFatalIssue(e.message)
        }
    }

    /**
     * Does nothing when no popup is open. Otherwise it removes the popup, shows the main WebView
     * again and clears the field, so the next popup starts fresh.
     */
    private fun handleCloseWebWindowRequest() {
        if (!isWebWindowOpened()) return

        binding.webviewContainer.removeView(windowWebView)
        binding.webView.visibility = View.VISIBLE
        windowWebView = null
    }

    fun isWebWindowOpened() = windowWebView != null

    /**
     * Removing session cookies also drops the cookies copied in onViewCreated, since they were set
     * without an expiry.
     */
    override fun onDestroyView() {
        webViewDismissedDisposable.dispose()
        super.onDestroyView()
        CookieManager.getInstance().removeSessionCookies { }
    }
}
