/*
 * Builds the two leaderboard pages for one event, global first and then friends, and takes each
 * tab's name from the title array, upper-cased in the default locale.
 */
package com.obratia.verdict.leaderboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.Locale

class LeaderboardPagerAdapter(
    fm: FragmentManager,
    val eventID: String,
    val eventType: String
) :
    FragmentPagerAdapter(fm) {


    // Create new fragment object
    override fun getItem(position: Int): Fragment {
        // getCount returns 2, so only positions 0 and 1 reach here; any other position gets an
        // empty Fragment.
        return when (position) {
            0 -> GlobalLeaderboardFragment.newInstance(eventID, eventType)
            1 -> FriendsLeaderboardFragment.newInstance(eventID, eventType)
            else -> Fragment()
        }
    }

    // Return pager title for the tabs
    override fun getPageTitle(position: Int): CharSequence {
        // The modulo keeps the index in range, e.g. position 3 reads index 1, "FRIENDS".
        return PageTitle[position % PageTitle.size].uppercase(Locale.getDefault())
    }

    // Return the number of pages to display
    override fun getCount(): Int {
        return PageTitle.size
    }

    companion object {
        // Tab titles
        private val PageTitle = arrayOf("GLOBAL", "FRIENDS")
    }
}
