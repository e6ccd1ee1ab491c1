/*
 * Loads the league search page into the inherited web view, using a caller-supplied "url" argument
 * when present.
 */
package com.obratia.verdict.leagues

import android.os.Bundle
import android.view.View
import com.obratia.verdict.manager.DataManager

class LeagueSearchFragment: LeagueFragment() {
    var url: String = DataManager.WEBURL + "seasons-leagues/search?isMobile=1"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateToolbar("Search League")
        // A missing or null "url" keeps the default search address.
        arguments?.let { args ->
            url = args.getString("url", url)
        }
        binding.webView.loadUrl(url)
    }
}
