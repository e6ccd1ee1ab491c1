/*
 * Checks the home screen against the server's layout data: its sections, the sponsor banner and
 * toast, and the placement and push-notification dialogs after a new sign-in, then a refresh with
 * the sponsor turned off. startHome signs in, waits for a section title and returns the activity
 * with the HomeFragment, found as the nav host's current destination. dialogs lists the
 * DialogFragments beside home by class name, so tests can compare which dialogs are up.
 */
package com.obratia.verdict.home

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdView
import com.obratia.verdict.AppStart
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import com.obratia.verdict.modals.PlacementDialog
import com.obratia.verdict.settings.PushNotificationsFragment
import com.obratia.verdict.tournament.TournamentEntryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private fun startHome(): Pair<MainActivity, HomeFragment> {
        val activity = AppStart.startSignedIn()
        // A known section title on screen is the sign that the home layout has arrived.
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("Fight Forum") }
        AppStart.settle(1)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        return activity to host.childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    private fun dialogs(home: Fragment): List<String> =
        (home.parentFragmentManager.fragments).filterIsInstance<DialogFragment>().map { it.javaClass.simpleName }

    @Test
    fun homeShowsServerSectionsSponsorToastPlacementAndPushPrompt() {
        val (activity, home) = startHome()
        val texts = AppStart.visibleTexts(activity)
        // Each text is checked on its own, so a failure names the missing text along with
        // everything shown.
        listOf("Live", "Upcoming", "Results", "Tournaments", "See all", "Get started", "Stand-in Fight Night 301", "1 Picks Left", "Guide")
            .forEach { assertTrue("$it in $texts", texts.contains(it)) }

        // With the sponsor enabled, both the banner layout and the banner are visible.
        assertEquals(View.VISIBLE, home.binding.adBannerLayout.visibility)
        assertEquals(View.VISIBLE, home.binding.adBanner.visibility)

        // Reads the toast's custom view, so the text comes from its toast_text field, not from a
        // plain toast message.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text)
        assertEquals("Live now: SFN 301", toast.text.toString())

        // Alex placed first of four on SFN 300, three days ago: the top 25% dialog, and the push prompt after a new sign-in.
        assertEquals(listOf(PlacementDialog::class.java.simpleName, PushNotificationsFragment::class.java.simpleName).sorted(), dialogs(home).sorted())

        // A tournament card opens its tournament.
        AppStart.clickText(activity, "SFN 302 • rumble-302")
        // isResumed means the tournament screen is in front, not only added.
        TestServer.awaitUntil { home.parentFragmentManager.fragments.any { it is TournamentEntryFragment && it.isResumed } }
    }

    @Test
    fun refreshWithoutSponsorFallsBackToTheAdAndShowsNoDialogTwice() {
        val (_, home) = startHome()
        // The first load's dialogs are dismissed, so the check below sees only what the refresh
        // adds.
        home.parentFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissNow() }
        synchronized(TestServer.server) {
            // The sponsor is turned off under the server lock before the refresh asks for the
            // layout again.
            TestServer.server.data().getJSONObject("layouts").getJSONObject("home").getJSONObject("sponsor").put("enabled", 0)
        }
        // Reloads the layout through the presenter, as a refresh does.
        home.presenter.getHomeLayout()
        // An AdView in the banner slot shows that the fallback was taken.
        TestServer.awaitUntil { home.binding.adBannerLayout.getChildAt(0) is AdView }
        AppStart.settle(1)
        // The ad stand-in never loads: the ad view stays hidden in the shown banner place.
        assertEquals(View.VISIBLE, home.binding.adBannerLayout.visibility)
        assertEquals(View.GONE, home.binding.adBannerLayout.getChildAt(0).visibility)
        // No dialog comes back after the refresh, so the dismissed dialogs are not shown a second
        // time.
        assertEquals(emptyList<String>(), dialogs(home))
    }
}
