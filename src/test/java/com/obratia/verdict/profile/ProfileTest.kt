/*
 * Robolectric tests for the signed-in user's profile tab. They cover uploading a photo to storage,
 * changing the username through its dialog, opening a trophy's placement events, switching the
 * profile's columns, and opening the referral page. Server-side effects are read from the first
 * users row in the test server's data, under its lock. An uploaded image is checked by downloading
 * its bytes from storage by the stored address.
 */
package com.obratia.verdict.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.firebase.storage.FirebaseStorage
import com.obratia.verdict.AppStart
import com.obratia.verdict.BFFProfileFragment
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import com.obratia.verdict.VDWebView
import com.obratia.verdict.edituser.EditUserNameFragment
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.ui.UserProfileImage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Test
    fun ownProfileUploadsAPhotoAndChangesTheUsername() {
        val main = AppStart.startOnTab(R.id.nav_graph_profile, "You")
        // The picked photo goes to storage and its download address to the user.
        val header = (profile(main).binding.linearLayout.getChildAt(0) as ConstraintLayout)
        pick(main, find(header) { it is UserProfileImage }!!, byteArrayOf(1, 2, 3))
        // Waits until profileImageURL has the storage prefix, then downloads the object named by
        // that address and compares it with the three picked bytes.
        assertArrayEquals(byteArrayOf(1, 2, 3), stored(TestServer.awaitField("profileImageURL") { it.startsWith("https://storage.invalid/") }))

        // A taken username is refused and the form stays; a free one is kept.
        findNavigationDestination("obratia://update_username")
        // The dialog is opened by its in-app link and returned once its fragment is resumed.
        val edit = dialog<EditUserNameFragment>(main)
        edit.binding.editUsername.setText("bea")
        edit.binding.buttonUpdate.performClick()
        // A taken name still reaches the server as a PUT. The dialog then stays added, and the
        // stored username stays "alex".
        TestServer.awaitUntil { TestServer.server.requests().contains("PUT /api/v1/user") }
        AppStart.settle(0)
        assertTrue(edit.isAdded)
        assertEquals("alex", field("username"))
        edit.binding.editUsername.setText("alex_r")
        edit.binding.buttonUpdate.performClick()
        // A free name closes the dialog, and the stored username becomes the new one.
        TestServer.awaitUntil { !edit.isAdded }
        assertEquals("alex_r", field("username"))
    }

    @Test
    fun trophyOpensItsPlacementEvents() {
        val main = AppStart.startOnTab(R.id.nav_graph_profile, "You")
        AppStart.clickText(main, "Top 25%")
        TestServer.awaitUntil { main.navController.currentDestination?.id == R.id.placementEventsFragment }
        val placements = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as PlacementEventsFragment
        TestServer.awaitUntil { placements.events.size == 1 }
        // The "Top 25%" trophy asks with placementPercent=25 for user 1 from offset 0.
        assertTrue(TestServer.server.requests().contains("GET /api/v1/placementEvents?offset=0&userID=1&placementPercent=25"))
    }

    @Test
    fun aProfileShowsOneColumnAtATimeAndOffersItsReferral() {
        val main = AppStart.startOnTab(R.id.nav_graph_profile, "You")
        // The Events column shows first; the Tournaments column's entries once its tab is tapped.
        assertTrue(AppStart.visibleTexts(main).contains("Trophies"))
        // Only the first column shows at start: its "Trophies" text is shown and the second
        // column's "Entries" is not, until the tab swaps them.
        assertFalse(AppStart.visibleTexts(main).contains("Entries"))
        (find(profile(main).binding.linearLayout) { it is TabLayout } as TabLayout).getTabAt(1)!!.select()
        AppStart.settle(0)
        assertTrue(AppStart.visibleTexts(main).contains("Entries"))
        assertFalse(AppStart.visibleTexts(main).contains("Trophies"))

        AppStart.clickText(main, "Refer for XP")
        AppStart.settle(0)
        val page = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<VDWebView>().single()
        // The referral entry opens a single VDWebView on the invite page.
        assertTrue(shadowOf(page.binding.webView).lastLoadedUrl.contains("/refer-friend/vanilla/invite"))
    }

    private fun profile(main: MainActivity) =
        main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as BFFProfileFragment

    /**
     * reified lets filterIsInstance<T> check the type at run time. found is set inside the wait's
     * lambda, so the fragment seen resumed is the one returned.
     */
    private inline fun <reified T : Fragment> dialog(main: MainActivity): T {
        var found: T? = null
        TestServer.awaitUntil {
            found = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed }
            found != null
        }
        return found!!
    }

    /** Taps the view, which asks for an image, and answers with one holding the bytes. */
    private fun pick(main: Activity, view: View, bytes: ByteArray) {
        // The click must start an activity for a result with ACTION_GET_CONTENT.
        view.performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val uri = Uri.parse("content://media/picked/${bytes.size}")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        // The result comes back as RESULT_OK for the same request intent, with that address as its
        // data.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** The bytes kept in storage for a download address. */
    private fun stored(url: String): ByteArray =
        FirebaseStorage.getInstance().getReference(Uri.parse(url).lastPathSegment!!).getBytes(1 shl 20).result

    /**
     * Reads the first users row, the one these tests treat as the signed-in user.
     */
    private fun field(name: String): String = synchronized(TestServer.server) { TestServer.server.data().getJSONArray("users").getJSONObject(0).getString(name) }

    private fun TestServer.awaitField(name: String, test: (String) -> Boolean): String {
        // Waits until the test passes, then reads the field again for the value it returns.
        awaitUntil { test(field(name)) }
        return field(name)
    }

    private fun find(root: View, test: (View) -> Boolean): View? {
        // Checks the root first, then its children depth-first in order, and returns the first
        // match or null.
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }
}
