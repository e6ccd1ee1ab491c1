/*
 * Robolectric tests for the news tab. The first opens a forum post, posts comments and a reply,
 * reacts to the post, shares it and comes back from a commenter's profile. The second sorts the
 * forum by newest and opens an article in the web view. Views are found by walking the view tree
 * with find, comments go through send, which confirms the dialog each send raises, and stored
 * server rows are read back through rows under the server's lock.
 */
package com.obratia.verdict.news

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.obratia.verdict.AppStart
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import com.obratia.verdict.VDWebView
import com.obratia.verdict.manager.DataManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class NewsTest {
    @Test
    fun forumPostTakesCommentsRepliesAndReactions() {
        val activity = AppStart.startOnTab(R.id.nav_graph_news, "Who takes the SFN 302 main event?")
        AppStart.clickText(activity, "Who takes the SFN 302 main event?")
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("Walsh takes a decision, calling it.") }
        assertEquals(R.id.communityFragment, activity.navController.currentDestination?.id)
        val post = activity.window.decorView

        // A new comment comes back in the reloaded list; a reply to Dana's comment is kept under hers,
        // and the comment after the reply is a top-level one again.
        send(post, "Haddad by decision.")
        // Walks up from the comment text to the row that holds its reply button. Tapping that
        // button makes the next send a reply.
        var row = find(post) { it is TextView && it.text.toString() == "First time scoring a card here!" }!!
        while (row.findViewById<View>(R.id.reply) == null) row = row.parent as View
        row.findViewById<View>(R.id.reply).performClick()
        send(post, "Welcome, Dana!")
        send(post, "Walsh by KO.")
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("Haddad by decision.") }
        val comments = rows("comments")
        // Top-level comments are stored with parentID 0, and the reply with the ID of the comment
        // it answers, 3.
        assertEquals(0, comments.first { it.getString("content") == "Haddad by decision." }.getInt("parentID"))
        assertEquals(3, comments.first { it.getString("content") == "Welcome, Dana!" }.getInt("parentID"))
        assertEquals(0, comments.first { it.getString("content") == "Walsh by KO." }.getInt("parentID"))

        // A reaction on the post is kept for this user; share sends the post's web address.
        find(post.findViewById(R.id.reactionBar)) { it is TextView && it.text.toString() == "🔥 0" }!!.performClick()
        // Waits until the server holds a post reaction with that emoji from user 1.
        TestServer.awaitUntil { rows("reactions").any { it.getString("type") == "post" && it.getString("emoji") == "🔥" && it.getInt("userID") == 1 } }
        post.findViewById<View>(R.id.rightIcon).performClick()
        // The share goes through a chooser, whose EXTRA_INTENT holds the actual send intent that
        // carries the address.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(DataManager.WEBURL + "fight-forum/who-takes-sfn-302", share.getStringExtra(Intent.EXTRA_TEXT))

        // Back from a commenter's profile, the post shows its comments again.
        row = find(post) { it is TextView && it.text.toString() == "First time scoring a card here!" }!!
        while (row.findViewById<View>(R.id.profileImage) == null) row = row.parent as View
        row.findViewById<View>(R.id.profileImage).performClick()
        TestServer.awaitUntil { activity.navController.currentDestination?.id != R.id.communityFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("First time scoring a card here!") }
    }

    @Test
    fun newestSortsTheForumAndArticlesOpenInTheWebView() {
        val activity = AppStart.startOnTab(R.id.nav_graph_news, "Who takes the SFN 302 main event?")
        // Back from a post, the sort buttons still reach the forum page that the pager restored.
        AppStart.clickText(activity, "Who takes the SFN 302 main event?")
        TestServer.awaitUntil { activity.navController.currentDestination?.id == R.id.communityFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("Who takes the SFN 302 main event?") }
        val news = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as NewsFragment
        news.binding.buttonNewest.performClick()
        // Waits for the newest-first request that the sort button sends, limited to 20 items.
        TestServer.awaitUntil { TestServer.server.requests().contains("GET /api/v1/bff/news/community?type=new&limit=20") }
        // Passes only when both titles are shown and "Round 2 of Duarte vs Lee" comes first. If
        // the other title is missing, its index is -1 and the range is empty.
        TestServer.awaitUntil { AppStart.visibleTexts(activity).let { it.indexOf("Round 2 of Duarte vs Lee") in 0 until it.indexOf("Who takes the SFN 302 main event?") } }

        news.binding.tabIndicator.getTabAt(1)!!.select()
        TestServer.awaitUntil { AppStart.visibleTexts(activity).contains("SFN 302 preview") }
        // Tab 1 lists articles, and the sort buttons are hidden there.
        assertEquals(View.GONE, news.binding.sortLayout.visibility)
        AppStart.clickText(activity, "SFN 302 preview")
        AppStart.settle(0)
        // single() throws unless exactly one VDWebView fragment is present.
        val page = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<VDWebView>().single()
        assertEquals("SFN 302 preview", page.binding.titleTv.text.toString())
        // An article's web address is loaded with isMobile=1 added.
        assertEquals(DataManager.WEBURL + "news/sfn-302-preview?isMobile=1", shadowOf(page.binding.webView).lastLoadedUrl)
    }

    /**
     * Types the text into the bar's first EditText and taps send, then waits for the confirmation
     * dialog and presses its positive button.
     */
    private fun send(root: View, text: String) {
        val bar = root.findViewById<View>(R.id.messageInputBar)
        find(bar) { it is EditText }!!.let { (it as EditText).setText(text) }
        bar.findViewById<View>(R.id.sendButton).performClick()
        TestServer.awaitUntil { (ShadowAlertDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Copies every row while holding the server's lock, so callers can read the copies after the
     * lock is released.
     */
    private fun rows(kind: String) = synchronized(TestServer.server) {
        TestServer.server.data().getJSONArray(kind).let { a -> (0 until a.length()).map { JSONObject(a.getJSONObject(it).toString()) } }
    }

    /**
     * A pre-order, depth-first search that returns the first view passing the test, the root
     * included, or null.
     */
    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }
}
