/*
 * Robolectric tests for making a fight pick. The first test taps a fighter, a knockout, a round
 * and a boost as real touches, then checks the payout lines and the saved ballot. It then reopens
 * the pick from the fight's scorecard and changes the round. The second test shows that a boxing
 * knockout needs a round before it is saved. Saved picks are read from the test server's
 * fightBallots rows, found by user, event and fight number.
 */
package com.obratia.verdict.picks

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.obratia.verdict.AppStart
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import com.obratia.verdict.findNavigationDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PickSelectionTest {

    /** Opens the event hub by its in-app link and taps the first "Tap to submit pick" on the picks tab. */
    private fun openPickFromHub(eventID: Int): MainActivity {
        // Waits for the hub's "Tap to submit pick" text, moves the pager to item 1, the picks tab,
        // and taps it. The pick screen counts as loaded once fighter1Name has text.
        val activity = AppStart.startSignedIn()
        findNavigationDestination("obratia://event/$eventID")
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("Tap to submit pick") }
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        AppStart.settle(1)
        AppStart.clickText(activity, "Tap to submit pick")
        TestServer.awaitUntil { activity.findViewById<TextView>(R.id.fighter1Name)?.text?.isNotEmpty() == true }
        return activity
    }

    private fun Activity.click(id: Int) {
        // Unlike tap, this clicks the view directly, with no scrolling and no check that it lies
        // inside the window.
        findViewById<android.view.View>(id).performClick()
        AppStart.settle(1)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Returns the first ballot for that user, event and fight number, or null when there is none.
     * The second test relies on null to show that nothing was saved.
     */
    private fun pick(userID: Int, eventID: Int, fightNumber: Int) = synchronized(TestServer.server) {
        (0 until TestServer.server.data().getJSONArray("fightBallots").length()).map { TestServer.server.data().getJSONArray("fightBallots").getJSONObject(it) }
            .firstOrNull { it.getInt("userID") == userID && it.getInt("eventID") == eventID && it.getInt("fightNumber") == fightNumber }
    }

    /**
     * Taps the view as a person would: scrolled into view, a touch at its middle (at [x] of its
     * width), which must lie inside the window.
     */
    private fun Activity.tap(id: Int, x: Float = 0.5f) {
        // Once it is laid out: the server's answers add rows.
        TestServer.awaitUntil { findViewById<View>(id)?.let { it.isShown && it.width > 0 && !it.isLayoutRequested } == true }
        // Read again after the wait above, once the view is shown, has a width and has no pending
        // layout.
        val view = findViewById<View>(id)
        // With immediate set to true, the ancestors scroll at once so that the view's whole
        // rectangle is on screen.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        AppStart.settle(1)
        // Window coordinates match those the decor view receives in dispatchTouchEvent.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val root = window.decorView
        // The whole view must lie inside the root. For example, a 100x40 view at (20, 1900) in a
        // 1080x1920 root fails, since 1900 + 40 > 1920.
        assertTrue("${resources.getResourceEntryName(id)} at ${at.toList()} (${view.width}x${view.height}) lies outside the window",
            view.isShown && view.width > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= root.width && at[1] + view.height <= root.height)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events share one time and point, so they form a tap. The x fraction sets the
            // point along the width: on a 500-wide seek bar at x 10, 0.95 touches 10 + 475 = 485,
            // near its right end.
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width * x, at[1] + view.height / 2f, 0))
        }
        AppStart.settle(1)
    }

    @Test
    fun aBoostedKnockoutPickIsMadeByTouchSentAndEdited() {
        val activity = openPickFromHub(103)
        assertEquals(R.id.pickSelectionFragment, activity.navController.currentDestination?.id)
        assertEquals("Tomas Reyes", activity.text(R.id.fighter1Name))

        // Reyes by knockout in round 2, boosted to the slider's top (100 XP on the base 100).
        activity.tap(R.id.fighter1BallotIcon)
        // A knockout is chosen before its round, in the order a player taps them.
        activity.tap(R.id.koTermLayout)
        activity.tap(R.id.roundTwo)
        // Its payout scrolls the screen to the bottom when it comes.
        TestServer.awaitUntil { activity.text(R.id.roundCorrectLabel) == "Round" }
        // Another fighter's payout replaces the first one's, and back.
        activity.tap(R.id.fighter2BallotIcon)
        TestServer.awaitUntil { activity.text(R.id.fighterCorrectLabel) == "Win: Grant" }
        activity.tap(R.id.fighter1BallotIcon)
        TestServer.awaitUntil { activity.text(R.id.fighterCorrectLabel) == "Win: Reyes" }
        // The touch near the slider's end shows 200xp, the base 100 plus the 100 boost.
        activity.tap(R.id.wagerSeekBar, 0.95f)
        assertEquals("200xp", activity.text(R.id.userBet))
        // The total is the sum of the three lines checked below: 300.00 + 50.00 + 50.00 = 400.00.
        TestServer.awaitUntil { activity.text(R.id.totalPayoutValue) == "400.00" }
        assertEquals(listOf("Win: Reyes", "300.00", "Method", "50.00", "Round", "50.00"),
            listOf(R.id.fighterCorrectLabel, R.id.fighterPayout, R.id.fighterTermCorrectLabel, R.id.fighterTermPayout, R.id.roundCorrectLabel, R.id.roundPayout).map { activity.text(it) })

        activity.tap(R.id.submitButton)
        assertEquals(R.id.fightPagerFragment, activity.navController.currentDestination?.id)
        val saved = pick(1, 103, 1)!!
        // Only the 100 boost is saved as experienceSideBet, while the screen shows 200xp.
        // fightVictoryTerms 2 is also what the knockout tap gives in the second test.
        assertEquals(listOf(19, 2, 2, 100), listOf("fighterID", "fightVictoryTerms", "roundNumber", "experienceSideBet").map { saved.getInt(it) })

        // Edited from the fight's scorecard: the saved pick comes back selected, then round 3.
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("Boost: 200") }
        // The boost text opens the fight's scorecard. The player's "Reyes by KO" line there
        // reopens the pick screen with the saved pick.
        AppStart.clickText(activity, "Boost: 200")
        TestServer.awaitUntil { AppStart.visibleTexts(activity).any { it.startsWith("alex: Reyes by KO") } }
        AppStart.clickText(activity, AppStart.visibleTexts(activity).first { it.startsWith("alex: Reyes by KO") })
        TestServer.awaitUntil { activity.findViewById<TextView>(R.id.fighterCorrectLabel)?.text == "Win: Reyes" }
        // The badges being shown mark the saved fighter, knockout and round as selected, and the
        // boost comes back as 200xp.
        assertEquals(listOf(true, true, true, "200xp"), listOf(R.id.fighter1Badge, R.id.koTermBadge, R.id.roundTwoBadge).map { activity.findViewById<View>(it).isShown } + activity.text(R.id.userBet))
        activity.tap(R.id.roundThree)
        activity.tap(R.id.submitButton)
        // Only roundNumber changes, from 2 to 3.
        assertEquals(listOf(19, 2, 3, 100), listOf("fighterID", "fightVictoryTerms", "roundNumber", "experienceSideBet").map { pick(1, 103, 1)!!.getInt(it) })
    }

    @Test
    fun aKnockoutNeedsARoundAndBoxingOffersTwelve() {
        val activity = openPickFromHub(104)
        // Event 104 opens the boxing pick screen rather than pickSelectionFragment.
        assertEquals(R.id.boxingPickFragment, activity.navController.currentDestination?.id)
        activity.click(R.id.fighter2BallotIcon)
        activity.click(R.id.decisionTermIcon)
        activity.click(R.id.koTermIcon)
        // Submitting a knockout without a round gives this toast and saves no ballot.
        activity.click(R.id.submitButton)
        assertEquals("Select a round Number", ShadowToast.getTextOfLatestToast())
        assertNull(pick(1, 104, 1))

        // Round ten is picked, which the test name ties to boxing's twelve rounds.
        activity.click(R.id.roundTen)
        TestServer.awaitUntil { activity.text(R.id.roundCorrectLabel) == "Round" }
        activity.click(R.id.submitButton)
        val saved = pick(1, 104, 1)!!
        assertEquals(listOf(26, 2, 10), listOf(saved.getInt("fighterID"), saved.getInt("fightVictoryTerms"), saved.getInt("roundNumber")))
    }
}
