/*
 * Loads the league lobby page into the inherited web view binding once the view exists.
 */
package com.obratia.verdict.leagues

import android.os.Bundle
import android.view.View
import com.obratia.verdict.manager.DataManager

class LeagueLobbyFragment : LeagueFragment() {
    var url: String = DataManager.WEBURL + "seasons-leagues/lobby?isMobile=1"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateToolbar("League Lobby")
        arguments?.let { args ->
            url = args.getString("url", url)
        }
        binding.webView.loadUrl(url)
    }

}
