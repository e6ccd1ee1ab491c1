/*
 * Shows a league's settings page in the web view inherited from LeagueFragment. Its address is
 * built from the web base URL and the slug passed as a navigation argument.
 */
package com.obratia.verdict.leagues

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.obratia.verdict.manager.DataManager

class LeagueSettingsFragment : LeagueFragment() {

    val args: LeagueSettingsFragmentArgs by navArgs()
    var slug: String = ""
    var url: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        slug = args.slug
        updateToolbar("Settings")

        // Only a non-empty slug rebuilds url.
        if (slug.isNotEmpty()) {
             url = DataManager.WEBURL +"seasons-leagues/league/"+ slug + "/settings?isMobile=1"
        }
        binding.webView.loadUrl(url)
    }
}
