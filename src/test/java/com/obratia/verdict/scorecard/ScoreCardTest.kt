/*
 * Robolectric tests for a fight's scorecard, opened from SFN 300's hub. They check each tab's
 * scorers, picks and round scores, and that a tab's rows get a height on its first tap. They also
 * open a second fight's scorecard after going back, and check which ballot screen each row opens.
 * Small helpers switch the ViewPager2, open a row and wait for its screen, and go back, each
 * waiting or settling so the next step sees the new screen.
 */
package com.obratia.verdict.scorecard

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.obratia.verdict.AppStart
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import com.obratia.verdict.findNavigationDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScoreCardTest {

    /** The scorecard of SFN 300's first fight, opened from the event hub's fight card (a KO and a decision). */
    private fun openScorecard(): MainActivity {
        val activity = AppStart.startSignedIn()
        findNavigationDestination("obratia://event/101")
        // Waits until the fight card shows the fighter and both the KO and DEC results before the
        // fighter's cell is tapped.
        TestServer.awaitUntil { AppStart.visibleTexts(activity).containsAll(listOf("Marco\nSilva", "KO", "DEC")) }
        AppStart.clickText(activity, "Marco\nSilva")
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("Round 2") }
        assertEquals(R.id.scoreCardFragment, activity.navController.currentDestination?.id)
        return activity
    }

    private fun MainActivity.tab(index: Int, vararg texts: String) {
        // smoothScroll false moves the pager at once, and the wait then covers the page's texts
        // loading.
        findViewById<ViewPager2>(R.id.pager).setCurrentItem(index, false)
        TestServer.awaitUntil { AppStart.visibleTexts(this).containsAll(texts.toList()) }
    }

    private fun MainActivity.open(text: String, destination: Int, vararg texts: String) {
        AppStart.clickText(this, text)
        // The wait needs both the destination and its texts, since the screen can change before
        // its data is shown.
        TestServer.awaitUntil { navController.currentDestination?.id == destination && AppStart.visibleTexts(this).containsAll(texts.toList()) }
    }

    private fun MainActivity.back() {
        onBackPressed()
        AppStart.settle(1)
    }

    @Test
    fun eachTabShowsItsScorersPicksAndRounds() {
        val activity = openScorecard()
        // The five tab titles and the player's own pick summary are shown on opening.
        assertTrue(AppStart.visibleTexts(activity).containsAll(listOf("You", "Friends", "Global", "Media", "Judges", "alex: Silva by KO in round 2")))
        // Alex scored round 2 10-8; his friends Bea and Cam split round 1; everyone, the media and the judges differ.
        activity.tab(0, "Round 2", "10", "8")
        activity.tab(1, "bea: Park by Decision", "cam_media: Silva by Decision", "9.5")
        activity.tab(2, "9.7", "9.3", "8.5")
        activity.tab(3, "cam_media: Silva by Decision", "Round 1")
        // The last tab is expected to show the same round 2 scores as the first.
        activity.tab(4, "Round 2", "10", "8")
    }

    @Test
    fun aTabsFirstTapShowsItsRows() {
        val activity = openScorecard()
        // Taps the tab's own view rather than setting the pager, which is the path a player takes.
        activity.findViewById<TabLayout>(R.id.tabIndicator).getTabAt(2)!!.view.performClick()
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("9.7") }
        AppStart.settle(1)
        // findViewsWithText matches any view whose text contains "9.7", ignoring case, so only a
        // shown one is taken. A height above 0 means the row is laid out, not just present.
        val score = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "9.7", View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }
        assertTrue(score.height > 0)
    }

    @Test
    fun aSecondScorecardOfASponsoredEventShowsItsTabs() {
        val activity = openScorecard()
        activity.back()
        // After going back to the hub, the second fight's scorecard must open with its tabs and
        // rows.
        activity.open("Leo\nBrandt", R.id.scoreCardFragment, "You", "Friends", "Round 1")
        // A pager of zero height would hide its pages even though their texts exist.
        assertTrue(activity.findViewById<ViewPager2>(R.id.pager).height > 0)
    }

    @Test
    fun friendsAndMediaRoundBallotsGlobalRoundsAndFriendsPicksOpenFromTheRows() {
        val activity = openScorecard()
        activity.tab(1, "bea: Park by Decision")
        // After each back press, the tab is selected again before its next row is opened.
        activity.open("Round 1", R.id.friendsRoundBallotsFragment, "Round 1", "Bea Santos", "Cam Ode")
        activity.back()
        activity.tab(1, "bea: Park by Decision")
        activity.open("bea: Park by Decision", R.id.friendsPickFragment, "Friends Picks", "Bea Santos", "Cam Ode")
        activity.back()
        activity.tab(3, "Round 1")
        activity.open("Round 1", R.id.mediaRoundBallotsFragment, "Cam Ode")
        activity.back()
        activity.tab(2, "Round 1")
        // A round row on the global tab opens the world's picks for its rounds.
        activity.open("Round 1", R.id.globalRoundBallotsFragment, "The Worlds Picks", "Round 1", "Round 2")
    }
}
