/*
 * Robolectric tests that go from an event's in-app link to its standings, check the global and
 * friends rankings, and open a ranked player's picks from a row. The second test opens the
 * standings of two events in turn and goes back to the first. It then checks in the test server's
 * request log that the friends board is asked for with the first event's ID. The tests depend on
 * the server's fixture data and on the AppStart helpers that start the app signed in and read its
 * visible text.
 */
package com.obratia.verdict.leaderboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obratia.verdict.AppStart
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import com.obratia.verdict.fight.FightPagerAdapter
import com.obratia.verdict.fight.UserPredictionFragment
import com.obratia.verdict.findNavigationDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {

    /** The names in rank order, scrolling through the list as a player does. */
    private fun names(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { position ->
        list.scrollToPosition(position)
        // RecyclerView only has view holders for rows that are laid out, so each position is
        // scrolled to and settled first. Otherwise findViewHolderForAdapterPosition returns null
        // and the !! throws.
        AppStart.settle(1)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.widget.TextView>(R.id.usernameTextView).text.toString()
    }

    @Test
    fun globalAndFriendsStandingsOpenAPlayersPicks() {
        val activity = AppStart.startSignedIn()
        // The awaited fighter name shows the hub's fight card has loaded before the top-right icon
        // is tapped to open the standings.
        findNavigationDestination("obratia://event/101")
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("Marco\nSilva") }
        activity.findViewById<View>(R.id.rightIcon).performClick()
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("Alex Rivera") }
        assertEquals(R.id.leaderboardPagerFragment, activity.navController.currentDestination?.id)
        // Besides the event title and the two tab labels, the header shows the signed-in player's
        // rank "1" and "+268xp".
        assertTrue(AppStart.visibleTexts(activity).containsAll(listOf("SFN 300", "GLOBAL", "FRIENDS", "1", "+268xp")))

        val pager = activity.findViewById<ViewPager>(R.id.pager)
        // The page's fragment is looked up through the adapter on each call, so the friends list
        // is read again after the pager moves to it. requireView throws if that page has no view
        // yet.
        fun list(page: Int) = (pager.adapter as LeaderboardPagerAdapter).instantiateItem(pager, page).let { (it as androidx.fragment.app.Fragment).requireView() }
            .findViewById<RecyclerView>(R.id.leaderboardView)
        // Alex read SFN 300 best; Bea, who picked Park and Brandt, last. His friends are Bea and Cam.
        assertEquals(listOf("Alex Rivera", "Dana Kim", "Cam Ode", "Bea Santos"), names(list(0)))
        pager.currentItem = 1
        // Waits for the friends list's three rows, the player and two friends, before reading
        // their names.
        TestServer.awaitUntil { list(1).adapter?.itemCount == 3 }
        assertEquals(listOf("Alex Rivera", "Cam Ode", "Bea Santos"), names(list(1)))

        // Position 2 is the last-ranked friend; tapping her row opens the fight hub on her picks
        // rather than the player's own.
        list(1).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("Boost: 100") }
        assertEquals(R.id.fightPagerFragment, activity.navController.currentDestination?.id)
        // Her picks, on the hub's picks tab.
        val hub = activity.findViewById<ViewPager>(R.id.viewPager)
        // Item 1 of the hub's pager is the picks tab.
        assertEquals(1, hub.currentItem)
        ((hub.adapter as FightPagerAdapter).getItem(1) as UserPredictionFragment).binding.rvFights.scrollToPosition(4)
        // The boosted pick lies further down the list, so it is scrolled into view and settled
        // before its texts are looked for.
        AppStart.settle(1)
        assertTrue(AppStart.visibleTexts(activity).containsAll(listOf("Boost: 130", "2 of 2 picks made", "You are viewing bea's picks")))
    }

    @Test
    fun standingsGoneBackToKeepTheirOwnEvent() {
        val activity = AppStart.startSignedIn()
        // Each pass opens an event's hub, waits for its title, then opens its standings. The wait
        // on the request log confirms the global board was asked for with that event's ID before
        // the next event is opened.
        for ((event, title) in listOf(101 to "SFN 300", 102 to "SFN 301")) {
            findNavigationDestination("obratia://event/$event")
            TestServer.awaitUntil { activity.navController.currentDestination?.id == R.id.fightPagerFragment && AppStart.visibleTexts(activity).contains(title) }
            activity.findViewById<View>(R.id.rightIcon).performClick()
            TestServer.awaitUntil { TestServer.server.requests().any { it.startsWith("GET /api/v1/globalLeaderboard?eventID=$event") } }
        }
        // Back on SFN 300's standings, past SFN 301's hub, its friends tab is SFN 300's.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); AppStart.settle(1) }
        assertEquals(R.id.leaderboardPagerFragment, activity.navController.currentDestination?.id)
        activity.findViewById<ViewPager>(R.id.pager).currentItem = 1
        TestServer.awaitUntil { TestServer.server.requests().any { it.startsWith("GET /api/v1/friendsLeaderboard") } }
        val asked = TestServer.server.requests().filter { it.startsWith("GET /api/v1/friendsLeaderboard") }
        // Every recorded friends request must carry eventID=101, so a request made with the second
        // event's ID would fail here. The message lists what was asked.
        assertTrue(asked.toString(), asked.all { "eventID=101&" in it })
    }
}
