/*
 * Click handler for a community post row: it logs an analytics event and then opens the community
 * destination for that post.
 */
package com.obratia.verdict.tournament

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.R
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.models.UserGeneratedPost

internal class BFFNewsCommunityNavigateClickListener(
        private val post: UserGeneratedPost?,
        private val adapter: BFFAdapter
) : (View) -> Unit {

    override fun invoke(view: View) {
        // A null post makes the click do nothing; otherwise the post's slug is passed under the
        // "id" key.
        post?.let {
            val bundle = Bundle()
            bundle.putString("id", it.slug)

            // Log analytics
            val analytics = AnalyticsManager(adapter.context)
            analytics.logEvent(AnalyticsEvents.interactCommunityRow)

            Navigation.findNavController(view).navigate(R.id.communityFragment, bundle)
        }
    }
}
