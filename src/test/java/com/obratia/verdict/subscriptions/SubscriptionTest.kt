/*
 * Tests the Premium entry of the profile's settings. premiumFromSettings writes the first user's
 * isSubscribedToVerdictPro on the test server, then walks from the profile tab through settings to
 * Premium; that flag decides whether the offer or the status dialog opens. Both dialogs are
 * Compose screens, so nodes, texts and click search the semantics tree of the first Compose host
 * inside a fragment's view. shown waits for a resumed fragment of a type, with Screen.until
 * driving the looper. Because frames are paused, they arrive only as that clock moves.
 */
package com.obratia.verdict.subscriptions

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import com.obratia.verdict.AppStart
import com.obratia.verdict.BFFProfileFragment
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.SubscriptionDialogFragment
import com.obratia.verdict.TestServer
import com.obratia.verdict.VDWebView
import com.obratia.verdict.tournament.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    /** Frames come only as the clock moves: the offer's crown bounces for ever. */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    @Test
    fun withoutASubscriptionPremiumOffersItAndAPurchaseEndsUnpaid() {
        val main = premiumFromSettings(subscribed = false)
        val offer = shown<SubscriptionDialogFragment>(main)
        // The price appears only once product details have loaded; $39.99 is the yearly plan in
        // the billing stub's catalog.
        Screen.until { texts(offer).any { it.contains("\$39.99") } }

        click(offer, "Annual")
        // One looper step lets the purchase flow's callbacks run before the checks. With no test
        // purchases the billing stub answers cancelled, so the dialog stays open, nothing is
        // posted and the flag stays false.
        Screen.until { true }
        assertTrue(offer.isAdded)
        assertFalse(TestServer.server.requests().contains("POST /api/v1/subscription"))
        assertFalse(subscribed())

        click(offer, "Terms & Conditions")
        val page = shown<VDWebView>(main)
        // The terms page is the server's base URL plus the path with isMobile=1, and the shadow
        // web view records the last URL it loaded.
        assertEquals(TestServer.server.baseUrl() + "terms_and_conditions?isMobile=1", shadowOf(page.binding.webView).lastLoadedUrl)
    }

    @Test
    fun aSubscriberSetOnTheServerSeesTheStatusPage() {
        val main = premiumFromSettings(subscribed = true)
        val status = shown<SubscriptionStatusDialogFragment>(main)
        Screen.until { texts(status).contains(main.getString(R.string.subscription_status_header)) }
    }

    /** Signs in, sets the subscription on the server, and taps Premium in the profile's settings. */
    private fun premiumFromSettings(subscribed: Boolean): MainActivity {
        val main = AppStart.startSignedIn()
        // Written under the server lock, since the server reads the same data while answering
        // requests.
        synchronized(TestServer.server) { TestServer.server.data().getJSONArray("users").getJSONObject(0).put("isSubscribedToVerdictPro", subscribed) }
        main.bottomNavigationView.selectedItemId = R.id.nav_graph_profile
        shown<BFFProfileFragment>(main)
        // The settings page is known to be open once its "Terms of Service" row shows.
        Screen.clickId(R.id.rightIcon)
        Screen.await("Terms of Service")
        Screen.click("Premium")
        return main
    }

    /**
     * Reified, so the `is T` check works at run time. It waits until a fragment of that type is
     * resumed and then returns the last one found.
     */
    private inline fun <reified T : Fragment> shown(main: MainActivity): T {
        Screen.until { Screen.fragments(main.supportFragmentManager).any { it is T && it.isResumed } }
        return Screen.fragment<T>(main)
    }

    private fun subscribed() = synchronized(TestServer.server) {
        // optBoolean gives false when the key is missing.
        TestServer.server.data().getJSONArray("users").getJSONObject(0).optBoolean("isSubscribedToVerdictPro")
    }

    /** The compose nodes of the fragment's screen. */
    private fun nodes(fragment: Fragment): List<SemanticsNode> {
        // Depth-first search for the first view that is a Compose root. If there is none, nodes
        // returns an empty list.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val out = mutableListOf<SemanticsNode>()
        // Pre-order walk, so a parent comes before its children.
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach(::walk) }
        find(fragment.requireView())?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun texts(fragment: Fragment) = nodes(fragment).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /** Clicks the node that shows the text, or the nearest clickable node around it. */
    private fun click(fragment: Fragment, text: String) {
        // Matches the whole text exactly, unlike Screen.click's substring match; first() throws if
        // no node shows it.
        var node: SemanticsNode? = nodes(fragment).first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
        // In the unmerged tree a text node is usually not clickable itself, so this climbs parents
        // until one has OnClick. If none has it, node ends as null and the !! below throws.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
