/*
 * Drives the universal search screen, which is drawn with Compose, through its semantics tree
 * rather than through views. The test signs in, adds two events to the shared test server's data
 * under the server lock, opens Search from home and types queries through the field's SetText
 * action. Each helper re-reads the tree on every call, so a check made after typing always sees
 * the current screen. The waits poll until the screen matches or the wait gives up.
 */
package com.obratia.verdict.search

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.obratia.verdict.AppStart
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Test
    fun homeLinkOpensSearchAndAQueryFindsWhatItNames() {
        val activity = AppStart.startSignedIn()
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("Search") }
        // Two events of this test's own, with names nothing else has.
        synchronized(TestServer.server) {
            val events = TestServer.server.data().getJSONArray("events")
            // Each new event is a copy of the event at index 2, so it carries every field an event
            // has; the events array therefore needs at least three entries. The copies get ids 901
            // and 902, titles, slugs and an empty fights list.
            for (n in 1..2) events.put(JSONObject(events.getJSONObject(2).toString()).put("eventID", 900 + n)
                .put("eventTitle", "Quasar Cup $n").put("eventShortTitle", "QC $n").put("slug", "qc-$n").put("fights", JSONArray()))
        }
        AppStart.clickText(activity, "Search")
        AppStart.settle(1)
        // The search fragment is a child of the nav host's fragment; single() fails if none or
        // more than one is there.
        val search = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<UniversalSearchFragment>().single()

        type(search, "quasar")
        TestServer.awaitUntil { texts(search).containsAll(listOf("Events", "Quasar Cup 1", "Quasar Cup 2")) }
        assertEquals(2, texts(search).count { it.startsWith("Quasar Cup") })

        type(search, "zzzyx")
        // The query has to reach the server first, so the emptied list that follows answers
        // "zzzyx" and not some earlier state.
        TestServer.awaitUntil { TestServer.server.requests().contains("GET /api/v1/bff/search?searchString=zzzyx") }
        TestServer.awaitUntil { "Events" !in texts(search) }
        assertTrue(texts(search).none { it.startsWith("Quasar") })
    }

    /** The search screen's semantics nodes (it is drawn with Compose). */
    private fun nodes(search: UniversalSearchFragment): List<SemanticsNode> {
        val root = ((search.view as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Walks breadth-first: each step yields the next level's children, and ifEmpty ends the
        // sequence once a level has none. Flattening then gives every node, root first.
        return generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    private fun texts(search: UniversalSearchFragment) = nodes(search).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Types into the search field, as the keyboard does. */
    private fun type(search: UniversalSearchFragment, text: String) {
        // The first node with SetText is taken to be the field. Its action replaces the whole
        // text, so each call starts a new query; first() throws if there is no such node.
        nodes(search).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }
}
