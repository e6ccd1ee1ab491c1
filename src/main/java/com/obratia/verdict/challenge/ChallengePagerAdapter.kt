/*
 * Supplies the two challenge tabs, friends at position 0 and contacts at position 1. Each tab is
 * built once for the given tournament and event and then reused. Titles come from string resources
 * through getTabHeaderResource. Each page request logs a tab-interaction analytics event.
 */
package com.obratia.verdict.challenge

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.R
import com.obratia.verdict.helper.AnalyticsEvents
import org.json.JSONException
import org.json.JSONObject

class ChallengePagerAdapter(fm: FragmentManager, val context: Context, val tournamentID: String, val eventID: String) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Kept so the pager gets the same fragment instance back each time it asks for a page.
     */
    private var challengeContactFragment: ChallengeContactsFragment? = null
    private var challengeFriendFragment: ChallengeFriendFragment? = null

    override fun getCount(): Int {
        return 2
    }

    /**
     * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged and call
     * getItem again, which returns the cached fragment.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        analytics.put("type", getPageTitle(position))
        AnalyticsManager(context).logEvent(AnalyticsEvents.interactChallengeTab)

        when (position) {
            0 -> {
                if (challengeFriendFragment == null) {
                    challengeFriendFragment = ChallengeFriendFragment.newInstance(tournamentID, eventID)
                }
                challengeFriendFragment?.let {
                    return it
                }
            }
            1 -> {
                if (challengeContactFragment == null) {
                    challengeContactFragment = ChallengeContactsFragment.newInstance(tournamentID, eventID)
                }
                challengeContactFragment?.let {
                    return it
                }
            }
        }
        // Reached only for positions other than 0 and 1, which a count of 2 keeps the pager from
        // asking for.
        return Fragment()
    }

    override fun getPageTitle(position: Int): CharSequence {
        val tabHeaderResource = getTabHeaderResource(position)
        return context.getString(tabHeaderResource)
    }

    /**
     * Positions outside 0 and 1 fall back to the blankScore string.
     */
    fun getTabHeaderResource(position: Int): Int {
        return when (position) {
            0 -> R.string.friends
            1 -> R.string.contacts
            else -> R.string.blankScore
        }
    }

    /**
     * Each read builds a new object that holds the tournament and event IDs.
     */
    val analytics: JSONObject
        @Throws(JSONException::class)
        get() = JSONObject().apply {
            put("tournamentID", tournamentID)
            put("eventID", eventID)
        }
}
