/*
 * Tests the tournaments lobby against the test server. They check the lobby's tabs, tournament
 * rows and balance; terms acceptance followed by an empty balance that leads to the deposit page;
 * and each gate the server can set on a user, with the screen it shows. Every
 * Screen.tournamentsTab call signs in again and opens a new MainActivity, which is why later steps
 * look it up through Screen.activityOpened(). Waits are the looper-driven Screen.until and
 * Screen.await, which fail with the texts on screen.
 */
package com.obratia.verdict.tournament

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TournamentLobbyTest {
    @Test
    fun lobbyShowsServerTabsTournamentsAndBalance() {
        val activity = Screen.tournamentsTab()
        // The 1v1 row appears only once the server's tournaments have loaded.
        Screen.await("SFN 302 • 1v1-302")
        assertEquals(R.id.tournamentLobbyFragment, activity.navController.currentDestination?.id)
        assertTrue(Screen.texts().containsAll(listOf("1v1", "Rumble", "\$25", "SFN 302 • rumble-302")))

        // The toolbar's second icon opens the server-built page of the user's tournaments.
        Screen.clickId(R.id.secondaryRightIcon)
        Screen.await("Entry #1")
        assertEquals(R.id.bffLayoutFragment, activity.navController.currentDestination?.id)
        assertTrue(Screen.texts().containsAll(listOf("My Tournaments", "My entries", "Stand-in Fight Night 302")))
    }

    @Test
    fun termsThenTheBalanceGateTheFirstEntry() {
        val activity = Screen.tournamentsTab("dana@example.test")
        Screen.await("By continuing you agree to the Terms of Service.")
        val lobby = Screen.fragment<TournamentLobbyFragment>(activity)
        // A tap on the message's link opens the terms page.
        val message = lobby.binding.waitlistMessage
        (message.text as Spanned).getSpans(0, message.length(), ClickableSpan::class.java).single().onClick(message)
        // The span's onClick is called directly, as a tap on the link would call it; the test then
        // waits for the page by its title.
        Screen.until { "Terms of Service" in Screen.texts() }
        // Closing the terms page returns to the lobby, whose accept button is pressed next.
        Screen.clickId(R.id.ic_close)
        lobby.binding.acceptTosButton.performClick()
        Screen.await("SFN 302 • 1v1-302")
        // The server records the acceptance on this user's record.
        assertEquals(2, Screen.user(4).getInt("_acceptedTos"))
        assertTrue(Screen.texts().contains("Add Funds"))

        // With no funds the tournament's action leads to a deposit instead of the picks.
        Screen.click("SFN 302 • rumble-302")
        Screen.await("Add funds to join")
        Screen.click("Add funds to join")
        // After OK dismisses the dialog, the deposit screen is known by the balance it shows.
        Screen.click("OK")
        Screen.await("Total balance: \$0.00")
        assertEquals(R.id.depositFragment, activity.navController.currentDestination?.id)
        // The deposit is on top: the tournament page that led there is closed.
        assertTrue(Screen.fragments(activity.supportFragmentManager).none { it is TournamentEntryFragment })
    }

    @Test
    fun gatesShowTheirScreens() {
        // One looper step first, so the lobby fragment exists before the lookup; fragment() throws
        // if it is not added yet.
        val lobby = Screen.fragment<TournamentLobbyFragment>(Screen.tournamentsTab(gate = "waitlist").also { Screen.until { true } })
        // Under the waitlist gate the tournament pager is hidden, and the accept button joins the
        // waitlist instead.
        Screen.until { lobby.binding.viewPager.visibility == View.GONE }
        lobby.binding.acceptTosButton.performClick()
        Screen.await("You have joined our waitlist!")
        assertTrue(Screen.user(1).getBoolean("_waitlisted"))

        Screen.tournamentsTab(gate = "region-not-supported")
        Screen.await("not available in your region")
        // The region gate hides the button with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, Screen.fragment<TournamentLobbyFragment>(Screen.activityOpened()).binding.acceptTosButton.visibility)

        Screen.tournamentsTab(gate = "email-update")
        Screen.until { Screen.fragments(Screen.activityOpened().supportFragmentManager).any { it is com.obratia.verdict.UpdateEmailFragment } }
        Screen.type("alex.new@example.test")
        Screen.click("Update Email")
        Screen.await("Confirm")
        // The code the test server last sent by email is typed into the confirm step's field.
        Screen.type(TestServer.server.lastEmailCode())
        Screen.click("Confirm")
        Screen.await("Confirmed")
        Screen.click("OK")
        // Past the gate, the lobby shows its tournaments.
        Screen.await("SFN 302 • 1v1-302")

        Screen.tournamentsTab(gate = "notice")
        Screen.await("Tournaments are paused")
        assertEquals(R.id.noticeFragment, Screen.activityOpened().navController.currentDestination?.id)

        Screen.tournamentsTab(gate = "collect-user-attributes")
        // For this gate only the navigation destination is checked.
        Screen.until { Screen.activityOpened().navController.currentDestination?.id == R.id.collectUserFragment }
    }
}
