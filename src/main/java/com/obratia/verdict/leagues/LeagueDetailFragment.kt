/*
 * Opens one league's page in the inherited web view. The page address and the toolbar title both
 * come from the "slug" navigation argument.
 */
package com.obratia.verdict.leagues

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import com.obratia.verdict.manager.DataManager

class LeagueDetailFragment : LeagueFragment() {

    val args by navArgs<LeagueDetailFragmentArgs>()

    var slug = ""
    var url = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        slug = args.slug
        updateToolbar(this.slug)


        // With an empty slug, url keeps its empty initial value.
        if (this.slug.isNotEmpty()) {
            url = "${DataManager.WEBURL}seasons-leagues/league/${this.slug}?isMobile=1"
        }
        binding.webView.loadUrl(this.url)
    }
}
