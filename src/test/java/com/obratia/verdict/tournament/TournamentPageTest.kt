/*
 * Tests a tournament's page and the editing of entries, drawn in native graphics mode. The cases
 * are a rumble entry that is joined, edited by importing a pick and then cancelled; an entry held
 * back until the location permission is granted; and a 1v1 that is joined and updated.
 * giveLocation grants the permission and sets a GPS fix on the shadow LocationManager.
 * pickByDecision opens a fight and picks a fighter to win by decision. entries reads the server's
 * saved picks, so a check compares a whole card, and sent counts logged requests by prefix. Each
 * step checks both the screen and the server's data.
 */
package com.obratia.verdict.tournament

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Drawn as on a phone (real text sizes), so the 1v1's pick list has its room above Submit Picks. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TournamentPageTest {
    /** Lets the app read a location from the device, for tournaments that ask for one. */
    private fun giveLocation() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Set as the last known fix, so a read of the provider's last location finds it without
        // waiting for updates.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 36.17; longitude = -115.14; time = 1 })
    }

    /** In the fight shown as [fight], picks the fighter of this ballot icon (at these odds) to win by decision, and submits the pick. */
    private fun pickByDecision(fight: String, fighterIcon: Int, odds: String) {
        Screen.click(fight)
        // The odds show only once the fight's ballot is open, so the icon clicks below find their
        // views.
        Screen.await(odds)
        Screen.clickId(fighterIcon)
        Screen.clickId(R.id.decTermLayout)
        Screen.click("Submit")
    }

    /** The server's entries of a user in a tournament, as "fightNumber:fighterID:fightVictoryTerms" picks. */
    private fun entries(userID: Int, tournamentID: Int = 1): List<List<String>> = synchronized(TestServer.server) {
        // Entries come in the server's stored order, so callers read .last() as the newest. Each
        // entry's picks are sorted, which makes the comparison independent of order: "1:20:0" is
        // fight 1, fighter 20, terms 0.
        val all = TestServer.server.data().getJSONArray("tournamentEntries")
        (0 until all.length()).map { all.getJSONObject(it) }
            .filter { it.getInt("userID") == userID && it.getInt("tournamentID") == tournamentID }
            .map { entry ->
                val picks = entry.getJSONArray("entries")
                (0 until picks.length()).map { picks.getJSONObject(it) }
                    .map { "${it.getInt("fightNumber")}:${it.getInt("fighterID")}:${it.getInt("fightVictoryTerms")}" }.sorted()
            }
    }

    /** Opens bea's newest entry, the last row of the page's Entries tab, once the tab lists all her entries, scrolled into view. */
    private fun openNewestEntry() {
        val rows = Screen.fragment<TournamentEntryFragment>(Screen.activityOpened()).binding.rumbleView.entriesRv
        // Waits until the RecyclerView has bound the row at index count − 1. With no entries that
        // index is −1 and is never bound, so the wait times out.
        Screen.until { rows.findViewHolderForAdapterPosition(entries(2).size - 1) != null }
        val row = rows.findViewHolderForAdapterPosition(entries(2).size - 1)!!.itemView
        // immediate=true scrolls the parents at once, and the check below confirms the row really
        // shows before it is tapped.
        row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
        assertTrue(row.getGlobalVisibleRect(Rect()))
        row.findViewById<View>(R.id.userPredictionLayout).performClick()
        Screen.until { true }
    }

    /**
     * Matches by prefix, so requests with any query string count too.
     */
    private fun sent(request: String) = TestServer.server.requests().count { it.startsWith(request) }

    @Test
    fun joinEditAndCancelARumbleEntry() {
        Screen.tournamentsTab("bea@example.test")
        // This test's rumble asks for a location: each change is refused once, then sent again with it.
        synchronized(TestServer.server) { TestServer.server.data().getJSONArray("tournaments").getJSONObject(0).put("requiresLocation", true) }
        // The location is given only after the flag is set, so the first submission still goes out
        // without one, as the comment above expects.
        giveLocation()
        Screen.await("SFN 302 • rumble-302")
        Screen.click("SFN 302 • rumble-302")
        Screen.await("Prizes")
        Screen.click("Leaderboard")
        Screen.await("Cam Ode")
        Screen.click("Prizes")
        assertTrue(Screen.texts().containsAll(listOf("1st Place", "\$50")))

        Screen.click("Enter Picks")
        // Three fights on the card, none picked yet.
        Screen.await("3 PICK REMAINING")
        pickByDecision("Tomas", R.id.fighter2BallotIcon, "2.5x")
        Screen.await("2 PICK REMAINING")
        // A partial card asks first; its Cancel gives Submit Picks back for the rest of the card.
        Screen.click("Submit Picks")
        Screen.click("Cancel")
        val fights = Screen.fragment<AddEditEntryFragment>(Screen.activityOpened()).binding.tournamentFights
        for ((row, fighter, odds) in listOf(Triple(1, "Nia", "1.7x"), Triple(2, "Omar", "4.0x"))) {
            // Screen sees only shown views, so each row is scrolled into view before its fighter's
            // name is awaited and clicked.
            fights.scrollToPosition(row)
            Screen.await(fighter)
            pickByDecision(fighter, R.id.fighter2BallotIcon, odds)
        }
        Screen.click("Submit Picks")
        Screen.await("You've joined a Tournament")
        assertEquals(listOf("1:20:0", "2:22:0", "3:24:0"), entries(2).last())
        // Two POSTs: the one refused for lacking a location and the one sent again with it.
        assertEquals(2, sent("POST /api/v1/tournamentEntries"))
        assertEquals(35.0, Screen.user(2).getDouble("balance"), 0.0)
        Screen.click("OK")
        // The lobby behind the page counts her entry.
        val lobby = Screen.fragment<TournamentLobbyFragment>(Screen.activityOpened()).requireView()
        // The lobby still sits behind the page, so its own view tree is searched directly and not
        // Screen's shown views.
        Screen.until { ArrayList<View>().also { lobby.findViewsWithText(it, "4 / 100", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }

        // Her new entry takes the pick of her head-to-head entry on the same card: Reyes by decision.
        Screen.click("Entries")
        openNewestEntry()
        Screen.await("Eli Grant vs. Tomas Reyes")
        // The first import tap leads to the head-to-head card, and the second takes its picks
        // over; the fight's title then names Reyes first.
        Screen.clickId(R.id.import_button)
        Screen.await("SFN 302 Head to Head")
        Screen.clickId(R.id.import_button)
        Screen.await("Tomas Reyes vs. Eli Grant")
        Screen.click("Submit Picks")
        Screen.await("You've joined a Tournament")
        // Only fight 1 changes, from fighter 20 to fighter 19; the other two picks stay.
        assertEquals(listOf("1:19:0", "2:22:0", "3:24:0"), entries(2).last())
        // As with the POST, the edit is refused once and then sent again, so two PUTs.
        assertEquals(2, sent("PUT /api/v1/tournamentEntries"))
        Screen.click("OK")

        openNewestEntry()
        Screen.clickId(R.id.more)
        Screen.click("Cancel Entry")
        Screen.click("Yes")
        // Deletion is asynchronous, so this waits until only her other entry remains.
        Screen.until { entries(2) == listOf(listOf("1:19:2", "2:21:0")) }
        assertEquals(2, sent("DELETE /api/v1/tournamentEntries"))
        // Cancelling returns 40 − 35 = 5 to the balance.
        assertEquals(40.0, Screen.user(2).getDouble("balance"), 0.0)
    }

    @Test
    fun anEntryRefusedALocationIsSentOnceItIsAllowed() {
        // Granted up front, so the permission request awaited below can only be one the app still
        // lacks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Screen.tournamentsTab("bea@example.test")
        // No giveLocation here: the first submission finds the location permission missing.
        synchronized(TestServer.server) { TestServer.server.data().getJSONArray("tournaments").getJSONObject(0).put("requiresLocation", true) }
        Screen.await("SFN 302 • rumble-302")
        Screen.click("SFN 302 • rumble-302")
        Screen.await("Enter Picks")
        Screen.click("Enter Picks")
        Screen.await("Tomas")
        pickByDecision("Tomas", R.id.fighter2BallotIcon, "2.5x")
        // The player first denies the device's location, then allows it: the entry is sent with it once.
        for (allowed in listOf(false, true)) {
            Screen.click("Submit Picks")
            Screen.click("Submit")
            // Robolectric records the permission request as an activity started for result instead
            // of showing a dialog; the action is the Activity Result API's request-permissions
            // action.
            Screen.until { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
            // Taking the intent consumes it, so the next round waits for a new request.
            val request = shadowOf(activity).nextStartedActivityForResult.intent
            val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            if (allowed) giveLocation()
            // One result per permission asked, all granted or all denied.
            val answer = IntArray(names.size) { if (allowed) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", answer))
            // After a denial the page offers Submit Picks again; after consent the joined message
            // shows.
            Screen.until { Screen.has("Submit Picks") || Screen.has("You've joined a Tournament") }
        }
        Screen.await("You've joined a Tournament")
        // POSTs are counted across both rounds.
        assertEquals(3, sent("POST /api/v1/tournamentEntries"))
        assertEquals(2, entries(2).size)
    }

    @Test
    fun joinAndUpdateAOneVOneThatAsksForALocation() {
        Screen.tournamentsTab()
        giveLocation()
        Screen.await("SFN 302 • 1v1-302")
        Screen.click("SFN 302 • 1v1-302")
        Screen.await("Reyes vs. Grant")
        assertTrue(Screen.texts().containsAll(listOf("alex", "bea", "\$4", "3 PICK REMAINING")))
        pickByDecision("Reyes vs. Grant", R.id.fighter2BallotIcon, "2.5x")
        Screen.await("2 PICK REMAINING")
        // Continue with fewer than all picks still goes on to a Submit step.
        Screen.clickId(R.id.continue_button)
        Screen.click("Submit")
        Screen.await("You've joined a Tournament")
        // The 1v1 is tournament 2, and its entry holds the single pick made.
        assertEquals(listOf(listOf("1:20:0")), entries(1, tournamentID = 2))
        assertEquals(2, sent("POST /api/v1/tournamentEntries"))

        Screen.click("OK")
        Screen.click("SFN 302 • 1v1-302")
        Screen.await("Update Entry")
        assertTrue(Screen.texts().containsAll(listOf("Grant", "DEC", "2 PICK REMAINING")))
        // Switches the pick to the other fighter, at 1.5x.
        pickByDecision("Reyes vs. Grant", R.id.fighter1BallotIcon, "1.5x")
        Screen.until { "Reyes" in Screen.texts() }
        Screen.clickId(R.id.continue_button)
        Screen.click("Submit")
        Screen.await("You've joined a Tournament")
        assertEquals(listOf(listOf("1:19:0")), entries(1, tournamentID = 2))
        assertEquals(2, sent("PUT /api/v1/tournamentEntries"))
        // The update went out as a PUT, and the POST count is unchanged, so no second entry was
        // created.
        assertEquals(2, sent("POST /api/v1/tournamentEntries"))
    }
}
