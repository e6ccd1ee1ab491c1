/*
 * Shows rankings for one league: it turns the slug navigation argument into a web address under
 * DataManager.WEBURL and loads that address into the inherited web view.
 */
package com.obratia.verdict.leagues

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.obratia.verdict.R
import com.obratia.verdict.manager.DataManager

class LeagueRankingsFragment : LeagueFragment() {
    var slug: String = String()
    var url: String = String()
    val args: LeagueRankingsFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        slug = args.slug
        updateToolbar("Rankings")
        updateRightToolbarIcon(R.drawable.ic_calendar_past)
        // An empty slug skips building the address, so url is still empty when it is loaded.
        if(slug.isNotEmpty())
            url = DataManager.WEBURL + "seasons-leagues/league/" + slug + "/rankings?isMobile=1"
        binding.webView.loadUrl(url)
    }
}
