/*
 * Scores one live round of event 102's first fight as the signed-in user and checks the ballot end
 * to end: the deduction notice, the bonus timer, the scores saved on the server, the scorecard's
 * adjusted total, and the submitted notice when the round is opened again. texts collects the
 * shown, non-blank text in a dialog's whole window. roundBallot looks up the stored ballot in the
 * server's data by user, event, fight and round, under the server's lock.
 */
package com.obratia.verdict.ballot

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obratia.verdict.AppStart
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import com.obratia.verdict.findNavigationDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BallotTest {

    /**
     * Walks the decor view depth-first and keeps only shown TextViews, so hidden layout text
     * cannot satisfy a check.
     */
    private fun texts(dialog: Dialog): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        return out
    }

    /**
     * Locks on the server object because request threads change its data, and returns null when no
     * ballot matches.
     */
    private fun roundBallot(round: Int) = synchronized(TestServer.server) {
        val all = TestServer.server.data().getJSONArray("roundBallots")
        (0 until all.length()).map { all.getJSONObject(it) }
            .firstOrNull { it.getInt("userID") == 1 && it.getInt("eventID") == 102 && it.getInt("fightNumber") == 1 && it.getInt("roundNumber") == round }
    }

    @Test
    fun aLiveRoundIsScoredFromTheScorecardOnceAndReadBack() {
        // A phone that has been on for a while: the ballot drops taps within 3 s of uptime 0.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5))
        val activity = AppStart.startSignedIn()
        // Opens the event page through its deep link, as tapping that link would.
        findNavigationDestination("obratia://event/102")
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("Ana\nDuarte") }
        AppStart.clickText(activity, "Ana\nDuarte")
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("Round 2") }
        AppStart.clickText(activity, "Round 2")
        // Both conditions must hold: the ballot has drawn the second fighter's name, and the
        // deduction dialog is up.
        TestServer.awaitUntil { activity.findViewById<TextView>(R.id.ballotFighter2Name)?.text == "Kim\nLee" && ShadowDialog.getLatestDialog() != null }
        assertEquals(R.id.ballotFragmentUpdated, activity.navController.currentDestination?.id)

        // Lee lost a point this round: the app says the deduction is counted for you.
        val deduction = ShadowDialog.getLatestDialog()
        assertTrue(texts(deduction).toString(), texts(deduction).contains("There was a point deduction this round!"))
        deduction.dismiss()
        // The round had 45 seconds left for the bonus when it was polled.
        assertTrue(activity.findViewById<TextView>(R.id.timer).text.matches(Regex("Time remaining for XP bonus: ?4[0-5] ?s")))

        // Only fighter two's 9 is tapped, so the 10 saved for fighter one below is the ballot's
        // default.
        activity.findViewById<View>(R.id.fighter2NineScore).performClick()
        activity.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle(1)
        // Submitting returns to the scorecard.
        assertEquals(R.id.scoreCardFragment, activity.navController.currentDestination?.id)
        val saved = roundBallot(2)!!
        assertEquals(listOf(10.0, 9.0), listOf(saved.getDouble("fighter1Score"), saved.getDouble("fighter2Score")))
        // The scorecard takes Lee's point off: 9, struck through, becomes 8.
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("8 9") }

        // Opened again, the round is known to be scored.
        findNavigationDestination(TestServer.server.baseUrl() + "event/102/fight/1?score=2")
        // Waits for a new dialog that is showing, not the dismissed deduction dialog that is still
        // held as the latest.
        TestServer.awaitUntil { ShadowDialog.getLatestDialog() != deduction && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("Round Submitted"))
    }
}
