/*
 * Opens an upcoming event from the events list and checks its hub: a pager that starts on the
 * user's picks tab with no picks made, and a fight card of three fights. The pages are read
 * through FightPagerAdapter.getItem and their bindings.
 */
package com.obratia.verdict.fight

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obratia.verdict.AppStart
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import com.obratia.verdict.findNavigationDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FightPagerTest {

    @Test
    fun eventHubOpensOnYourPicksAndHasTheFightCard() {
        val activity = AppStart.startSignedIn()
        findNavigationDestination("obratia://events")
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("Upcoming Events") }
        // Index 4 is this event in the grouped list (header, live event, header, then the two
        // upcoming events), so it is scrolled into view before the tap.
        activity.findViewById<RecyclerView>(R.id.eventList).scrollToPosition(4)
        AppStart.settle(1)
        AppStart.clickText(activity, "Stand-in Fight Night 302")
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("Tap to submit pick") }
        assertEquals(R.id.fightPagerFragment, activity.navController.currentDestination?.id)
        assertTrue(AppStart.visibleTexts(activity).containsAll(listOf("SFN 302", "Fight Card", "PICKS")))

        // Opened from your events list, the hub starts on your picks: none made yet.
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(1, pager.currentItem)
        val picks = (pager.adapter as FightPagerAdapter).getItem(1) as UserPredictionFragment
        // Scrolling to row 6 draws the summary texts checked below.
        picks.binding.rvFights.scrollToPosition(6)
        AppStart.settle(1)
        assertTrue(AppStart.visibleTexts(activity).containsAll(listOf("0 of 3 picks made", "You are viewing your picks")))

        // Switching to page 0 shows the fight card.
        pager.currentItem = 0
        AppStart.settle(1)
        val card = (pager.adapter as FightPagerAdapter).getItem(0) as FightFragmentNew
        assertEquals(3, card.binding.rvFights.adapter!!.itemCount)
    }
}
