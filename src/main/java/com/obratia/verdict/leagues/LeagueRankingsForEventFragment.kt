/*
 * Shows a league's rankings for one event: it builds a web address from the leagueSlug and
 * eventSlug navigation arguments and loads it into the inherited web view.
 */
package com.obratia.verdict.leagues

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.obratia.verdict.R
import com.obratia.verdict.manager.DataManager

class LeagueRankingsForEventFragment : LeagueFragment() {
    var leagueslug: String = String()
    var eventSlug: String = String()
    var url: String = String()
    val args: LeagueRankingsForEventFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        leagueslug = args.leagueSlug
        eventSlug = args.eventSlug
        updateToolbar("Rankings")
        updateRightToolbarIcon(R.drawable.ic_calendar_past)
        // Both slugs must be non-empty; if either is empty, url keeps its empty initial value and
        // that empty string is what gets loaded.
        if(leagueslug.isNotEmpty() && eventSlug.isNotEmpty())
            url = DataManager.WEBURL + "seasons-leagues/league/" + leagueslug + "/rankings/event/" + eventSlug + "?isMobile=1"
        binding.webView.loadUrl(url)
    }
}
