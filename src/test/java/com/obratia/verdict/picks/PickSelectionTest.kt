package com.obratia.verdict.picks

import android.app.Activity
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.obratia.verdict.AppStart
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import com.obratia.verdict.findNavigationDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PickSelectionTest {

    /** Opens the event hub by its in-app link and taps the first "Tap to submit pick" on the picks tab. */
    private fun openPickFromHub(eventID: Int): MainActivity {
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
        findViewById<android.view.View>(id).performClick()
        AppStart.settle(1)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun pick(userID: Int, eventID: Int, fightNumber: Int) = synchronized(TestServer.server) {
        (0 until TestServer.server.data().getJSONArray("fightBallots").length()).map { TestServer.server.data().getJSONArray("fightBallots").getJSONObject(it) }
            .firstOrNull { it.getInt("userID") == userID && it.getInt("eventID") == eventID && it.getInt("fightNumber") == fightNumber }
    }

    @Test
    fun aPickWithItsPayoutPreviewIsSentAndReadBack() {
        val activity = openPickFromHub(103)
        assertEquals(R.id.pickSelectionFragment, activity.navController.currentDestination?.id)
        assertEquals("Tomas Reyes", activity.text(R.id.fighter1Name))

        activity.click(R.id.fighter1BallotIcon)
        activity.click(R.id.decTermLayout)
        TestServer.awaitUntil { activity.text(R.id.totalPayoutValue) == "200.00" }
        assertEquals(listOf("Win: Reyes", "150.00", "Method", "50.00"), listOf(R.id.fighterCorrectLabel, R.id.fighterPayout, R.id.fighterTermCorrectLabel, R.id.fighterTermPayout).map { activity.text(it) })

        activity.click(R.id.submitButton)
        assertEquals(R.id.fightPagerFragment, activity.navController.currentDestination?.id)
        val saved = pick(1, 103, 1)!!
        assertEquals(listOf(19, 0, 0), listOf(saved.getInt("fighterID"), saved.getInt("fightVictoryTerms"), saved.getInt("roundNumber")))

        // The hub reads the pick back: base 100 XP and no boost.
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("Boost: 100") }

        // Edited from the fight's scorecard: the saved pick comes back selected, then Grant replaces Reyes.
        AppStart.clickText(activity, "Boost: 100")
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("alex: Reyes by Decision") }
        AppStart.clickText(activity, "alex: Reyes by Decision")
        TestServer.awaitUntil { activity.findViewById<TextView>(R.id.fighterCorrectLabel)?.text == "Win: Reyes" }
        assertEquals(listOf(true, false, true), listOf(R.id.fighter1Badge, R.id.fighter2Badge, R.id.decisionTermBadge).map { activity.findViewById<android.view.View>(it).isShown })
        activity.click(R.id.fighter2BallotIcon)
        activity.click(R.id.decTermLayout)
        TestServer.awaitUntil { activity.text(R.id.fighterCorrectLabel) == "Win: Grant" }
        activity.click(R.id.submitButton)
        assertEquals(20, pick(1, 103, 1)!!.getInt("fighterID"))
    }

    @Test
    fun aKnockoutNeedsARoundAndBoxingOffersTwelve() {
        val activity = openPickFromHub(104)
        assertEquals(R.id.boxingPickFragment, activity.navController.currentDestination?.id)
        activity.click(R.id.fighter2BallotIcon)
        activity.click(R.id.decisionTermIcon)
        activity.click(R.id.koTermIcon)
        activity.click(R.id.submitButton)
        assertEquals("Select a round Number", ShadowToast.getTextOfLatestToast())
        assertNull(pick(1, 104, 1))

        activity.click(R.id.roundTen)
        TestServer.awaitUntil { activity.text(R.id.roundCorrectLabel) == "Round" }
        activity.click(R.id.submitButton)
        val saved = pick(1, 104, 1)!!
        assertEquals(listOf(26, 2, 10), listOf(saved.getInt("fighterID"), saved.getInt("fightVictoryTerms"), saved.getInt("roundNumber")))
    }
}
