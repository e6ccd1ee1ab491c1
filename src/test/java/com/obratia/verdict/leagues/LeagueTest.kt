/*
 * Robolectric tests for the league web pages: the home screen's Seasons entry, links inside a page
 * that open further league screens titled from the link, and the create screen. The create screen
 * loads a given address only when it is on the test server's base URL and otherwise loads the
 * site's own create page. Each check reads the Robolectric shadow's last loaded URL of the current
 * LeagueFragment's WebView.
 */
package com.obratia.verdict.leagues

import android.webkit.WebView
import androidx.core.os.bundleOf
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxNavigation
import com.obratia.verdict.tournament.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LeagueTest {
    private fun start(): MainActivity {
        // The user is signed in on the test server before the activity is built, so MainActivity
        // starts already signed in.
        TestServer.signIn()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Looked up afresh on each call, because every league screen has its own LeagueFragment and
     * WebView.
     */
    private fun page(activity: MainActivity): WebView = Screen.fragment<LeagueFragment>(activity).binding.webView

    @Test
    fun seasonsOnHomeOpenTheLeaguePagesAndTheirLinks() {
        val activity = start()
        Screen.await("Seasons")
        Screen.click("Seasons")
        Screen.until { activity.navController.currentDestination?.id == R.id.leagueFragment }
        val base = TestServer.server.baseUrl()
        // The lobby path is loaded on the test server's base with isMobile=1 appended.
        assertEquals("${base}seasons-leagues/lobby?isMobile=1", shadowOf(page(activity)).lastLoadedUrl)

        // A link in the page opens the next league page in the app, titled by the link.
        val lobby = page(activity)
        // Calls the client's shouldOverrideUrlLoading directly, as a tapped link would. The title
        // query becomes the screen title, and isMobile=1 is appended after the existing query.
        shadowOf(lobby).webViewClient.shouldOverrideUrlLoading(lobby, "${base}seasons-leagues/league/sfn-crew/rankings?title=Rankings")
        Screen.await("Rankings")
        assertEquals("${base}seasons-leagues/league/sfn-crew/rankings?title=Rankings&isMobile=1", shadowOf(page(activity)).lastLoadedUrl)
        Screen.clickId(R.id.rightIcon)
        // The calendar on a rankings page opens the league's past events.
        Screen.await("Past Events")
        assertTrue(shadowOf(page(activity)).lastLoadedUrl.endsWith("/overview?title=Past Events&isMobile=1"))
    }

    @Test
    fun createPageOpensOnlySiteAddresses() {
        val activity = start()
        val base = TestServer.server.baseUrl()
        // An address on another host is not loaded; the base's create page is loaded instead.
        RxBus.publish(RxNavigation.Navigate(R.id.leagueCreateFragment, bundleOf("url" to "https://elsewhere.example/create")))
        Screen.until { activity.navController.currentDestination?.id == R.id.leagueCreateFragment }
        assertEquals("${base}seasons-leagues/create?isMobile=1", shadowOf(page(activity)).lastLoadedUrl)

        // An address on the base is loaded as given, so the wait matches its season=2 ending.
        RxBus.publish(RxNavigation.Navigate(R.id.leagueCreateFragment, bundleOf("url" to "${base}seasons-leagues/create?isMobile=1&season=2")))
        Screen.until { shadowOf(page(activity)).lastLoadedUrl.endsWith("season=2") }
        assertEquals("Create League", Screen.fragment<LeagueFragment>(activity).binding.toolbar.toolbarTitle.text)
    }
}
