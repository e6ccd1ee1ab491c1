/*
 * Click handler that shares a community post's web link as plain text through the system share
 * chooser.
 */
package com.obratia.verdict.tournament

import android.view.View
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.UserGeneratedPost

internal class BFFNewsCommunityShareClickListener(
        private val post: UserGeneratedPost?,
        private val adapter: BFFAdapter
) : (View) -> Unit {

    override fun invoke(it: View) {
        post?.let {
            // The link is DataManager.WEBURL followed by "fight-forum/" and the slug, so a slug
            // "abc" gives text ending in "fight-forum/abc". A null post skips sharing entirely.
            val url = DataManager.WEBURL.plus("fight-forum/".plus(it.slug))
            val share = android.content.Intent()
            share.action = android.content.Intent.ACTION_SEND
            share.putExtra(android.content.Intent.EXTRA_TEXT, url)
            share.type = "text/plain"
            // The null title shows the chooser without a custom heading, started from the
            // adapter's context.
            adapter.context.startActivity(
                    android.content.Intent.createChooser(
                            share,
                            null
                    )
            )
        }
    }
}
