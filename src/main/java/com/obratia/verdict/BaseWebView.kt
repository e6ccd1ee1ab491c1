/*
 * Fragment that hosts a WebView with JavaScript and DOM storage on, and shows a spinner while each
 * page loads. onViewCreated works in order: the toolbar, then the stored cookies copied into the
 * shared CookieManager, then the WebView client, and only then the load, so the first request
 * already carries the session.
 */
package com.obratia.verdict

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obratia.verdict.databinding.FragmentBaseWebviewBinding
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.manager.PersistentCookieStore

/**
 * A web page inside the app's navigation. Arguments: "url", the page to load, and "title", shown
 * in the toolbar. The signed-in session's cookies are handed to the WebView first, and links
 * tapped on the page go through the app's navigation.
 */
class BaseWebView : BaseFragment() {

    private var _binding: FragmentBaseWebviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBaseWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enableBackButton(binding.toolbar.leftIcon)
        binding.toolbar.toolbarTitle.text = arguments?.getString("title", "") ?: ""
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Each stored cookie is set as a bare name=value pair against DataManager.WEBURL, whatever
        // host the url argument points to.
        PersistentCookieStore(requireContext()).cookies.forEach { httpCookie ->
            cookieManager.setCookie(DataManager.WEBURL, "${httpCookie.name}=${httpCookie.value}")
        }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Uses a safe call because page callbacks can still arrive after onDestroyView has
                // cleared the binding.
                _binding?.progressCircular?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                _binding?.progressCircular?.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                findNavigationDestination(url)
                // Returning true means the WebView never loads a tapped link itself.
                return true
            }
        }

        val url = arguments?.getString("url", "") ?: ""
        // Without a url argument nothing is loaded and the page stays blank.
        if (url.isNotEmpty()) {
            binding.webView.loadUrl(url)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
