/*
 * A Robolectric test for the events screen. It seeds the test server with more events, opens the
 * screen by deep link, and checks the header grouping, the second-page request, a picks-left label
 * and a reaction stored by the server. Server data is read and changed only while the test holds
 * the server object's lock.
 */
package com.obratia.verdict.events

import androidx.recyclerview.widget.RecyclerView
import com.obratia.verdict.AppStart
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import com.obratia.verdict.findNavigationDestination
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventsTest {

    @Test
    fun eventsAreGroupedPagedAndTakeReactions() {
        val activity = AppStart.startSignedIn()
        synchronized(TestServer.server) {
            // Eight older events after the shipped four: a second page of two.
            val events = TestServer.server.data().getJSONArray("events")
            // Each new event is a deep copy of the first, rebuilt from its JSON text, with ID
            // 200+i, title "Old Night i" and a date i×10 days back in seconds. For example, i=3
            // gives 2,592,000 seconds earlier, so Old Night 1 is the newest of them.
            for (i in 1..8) events.put(JSONObject(events.getJSONObject(0).toString()).put("eventID", 200 + i)
                .put("eventTitle", "Old Night $i").put("eventDate", System.currentTimeMillis() / 1000 - i * 86400 * 10))
        }
        findNavigationDestination("obratia://events")
        AppStart.settle(1)
        assertEquals(R.id.eventsFragment, activity.navController.currentDestination?.id)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as EventsFragment
        // 4 shipped + 8 added = 12, so both pages have loaded.
        TestServer.awaitUntil { fragment.allEvents.size == 12 }
        AppStart.settle(1)
        val list = activity.findViewById<RecyclerView>(R.id.eventList)
        val events = fragment.allGroupEventItem
        val titles = events.map { if (it is HeaderItem) it.header else (it as EventItem).event.eventTitle }
        // Headers sit between their events, and the added events come last, newest first.
        assertEquals(listOf("Live Events", "Stand-in Fight Night 301", "Upcoming Events", "Stand-in Boxing Night", "Stand-in Fight Night 302",
            "Past Events", "Stand-in Fight Night 300") + (1..8).map { "Old Night $it" }, titles)
        // The adapter counts headers and events alike, one item per title.
        assertEquals(titles.size, list.adapter!!.itemCount)
        // 206 is the ID the loop gave "Old Night 6". The list of requests is printed if the check
        // fails.
        assertTrue(TestServer.server.requests().toString(), TestServer.server.requests().contains("GET /api/v1/events?seek=206&userID=1"))
        // An upcoming event not fully picked says how many picks are left (Boxing Night's one fight).
        assertTrue(AppStart.visibleTexts(activity).contains("1 Picks Left"))

        // The live event already has two fire reactions; a punch from Alex is stored by the server.
        AppStart.clickText(activity, "👊 0")
        // The label counts up from 0 to 1 after the click.
        assertTrue(AppStart.visibleTexts(activity).contains("👊 1"))
        synchronized(TestServer.server) {
            val reactions = TestServer.server.data().getJSONArray("reactions").toString()
            // Matches the stored reaction as JSON text, where the event ID is a string and the
            // user ID a number.
            assertTrue(reactions, reactions.contains("{\"type\":\"event\",\"id\":\"102\",\"userID\":1,\"emoji\":\"👊\"}"))
        }
    }
}
