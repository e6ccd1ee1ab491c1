package com.obratia.verdict.tournament

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TournamentPageTest {
    private fun openRumble(email: String) {
        Screen.tournamentsTab(email)
        Screen.await("SFN 302 • rumble-302")
        Screen.click("SFN 302 • rumble-302")
        Screen.await("Prizes")
    }

    /** Opens the rumble's picks, picks Reyes by decision in fight 1 and submits the part card. */
    private fun pickReyesAndSubmit() {
        Screen.click("Enter Picks")
        Screen.await("3 PICK REMAINING")
        Screen.click("Tomas")
        Screen.await("1.5x")
        Screen.clickId(R.id.fighter1BallotIcon)
        Screen.clickId(R.id.decTermLayout)
        Screen.click("Submit")
        Screen.await("2 PICK REMAINING")
        Screen.click("Submit Picks")
        Screen.click("Submit")
    }

    /** The server's entries of a user in a tournament, as "fightNumber:fighterID:fightVictoryTerms" picks. */
    private fun entries(userID: Int, tournamentID: Int = 1): List<List<String>> = synchronized(TestServer.server) {
        val all = TestServer.server.data().getJSONArray("tournamentEntries")
        (0 until all.length()).map { all.getJSONObject(it) }
            .filter { it.getInt("userID") == userID && it.getInt("tournamentID") == tournamentID }
            .map { entry ->
                val picks = entry.getJSONArray("entries")
                (0 until picks.length()).map { picks.getJSONObject(it) }
                    .map { "${it.getInt("fightNumber")}:${it.getInt("fighterID")}:${it.getInt("fightVictoryTerms")}" }.sorted()
            }
    }

    @Test
    fun joinARumbleWithOnePickAndSeeTheEntry() {
        openRumble("alex@example.test")
        Screen.click("Leaderboard")
        Screen.await("Bea Santos")
        assertTrue(Screen.has("Cam Ode"))
        Screen.click("Prizes")
        assertTrue(Screen.texts().containsAll(listOf("1st Place", "\$50")))

        pickReyesAndSubmit()
        Screen.await("You've joined a Tournament")
        assertEquals(listOf(listOf("1:19:0")), entries(1))
        assertEquals(20.0, Screen.user(1).getDouble("balance"), 0.0)

        Screen.click("OK")
        Screen.click("Entries")
        Screen.await("alex")
    }

    @Test
    fun anEntryRefusedForWantOfALocationIsSentAgainWithTheDeviceLocation() {
        openRumble("alex@example.test")
        synchronized(TestServer.server) { TestServer.server.data().getJSONArray("tournaments").getJSONObject(0).put("requiresLocation", true) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 36.17; longitude = -115.14; time = 1 })

        pickReyesAndSubmit()
        Screen.await("You've joined a Tournament")
        assertEquals(2, TestServer.server.requests().count { it == "POST /api/v1/tournamentEntries" })
        assertEquals(listOf(listOf("1:19:0")), entries(1))
    }

    @Test
    fun editImportAndCancelAnEntry() {
        openRumble("bea@example.test")
        Screen.click("Entries")
        Screen.click("bea")
        Screen.await("Tomas Reyes vs. Eli Grant")
        assertTrue(Screen.has("Knockout"))
        // Copies the picks of her head-to-head entry on the same card: Reyes by decision.
        Screen.clickId(R.id.import_button)
        Screen.await("SFN 302 Head to Head")
        Screen.clickId(R.id.import_button)
        Screen.until { !Screen.has("Knockout") }
        Screen.click("Submit Picks")
        Screen.click("Submit")
        Screen.await("You've joined a Tournament")
        assertEquals(listOf(listOf("1:19:0", "2:21:0")), entries(2))
        Screen.click("OK")

        Screen.click("bea")
        Screen.clickId(R.id.more)
        Screen.click("Cancel Entry")
        Screen.click("Yes")
        Screen.until { entries(2).isEmpty() }
        assertEquals(45.0, Screen.user(2).getDouble("balance"), 0.0)
    }

    @Test
    fun pickAndJoinAOneVOneThenSeeThePick() {
        Screen.tournamentsTab()
        // This test's 1v1 asks no location of the device.
        synchronized(TestServer.server) { TestServer.server.data().getJSONArray("tournaments").getJSONObject(1).put("requiresLocation", false) }
        Screen.await("SFN 302 • 1v1-302")
        Screen.click("SFN 302 • 1v1-302")
        Screen.await("Reyes vs. Grant")
        assertTrue(Screen.texts().containsAll(listOf("alex", "bea", "\$4", "3 PICK REMAINING")))
        Screen.click("Reyes vs. Grant")
        Screen.await("2.5x")
        Screen.clickId(R.id.fighter2BallotIcon)
        Screen.clickId(R.id.decTermLayout)
        Screen.click("Submit")
        Screen.await("2 PICK REMAINING")
        Screen.clickId(R.id.continue_button)
        Screen.click("Submit")
        Screen.await("You've joined a Tournament")
        assertEquals(listOf(listOf("1:20:0")), entries(1, tournamentID = 2))

        Screen.click("OK")
        Screen.click("SFN 302 • 1v1-302")
        Screen.await("Update Entry")
        assertTrue(Screen.texts().containsAll(listOf("Grant", "DEC", "2 PICK REMAINING")))
    }
}
