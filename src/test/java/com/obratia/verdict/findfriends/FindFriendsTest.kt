/*
 * A Robolectric test that opens find-friends from the profile tab, searches, follows a user and
 * picks her, then checks that the main screen shows her profile with its counts.
 * FindFriendsActivity is built by hand from the intent main asked to start, and its result is
 * handed back to main the same way. followButton finds a row by its visible name, and follows
 * reads the follow pairs stored by the test server.
 */
package com.obratia.verdict.findfriends

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.obratia.verdict.AppStart
import com.obratia.verdict.BFFProfileFragment
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FindFriendsTest {
    @Test
    fun aUserFoundBySearchIsFollowedAndCountedOnHerProfile() {
        val main = AppStart.startOnTab(R.id.nav_graph_profile, "You")
        (main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as BFFProfileFragment).binding.toolbar.leftIcon.also { assertTrue(it.isShown && it.width > 0) }.performClick()
        // Drains started-for-result records until it reaches the one aimed at FindFriendsActivity,
        // and keeps it so the result can be delivered later.
        val request = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .first { it.intent.component?.className == FindFriendsActivity::class.java.name }
        val find = Robolectric.buildActivity(FindFriendsActivity::class.java, request.intent).setup().get()

        // A search finds Dana; following her is kept on the server.
        val search = find.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        search.setQuery("dana", false)
        // Waits until the list has switched to the search adapter and shows the match.
        TestServer.awaitUntil { find.findViewById<RecyclerView>(R.id.findFriendsList).adapter === find.searchAdapter && AppStart.visibleTexts(find).contains("Dana Kim") }
        followButton(find, "Dana Kim").performClick()
        // The server now stores follower 1 following 4.
        assertTrue(follows(1, 4))

        // Picking her, while a longer query's answer is still on its way, returns to the main screen,
        // which opens her profile with its counts; its links open their pages.
        synchronized(TestServer.server) {
            // The query change and the click both run while this thread holds the server's lock,
            // the same lock the test takes around its own reads of server data.
            search.setQuery("dana k", false)
            AppStart.clickText(find, "Dana Kim")
        }
        assertTrue(find.isFinishing)
        // Delivers find's result code and intent to main as the answer to the original request.
        shadowOf(main).receiveResult(request.intent, shadowOf(find).resultCode, shadowOf(find).resultIntent)
        TestServer.awaitUntil { AppStart.visibleTexts(main).containsAll(listOf("dana", "1 Following", "1 Followers", "1 Friends")) }
        assertEquals(R.id.bffProfileFragment, main.navController.currentDestination?.id)
        AppStart.clickText(main, "1 Followers")
        TestServer.awaitUntil { AppStart.visibleTexts(main).contains("Followers") }
    }

    /** The follow button on the row that shows the name. */
    private fun followButton(activity: Activity, name: String): View {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == name) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(activity.window.decorView)!!
        while (row.findViewById<View>(R.id.addButton) == null) row = row.parent as View
        return row.findViewById(R.id.addButton)
    }

    /**
     * Each follow is matched as a JSON pair, follower first, inside the serialized follows array;
     * follows(1, 4) looks for "[1,4]".
     */
    private fun follows(follower: Int, followed: Int) = synchronized(TestServer.server) {
        TestServer.server.data().getJSONArray("follows").toString().contains("[$follower,$followed]")
    }
}
