/*
 * Follows the challenge flow from a tournament's page: the more sheet's Challenge row, the friends
 * list, the choice of two friends, and the confirmation that sends the challenge. openChallenge
 * adds a follow on the server so that friends appear in the list, then drives the Screen helpers
 * to reach the pager. pager and findRow find the fragment and the list row to tap, and challenges
 * reads the stored challenges back from the server's data under its lock.
 */
package com.obratia.verdict.challenge

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.obratia.verdict.AppStart
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import com.obratia.verdict.tournament.Screen
import com.obratia.verdict.tournament.TournamentEntryFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChallengeTest {
    @Test
    fun twoFriendsAreChallengedToAnEvent() {
        val main = openChallenge()
        TestServer.awaitUntil { AppStart.visibleTexts(main).contains("Bea Santos") }
        // single() fails the test unless exactly one friends page is attached to the pager.
        val friends = pager(main).childFragmentManager.fragments.filterIsInstance<ChallengeFriendFragment>().single()
        for (name in listOf("Bea Santos", "Cam Ode")) {
            // On a 320x470 window a row is taller than the list: scroll to it, as a person would.
            TestServer.awaitUntil { friends.binding.challengeRv.scrollToPosition(friends.displayedUsers.indexOfFirst { it.name == name }); AppStart.visibleTexts(main).contains(name) }
            // A row counts as tappable only when its button is shown and laid out with a width, so
            // the click is one a person could make.
            findRow(friends.binding.challengeRv, name).findViewById<View>(R.id.select_button).also { assertTrue(it.isShown && it.width > 0) }.performClick()
        }
        // With two friends selected, the send button reads Notify 2 Friends.
        assertEquals("Notify 2 Friends", friends.binding.sendInvite.getText())

        friends.binding.sendInvite.performClick()
        // The confirm dialog's positive button sends the challenge.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // optString turns the tournamentID into text, so it matches "1" whether the server stored
        // a number or a string; the user IDs must be 2 and 3 in that order.
        TestServer.awaitUntil { challenges().any { it.optJSONArray("userIDs")?.toString() == "[2,3]" && it.getInt("eventID") == 103 && it.optString("tournamentID") == "1" } }
        // Sending ends with another dialog, titled with the confirmation string.
        TestServer.awaitUntil { latestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == main.getString(R.string.challenge_modal_confirmation_title) }
    }

    /** From the SFN 302 rumble's page: its more sheet's Challenge row. */
    private fun openChallenge(): MainActivity {
        val main = Screen.tournamentsTab()
        // The pair [3,1] is added in the same follower-then-followed layout that FindFriendsTest
        // reads, under the server lock because request threads read this data.
        synchronized(TestServer.server) { TestServer.server.data().getJSONArray("follows").put(JSONArray("[3,1]")) }
        Screen.await("SFN 302 • rumble-302")
        Screen.click("SFN 302 • rumble-302")
        Screen.await("Prizes")
        // rightIcon opens the more sheet that holds the Challenge row.
        Screen.clickId(R.id.rightIcon)
        Screen.click(main.getString(R.string.challenge_friends_icon_label))
        TestServer.awaitUntil { main.navController.currentDestination?.id == R.id.challengePagerFragment }
        // Once the pager is open, the tournament entry screen must be gone from the fragment
        // stack.
        assertTrue(Screen.fragments(main.supportFragmentManager).none { it is TournamentEntryFragment })
        return main
    }

    /**
     * Goes down two levels of primaryNavigationFragment: first the activity's nav host, then the
     * pager as its current destination.
     */
    private fun pager(main: MainActivity) =
        main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as ChallengePagerFragment

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun findRow(list: View, name: String): View {
        var found: View? = null
        fun walk(v: View) {
            if (v is TextView && v.text.toString() == name) found = v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(list)
        // Climbs from the matched name through the parents until a view holds select_button, which
        // is the row; it throws if the name is not drawn.
        var row = found!!
        while (row.findViewById<View>(R.id.select_button) == null) row = row.parent as View
        return row
    }

    private fun challenges() = synchronized(TestServer.server) {
        // Each object is copied through its string, so callers read a snapshot outside the lock; a
        // missing array gives an empty list.
        TestServer.server.data().optJSONArray("challenges")?.let { a -> (0 until a.length()).map { JSONObject(a.getJSONObject(it).toString()) } } ?: emptyList()
    }
}
