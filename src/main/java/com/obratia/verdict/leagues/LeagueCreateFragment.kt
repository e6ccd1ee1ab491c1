/*
 * Shows the league-creation web page in the web view that LeagueFragment sets up, using a default
 * address under DataManager.WEBURL. A "url" fragment argument replaces that default only when it
 * has the same scheme, host and port as WEBURL.
 */
package com.obratia.verdict.leagues

import android.net.Uri
import android.os.Bundle
import android.view.View

import com.obratia.verdict.manager.DataManager

class LeagueCreateFragment : LeagueFragment() {

    var url = "${DataManager.WEBURL}seasons-leagues/create?isMobile=1"


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateToolbar("Create League")

        // This runs after super.onViewCreated, so the loadUrl below is issued after any path-based
        // load the base class may have started.
        arguments?.let {
            val candidate = it.getString("url", url)
            if (isSiteUrl(candidate)) {
                url = candidate
            }
        }

        binding.webView.loadUrl(this.url)
    }

    /**
     * Path and query are ignored; scheme and host compare case-insensitively, and ports compare
     * exactly, so an explicit ":443" (443) does not match a WEBURL with no port (-1).
     */
    private fun isSiteUrl(candidate: String): Boolean {
        val base = Uri.parse(DataManager.WEBURL)
        val target = Uri.parse(candidate)
        return target.scheme.equals(base.scheme, ignoreCase = true) &&
            target.host.equals(base.host, ignoreCase = true) &&
            target.port == base.port
    }
}
