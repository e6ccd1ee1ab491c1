package com.obratia.verdict.tournament

import android.view.View
import com.obratia.verdict.R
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
        Screen.await("SFN 302 • 1v1-302")
        assertEquals(R.id.tournamentLobbyFragment, activity.navController.currentDestination?.id)
        assertTrue(Screen.texts().containsAll(listOf("1v1", "Rumble", "\$25", "SFN 302 • rumble-302")))

        // The toolbar's second icon opens the server-built page of the user's tournaments.
        Screen.clickId(R.id.secondaryRightIcon)
        Screen.await("My entries")
        assertEquals(R.id.bffLayoutFragment, activity.navController.currentDestination?.id)
        assertTrue(Screen.has("My Tournaments"))
    }

    @Test
    fun termsThenTheBalanceGateTheFirstEntry() {
        val activity = Screen.tournamentsTab("dana@example.test")
        Screen.await("By continuing you agree to the Terms of Service.")
        Screen.fragment<TournamentLobbyFragment>(activity).binding.acceptTosButton.performClick()
        Screen.await("SFN 302 • 1v1-302")
        assertEquals(2, Screen.user(4).getInt("_acceptedTos"))
        assertTrue(Screen.texts().contains("Add Funds"))

        // With no funds the tournament's action leads to a deposit instead of the picks.
        Screen.click("SFN 302 • rumble-302")
        Screen.await("Add funds to join")
        Screen.click("Add funds to join")
        Screen.click("OK")
        Screen.await("Total balance: \$0.00")
        assertEquals(R.id.depositFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun gatesShowTheirScreens() {
        val lobby = Screen.fragment<TournamentLobbyFragment>(Screen.tournamentsTab(gate = "waitlist").also { Screen.until { true } })
        Screen.until { lobby.binding.viewPager.visibility == View.GONE }
        lobby.binding.acceptTosButton.performClick()
        Screen.await("You have joined our waitlist!")
        assertTrue(Screen.user(1).getBoolean("_waitlisted"))

        Screen.tournamentsTab(gate = "region-not-supported")
        Screen.await("not available in your region")
        assertEquals(View.INVISIBLE, Screen.fragment<TournamentLobbyFragment>(Screen.activityOpened()).binding.acceptTosButton.visibility)

        Screen.tournamentsTab(gate = "email-update")
        Screen.until { Screen.fragments(Screen.activityOpened().supportFragmentManager).any { it is com.obratia.verdict.UpdateEmailFragment } }

        Screen.tournamentsTab(gate = "notice")
        Screen.await("Tournaments are paused")
        assertEquals(R.id.noticeFragment, Screen.activityOpened().navController.currentDestination?.id)

        Screen.tournamentsTab(gate = "collect-user-attributes")
        Screen.until { Screen.activityOpened().navController.currentDestination?.id == R.id.collectUserFragment }
    }
}
