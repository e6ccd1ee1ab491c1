/*
 * Base fragment that hosts league pages in a WebView. It inflates the view binding, adds a
 * back-arrow toolbar and configures the web view, its JavaScript bridge and its clients. It then
 * copies the stored cookies into CookieManager for DataManager.WEBURL. Finally it loads WEBURL +
 * "seasons-leagues/" + the navigation "path" argument. Subclasses call super.onViewCreated first,
 * then change the title or load their own address. Link taps are passed to MainActivity instead of
 * being loaded in place. File-chooser callbacks are stored on the host activity, which must
 * implement UploadMessageReceiver to hand back the chosen files.
 */
package com.obratia.verdict.leagues

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs

import com.obratia.verdict.ActivityRequestCode
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.databinding.LeaguesViewFragmentBinding
import com.obratia.verdict.extensions.getJsString
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.manager.PersistentCookieStore

open class LeagueFragment : BaseFragment() {

  lateinit var binding: LeaguesViewFragmentBinding
  /**
   * Its path drives the initial load at the end of onViewCreated, and subclasses reach that code
   * through super.onViewCreated too.
   */
  val baseArgs by navArgs<LeagueFragmentArgs>()
  private lateinit var uploadReceiver: UploadMessageReceiver
  /**
   * Holds the last page address that was built; the share and calendar click handlers read it when
   * they are tapped.
   */
  var uri: Uri? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // This is only set when the host implements UploadMessageReceiver. Otherwise the lateinit
    // access in onShowFileChooser throws, and the outer catch turns that into a false return.
    if (context is UploadMessageReceiver) {
      this.uploadReceiver = context as UploadMessageReceiver
    }
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?,
  ): View {
    binding = LeaguesViewFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  /**
   * Needs binding, so call it only after onCreateView. Each call resets the back arrow, its tint
   * and its click handler, and replaces the title.
   */
  fun updateToolbar(title: String) {
    binding.toolbar.leftIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                                                                        R.drawable.ic_arrow_back_black))
    binding.toolbar.leftIcon.setColorFilter(getResources().getColor(R.color.default_grey_950),
                                            PorterDuff.Mode.SRC_ATOP)
    binding.toolbar.leftIcon.visibility = View.VISIBLE
    binding.toolbar.leftIcon.setOnClickListener {
      (this.activity as MainActivity).onBackPressed()
    }

    binding.toolbar.toolbarTitle.text = title
    binding.toolbar.toolbarTitle.visibility = View.VISIBLE
  }

  /**
   * This only sets the drawable and makes the icon visible. Callers set the tint and click
   * listener themselves, and a later call replaces an earlier icon.
   */
  fun updateRightToolbarIcon(drawableID: Int) {
    binding.toolbar.rightIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                                                                         drawableID))
    binding.toolbar.rightIcon.visibility = View.VISIBLE
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val cookieManager = CookieManager.getInstance()
    cookieManager.setAcceptCookie(true)
    val context = requireContext()
    val cookies = PersistentCookieStore(context).cookies

    // update toolbar
    updateToolbar("League")

    // webview setup
    binding.progressCircular.visibility = View.VISIBLE
    binding.webView.evaluateJavascript(getJsString(), null)
    binding.webView.settings.javaScriptEnabled = true
    binding.webView.settings.setSupportMultipleWindows(true)
    binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
    binding.webView.settings.allowFileAccess = true
    binding.webView.settings.domStorageEnabled = true
    binding.webView.settings.databaseEnabled = true
    binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    binding.webView.addJavascriptInterface(WebJavaScriptInterface(requireContext()),
                                           "AndroidJavaScriptInterface")

    binding.webView.webViewClient = object : WebViewClient() {
      // Always returns true, so navigations started by the page never load in this web view. Each
      // one goes to MainActivity.handleUrlWithNavController.
      override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        finishProgressDialog()
        val activity = activity
        if (activity != null) {
          (activity as MainActivity).handleUrlWithNavController(url)
        }
        return true
      }

      // The web view stays invisible (set before loadUrl below) until the script's callback runs
      // here.
      override fun onPageFinished(view: WebView?, url: String) {
        binding.progressCircular.visibility = View.GONE
        if (view != null) {
          view.evaluateJavascript(getJsString()) { isJsEnabled: String? -> binding.webView.visibility = View.VISIBLE }
        }
      }
    }

    binding.webView.webChromeClient = object : WebChromeClient() {
      override fun onShowFileChooser(webView: WebView,
                                     filePathCallback: ValueCallback<Array<Uri>>,
                                     fileChooserParams: FileChooserParams,
      ): Boolean {
        // A chooser callback that is still pending is first completed with null so that the page
        // is not left waiting. The new callback is then stored on the activity, which receives the
        // picked files through the WEB_VIEW_UPLOAD request code.
        return try {
          if (uploadReceiver.messageReceiver != null) {
            uploadReceiver.messageReceiver!!.onReceiveValue(null)
            uploadReceiver.messageReceiver = null
          }
          uploadReceiver.messageReceiver = filePathCallback
          val intent = fileChooserParams.createIntent()
          try {
            requireActivity().startActivityForResult(intent, ActivityRequestCode.WEB_VIEW_UPLOAD.ordinal)
          } catch (e: ActivityNotFoundException) {
            uploadReceiver.messageReceiver = null
            Toast.makeText(requireActivity(), "Cannot open file chooser", Toast.LENGTH_LONG).show()
            // This returns from onShowFileChooser itself. The stored callback has already been
            // cleared.
            return false
          }
          true
        } catch (e: Exception) {
          e.message?.let { Log.e("Webview error", it) }
          false
        }
      }

      override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        return super.onJsAlert(view, url, message, result)
      }

      override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        return super.onJsConfirm(view, url, message, result)
      }
    }

    // setup cookies
    if (cookies != null) {
      // Only "name=value" is copied, under WEBURL. The stored domain, path and expiry attributes
      // are not carried over.
      for (cookie in cookies) {
        val value = "${cookie.name}=${cookie.value}"
        cookieManager.setCookie(DataManager.WEBURL, value)
      }
    }

    finishProgressDialog()

    // load webview
    baseArgs.path.takeIf { it.isNotEmpty() }?.let { path ->
      // add query param
      uri = Uri.parse("${DataManager.WEBURL}seasons-leagues/${path}").buildUpon()
        .appendQueryParameter("isMobile", "1")
        .build()

      // Runs only for a non-empty path. For example, the path
      // "l1/rankings?isShareable=1&title=Table" builds WEBURL +
      // "seasons-leagues/l1/rankings?isShareable=1&title=Table&isMobile=1". That address gets the
      // share icon, the title "Table", and then the calendar icon, which replaces the share icon
      // and its listener.
      uri?.let { uri ->

        // shareable icon added
        if (uri.getQueryParameter("isShareable") != null) {
          updateRightToolbarIcon(R.drawable.ic_share)
          binding.toolbar.rightIcon.setColorFilter(getResources().getColor(R.color.default_grey_950),
                                                   PorterDuff.Mode.SRC_ATOP)
          binding.toolbar.rightIcon.setOnClickListener {
            // Reads the field when the icon is tapped, not the local copy captured when the
            // listener was set.
            val shareUrl = this@LeagueFragment.uri.toString()
            (activity as MainActivity).shareVerdictUrl(shareUrl)
          }
        }

        // update toolbar title
        uri.getQueryParameter("title")?.let {
          updateToolbar(it)
        }

        // add calendar icon
        if (path.contains("rankings")) {
          updateRightToolbarIcon(R.drawable.ic_calendar_past)
          binding.toolbar.rightIcon.setColorFilter(getResources().getColor(R.color.default_grey_800),
                                                   PorterDuff.Mode.SRC_ATOP)
          binding.toolbar.rightIcon.setOnClickListener {
            val schemaUrl = this@LeagueFragment.uri.toString().split("rankings")[0].plus("/overview") + "?title=Past Events"
            val finalUrl = "obratia://$schemaUrl"
            findNavigationDestination(finalUrl)
          }
        }
      }

      // load webview
      uri?.toString()?.let { url ->
        binding.webView.visibility = View.INVISIBLE
        // The web view is hidden just before this load, and onPageFinished shows it again.
        binding.webView.loadUrl(url)
      }

    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // The view may never have been created, so binding can still be uninitialized here.
    if (::binding.isInitialized) {
      binding.webView.destroy()
    }
  }

  override fun onResume() {
    super.onResume()
    // This calls window.refreshPage only if the loaded page defines it; otherwise the expression
    // does nothing.
    binding.webView.evaluateJavascript("window && window.refreshPage && window.refreshPage()", null)

  }
}
