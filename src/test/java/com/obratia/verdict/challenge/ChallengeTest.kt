package com.obratia.verdict.challenge

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.obratia.verdict.AppStart
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.manager.DataManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChallengeTest {
    @Test
    fun friendsAreChallengedToAnEvent() {
        val main = openChallenge()
        TestServer.awaitUntil { AppStart.visibleTexts(main).contains("Bea Santos") }
        val friends = pager(main).childFragmentManager.fragments.filterIsInstance<ChallengeFriendFragment>().single()
        findRow(friends.binding.challengeRv, "Bea Santos").findViewById<View>(R.id.select_button).performClick()
        assertEquals("Notify 1 Friends", friends.binding.sendInvite.getText())

        friends.binding.sendInvite.performClick()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestServer.awaitUntil { challenges().any { it.optJSONArray("userIDs")?.toString() == "[2]" && it.getInt("eventID") == 103 } }
        TestServer.awaitUntil { latestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == main.getString(R.string.challenge_modal_confirmation_title) }

        // The link to share is one the server made for this event.
        friends.binding.copyLink.performClick()
        var chooser: Intent? = null
        TestServer.awaitUntil { chooser = shadowOf(main).nextStartedActivity; chooser?.action == Intent.ACTION_CHOOSER }
        val link = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val code = link.removePrefix(DataManager.WEBURL + "challenge/")
        assertTrue(challenges().any { it.optString("code") == code && it.getInt("eventID") == 103 })
    }

    @Test
    fun contactGetsTheLinkBySms() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val main = openChallenge()
        pager(main).requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        TestServer.awaitUntil { AppStart.visibleTexts(main).contains("Chris Contact") }
        AppStart.clickText(main, "Chris Contact")
        var sms: Intent? = null
        TestServer.awaitUntil { sms = shadowOf(main).nextStartedActivity; sms?.action == Intent.ACTION_VIEW }
        assertEquals("smsto: 555-0100", sms!!.dataString)
        assertTrue(sms!!.getStringExtra("sms_body")!!.contains(DataManager.WEBURL + "challenge/"))
    }

    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            if (uri == ContactsContract.Contacts.CONTENT_URI) MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER)).apply { addRow(arrayOf<Any>("7", "Chris Contact", 1)) }
            else MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf<Any>("555-0100")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private fun openChallenge(): MainActivity {
        TestServer.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        findNavigationDestination("obratia://challenge_friend?eventID=103")
        TestServer.awaitUntil { main.navController.currentDestination?.id == R.id.challengePagerFragment }
        return main
    }

    private fun pager(main: MainActivity) =
        main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as ChallengePagerFragment

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun findRow(list: View, name: String): View {
        var found: View? = null
        fun walk(v: View) {
            if (v is TextView && v.text.toString() == name) found = v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(list)
        var row = found!!
        while (row.findViewById<View>(R.id.select_button) == null) row = row.parent as View
        return row
    }

    private fun challenges() = synchronized(TestServer.server) {
        TestServer.server.data().optJSONArray("challenges")?.let { a -> (0 until a.length()).map { JSONObject(a.getJSONObject(it).toString()) } } ?: emptyList()
    }
}
