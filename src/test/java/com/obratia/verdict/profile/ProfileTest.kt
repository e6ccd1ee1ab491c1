package com.obratia.verdict.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.firebase.storage.FirebaseStorage
import com.obratia.verdict.AppStart
import com.obratia.verdict.BFFProfileFragment
import com.obratia.verdict.EmailConfirmationFragment
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import com.obratia.verdict.UpdateEmailFragment
import com.obratia.verdict.edituser.EditUserNameFragment
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.ui.UserProfileImage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Test
    fun ownProfileSharesAndUploadsPhotoAndBanner() {
        val main = openOwnProfile()
        val header = (profile(main).binding.linearLayout.getChildAt(0) as ConstraintLayout)
        main.findViewById<View>(R.id.secondaryRightIcon).performClick()
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(DataManager.WEBURL + "profile/"))

        // The picked photo goes to storage and its download address to the user.
        pick(main, find(header) { it is UserProfileImage }!!, byteArrayOf(1, 2, 3))
        assertArrayEquals(byteArrayOf(1, 2, 3), stored(TestServer.awaitField("profileImageURL") { it.startsWith("https://storage.invalid/") }))
        pick(main, header.getChildAt(0), byteArrayOf(4, 5))
        assertArrayEquals(byteArrayOf(4, 5), stored(TestServer.awaitField("backgroundImageURL") { it.startsWith("https://storage.invalid/") }))
    }

    @Test
    fun otherProfileFollowsAndUnfollows() {
        val main = openOwnProfile()
        main.displayProfileFragment("dana")
        TestServer.awaitUntil { AppStart.visibleTexts(main).contains("dana") }
        val fragment = profile(main)
        val follow = main.findViewById<View>(fragment.followButtonRefID!!)
        follow.performClick()
        TestServer.awaitUntil { follow.isClickable }
        assertTrue(follows(1, 4))
        follow.performClick()
        TestServer.awaitUntil { follow.isClickable }
        assertFalse(follows(1, 4))
    }

    @Test
    fun trophyOpensItsPlacementEvents() {
        val main = openOwnProfile()
        AppStart.clickText(main, "Top 25%")
        TestServer.awaitUntil { main.navController.currentDestination?.id == R.id.placementEventsFragment }
        val placements = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as PlacementEventsFragment
        TestServer.awaitUntil { placements.events.size == 1 }
        assertTrue(TestServer.server.requests().contains("GET /api/v1/placementEvents?offset=0&userID=1&placementPercent=25"))
    }

    @Test
    fun usernameAndEmailChangesAreCheckedByTheServer() {
        val main = openOwnProfile()
        findNavigationDestination("obratia://update_username")
        val edit = dialog<EditUserNameFragment>(main)
        edit.binding.editUsername.setText("bea")
        edit.binding.buttonUpdate.performClick()
        TestServer.awaitUntil { TestServer.server.requests().contains("PUT /api/v1/user") }
        AppStart.settle(0)
        assertTrue(edit.isAdded)
        edit.binding.editUsername.setText("alex_r")
        edit.binding.buttonUpdate.performClick()
        TestServer.awaitUntil { !edit.isAdded }
        assertEquals("alex_r", field("username"))

        findNavigationDestination("obratia://update_email")
        val update = dialog<UpdateEmailFragment>(main)
        update.binding.editEmail.setText("not-an-email")
        update.binding.buttonUpdate.performClick()
        assertEquals(main.getString(R.string.error_invalid_email), update.binding.editEmailLayout.error)
        update.binding.editEmail.setText("alex.new@example.test")
        update.binding.buttonUpdate.performClick()
        val confirm = dialog<EmailConfirmationFragment>(main)
        confirm.binding.confirmationCode!!.setText("000000".takeIf { it != TestServer.server.lastEmailCode() } ?: "111111")
        confirm.binding.buttonUpdate.performClick()
        TestServer.awaitUntil { TestServer.server.requests().contains("PUT /api/v1/user/update_email_confirm") }
        assertEquals("alex@example.test", field("email"))
        confirm.binding.confirmationCode!!.setText(TestServer.server.lastEmailCode())
        confirm.binding.buttonUpdate.performClick()
        TestServer.awaitUntil { field("email") == "alex.new@example.test" }
        TestServer.awaitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == "Confirmed" }
    }

    private fun openOwnProfile(): MainActivity {
        TestServer.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.bottomNavigationView.selectedItemId = R.id.nav_graph_profile
        TestServer.awaitUntil { AppStart.visibleTexts(main).contains("You") }
        return main
    }

    private fun profile(main: MainActivity) =
        main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as BFFProfileFragment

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
        view.performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val uri = Uri.parse("content://media/picked/${bytes.size}")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** The bytes kept in storage for a download address. */
    private fun stored(url: String): ByteArray =
        FirebaseStorage.getInstance().getReference(Uri.parse(url).lastPathSegment!!).getBytes(1 shl 20).result

    private fun field(name: String): String = synchronized(TestServer.server) { TestServer.server.data().getJSONArray("users").getJSONObject(0).getString(name) }

    private fun TestServer.awaitField(name: String, test: (String) -> Boolean): String {
        awaitUntil { test(field(name)) }
        return field(name)
    }

    private fun follows(follower: Int, followed: Int) = synchronized(TestServer.server) {
        TestServer.server.data().getJSONArray("follows").toString().contains("[$follower,$followed]")
    }

    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }
}
