/*
 * Starts MainActivity in different ways and checks which navigation destination or fragment each
 * way reaches: from the launcher while signed in, and from view links that the manifest routes to
 * it. A third test doesn't start the activity; it routes links through findNavigationDestination.
 * The first two tests read the NavController and fragment managers after settling the looper. The
 * routing test instead collects, in order, the navigation events that appear on RxBus.
 */
package com.obratia.verdict

import android.content.Intent
import android.net.Uri
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun signedInStartOpensTheHomeTabAndEachTabItsFirstScreen() {
        TestServer.signIn()
        val activity = AppStart.startFromLauncher() as MainActivity
        // The home tab is selected at start, and its graph opens on homeFragment.
        assertEquals(R.id.nav_graph_home, activity.bottomNavigationView.selectedItemId)
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        // Waits for the home screen to show "Upcoming"; the recorded request list becomes the
        // failure message if the home layout was never fetched.
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("Upcoming") }
        assertTrue(TestServer.server.requests().toString(), TestServer.server.requests().any { it.startsWith("GET /api/v2/layout/home") })

        // Home comes last, so the loop also checks that returning to a tab visited earlier shows
        // that tab's first screen.
        mapOf(
            R.id.nav_graph_news to R.id.newsFragment,
            R.id.nav_graph_tournaments to R.id.tournamentLobbyFragment,
            R.id.nav_graph_profile to R.id.bffProfileFragment,
            R.id.nav_graph_home to R.id.homeFragment,
        ).forEach { (tab, screen) ->
            activity.bottomNavigationView.selectedItemId = tab
            AppStart.settle(1)
            // The tab's resource entry name becomes the failure message.
            assertEquals(activity.resources.getResourceEntryName(tab), screen, activity.navController.currentDestination?.id)
        }
    }

    @Test
    fun deepLinksOpenTheirScreens() {
        TestServer.signIn()
        val context = RuntimeEnvironment.getApplication()
        fun open(url: String): MainActivity {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // single() requires exactly one activity to handle the link, and the next line
            // requires that activity to be MainActivity.
            val handler = context.packageManager.queryIntentActivities(link, 0).single().activityInfo.name
            assertEquals(MainActivity::class.java.name, handler)
            return Robolectric.buildActivity(MainActivity::class.java, link.setClassName(context, handler)).setup().get().also { AppStart.settle(1) }
        }
        assertEquals(R.id.eventsFragment, open("https://app.example/events").navController.currentDestination?.id)
        // The tournament link shows a tagged fragment in the nav host's child fragment manager,
        // not as a destination of the NavController.
        val shown = open("obratia://tournament/1").supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        assertNotNull(shown.findFragmentByTag("TournamentEntryFragment"))
    }

    @Test
    fun linksRouteToTheirDestinations() {
        val events = mutableListOf<Any>()
        // Subscribes to every event type before the calls, so no event is missed and indexes
        // follow call order.
        val listening = RxBus.listen(Any::class.java).subscribe { events.add(it) }
        findNavigationDestination("obratia://webview?path=/faq&title=Help_Center")
        findNavigationDestination("https://app.example/tournaments?status=open&title=Open_Tournaments")
        // An https link with no known route leads to a dialog that carries the full url, as
        // checked below.
        findNavigationDestination("https://app.example/unknown-page", "Page")
        listening.dispose()

        val webView = (events[0] as RxNavigation.NavigateDialogFragment).fragment.requireArguments()
        // The web view path gains isMobile=1, and the underscores in the title become spaces.
        assertEquals("/faq?isMobile=1", webView.getString("path"))
        assertEquals("Help Center", webView.getString("title"))
        val layout = events[1] as RxNavigation.Navigate
        assertEquals(R.id.bffLayoutFragment, layout.fragmentID)
        // The tournaments link becomes a layout fragment on an api v1 path that keeps the status
        // query but drops the title parameter.
        assertEquals("/api/v1/layout/tournaments?status=open", layout.bundle!!.getString("path"))
        assertEquals("Open Tournaments", layout.bundle!!.getString("title"))
        val page = (events[2] as RxNavigation.NavigateDialogFragment).fragment.requireArguments()
        assertEquals("https://app.example/unknown-page", page.getString("url"))
    }
}
