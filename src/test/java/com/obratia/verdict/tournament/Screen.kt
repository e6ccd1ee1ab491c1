/*
 * Reads the app the way a person sees it on screen. It takes the root view of every window from
 * WindowManagerGlobal's hidden mViews list and flattens the shown views of each, roots in list
 * order and parents before children, so "last" is read as topmost. until drives the main looper in
 * simulated 20 ms steps, and clicks and typing act on the topmost match before letting the looper
 * run. It also keeps the one ActivityController opened by tournamentsTab and reads user records
 * from TestServer under its lock.
 */
package com.obratia.verdict.tournament

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The app's windows (activity, dialogs, sheets) as a person sees them, topmost last. */
internal object Screen {
    private fun roots(): List<View> {
        // Reflection into a hidden platform class, since no public API lists every window's root.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.filter { it.isShown }
    }

    private fun shown(view: View, into: MutableList<View>) {
        // A hidden view cuts off its whole subtree.
        if (!view.isShown) return
        into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), into)
    }

    private fun views(): List<View> = roots().flatMap { root -> mutableListOf<View>().also { shown(root, it) } }

    /**
     * Only TextViews count (buttons and fields are TextViews too); blank texts are dropped.
     */
    fun texts(): List<String> = views().mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) }

    fun has(text: String) = texts().any { it.contains(text) }

    /** Clicks the topmost shown text containing [text], or its nearest clickable ancestor. */
    fun click(text: String) {
        // lastOrNull takes the topmost match. For example, a dialog's "OK" is chosen over an "OK"
        // in the activity beneath it.
        var view: View? = views().lastOrNull { it is TextView && it.text.toString().contains(text) }
            ?: throw AssertionError("no shown \"$text\" in ${texts()}")
        // Climbs to the nearest clickable ancestor. If none exists, view becomes null and the !!
        // throws.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        // One looper step, so the click's effects run before the caller's next check.
        until { true }
    }

    /** Runs the main looper (network callbacks, frames) until [condition] holds. */
    fun until(condition: () -> Boolean) {
        // At most 500 rounds of 20 ms simulated time, which is 10 s on the main looper's clock.
        // The 10 ms real sleep lets the server's threads answer. The condition is checked after
        // each step, so until { true } runs exactly one step.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out on a screen showing ${texts()}")
    }

    /** Clicks the topmost shown view with this id. */
    fun clickId(id: Int) {
        (views().lastOrNull { it.id == id } ?: throw AssertionError("no shown view $id in ${texts()}")).performClick()
        until { true }
    }

    /** Types into the topmost shown EditText. */
    fun type(text: String) {
        (views().lastOrNull { it is EditText } as? EditText ?: throw AssertionError("no field in ${texts()}")).setText(text)
    }

    fun await(text: String) = until { has(text) }

    /** Every fragment shown now, dialogs included. */
    fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Takes the most recently found fragment of the type; last() throws if there is none.
     */
    inline fun <reified T : Fragment> fragment(activity: MainActivity): T =
        fragments(activity.supportFragmentManager).filterIsInstance<T>().last()

    /**
     * Kept between calls, so each tournamentsTab call can close the activity the previous one
     * opened.
     */
    private var opened: ActivityController<MainActivity>? = null

    /**
     * Throws if tournamentsTab has not run.
     */
    fun activityOpened(): MainActivity = opened!!.get()

    /** Signs in, sets the user's gate on the server, and opens the tournaments tab of the main shell. */
    fun tournamentsTab(email: String = "alex@example.test", gate: String = ""): MainActivity {
        val userID = TestServer.signIn(email).getJSONObject("user").getInt("userID")
        // Stored before the activity starts, so the lobby's first load already sees the gate.
        synchronized(TestServer.server) { user(userID).put("_gate", gate) }
        // The old activity is torn down only if it belongs to the current application. One left
        // over from another test's application is simply replaced, with no lifecycle calls.
        opened?.takeIf { it.get().application === RuntimeEnvironment.getApplication() }?.pause()?.stop()?.destroy()
        // setup() takes the activity through create, start and resume.
        opened = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = opened!!.get()
        activity.bottomNavigationView.selectedItemId = R.id.nav_graph_tournaments
        return activity
    }

    /** The server's live record of a user; lock the server to change it. */
    fun user(userID: Int): JSONObject = synchronized(TestServer.server) {
        // first() throws if no user has the id. The returned object is the element held in the
        // array, so a change to it changes the server's data.
        val users = TestServer.server.data().getJSONArray("users")
        (0 until users.length()).map { users.getJSONObject(it) }.first { it.getInt("userID") == userID }
    }
}
