/*
 * Its companion helpers are shared with the other app tests. startFromLauncher and startSignedIn
 * build activities through Robolectric and settle the main looper. started follows each activity
 * start the app makes inside its own package, and visibleTexts and clickText walk the shown view
 * tree. The start test chains these helpers after choosing the server state from a system
 * property, then lets looper time and real time pass together before it reads the final screen.
 * Posted work on the paused main looper runs only when settle or idleFor advances it.
 */
package com.obratia.verdict

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start command: starts the stand-in server, points the app at it, runs the app from
 * its launcher activity under Robolectric (signed in with -Dsigned.in=true), prints the texts on
 * the visible screen and writes a PNG screenshot of it; -Dlink=URL first follows an app link
 * (obratia://…) from the started screen, as a tap on it would. Not part of the test suite (its name
 * matches no test pattern); run with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Only the exact string "true" signs in; any other value, or none, resets the server
        // instead.
        if (System.getProperty("signed.in") == "true") TestServer.signIn() else TestServer.reset()
        var activity = startFromLauncher()
        // The link is routed as a tap would route it. Any activity this starts is picked up below
        // by started.
        System.getProperty("link")?.let { findNavigationDestination(it) }
        // Real time too, for the server's answers to land.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        // Checks again for an activity started by the link or by answers that arrived late.
        activity = started(activity)
        println("Screen of ${activity.javaClass.name}:")
        visibleTexts(activity).forEach { println("  $it") }
        // The screenshot property overrides the output path; the default path is relative to the
        // working directory.
        val file = File(System.getProperty("screenshot", "target/screenshots/start.png"))
        screenshot(activity, file)
        println("Screenshot: ${file.absolutePath}")
    }

    companion object {
        /** Starts the activity that the manifest names as the launcher and lets its start run. */
        fun startFromLauncher(): Activity {
            val context = RuntimeEnvironment.getApplication()
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            // single() fails unless the package declares exactly one launcher activity.
            val info = context.packageManager.queryIntentActivities(launch, 0).single().activityInfo
            // The intent gets an explicit component, so the activity receives the same intent a
            // launcher would send.
            launch.setClassName(context, info.name)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<Activity>
            // setup() takes the activity through create, start, postCreate, resume and visible
            // before the looper is settled.
            val activity = Robolectric.buildActivity(type, launch).setup().get()
            settle()
            // Follows any activity the launcher activity started right away.
            return started(activity)
        }

        /** Runs the main looper for a while, so animations and posted work finish. */
        fun settle(seconds: Long = 3) {
            // Advances the paused looper's clock by that many seconds and runs every task due in
            // that span; the thread doesn't sleep.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        }

        /** The app activity that the given one started, if it started one, else the given one. */
        fun started(activity: Activity): Activity {
            // nextStartedActivity consumes the recorded start, so each start is seen only once.
            val next = shadowOf(activity).nextStartedActivity ?: return activity
            // A start aimed at another package, or an intent with no component, ends the chain at
            // the current activity.
            val component = next.component?.takeIf { it.packageName == activity.packageName } ?: return activity
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Activity>
            val started = Robolectric.buildActivity(type, next).setup().get()
            settle()
            // Recursion handles chains: if A starts B and B starts C, the result is C.
            return started(started)
        }

        /** The texts of the shown TextViews (buttons included), top to bottom. */
        fun visibleTexts(activity: Activity): List<String> {
            val texts = mutableListOf<String>()
            fun walk(view: View) {
                // isShown is false when this view or any ancestor isn't visible, so a hidden
                // subtree is skipped as a whole.
                if (!view.isShown) return
                // Blank texts are skipped, and the rest are collected depth-first in child order.
                if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            return texts
        }

        /**
         * Signs in (TestServer.signIn) and starts MainActivity. The server answers only once the first
         * screen is drawn, as it does on a phone (sponsor banners are sized to the drawn width).
         */
        fun startSignedIn(): MainActivity {
            TestServer.signIn()
            // Setup runs while holding the server object's monitor, so any server work that
            // synchronizes on it waits until the first screen is set up.
            return synchronized(TestServer.server) { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
        }

        /** startSignedIn, then the bottom navigation's tab, once it shows the given text. */
        fun startOnTab(tab: Int, shown: String): MainActivity {
            val main = startSignedIn()
            main.bottomNavigationView.selectedItemId = tab
            // Waits on the tab's text instead of for a fixed time, because the tab's content comes
            // from the server.
            TestServer.awaitUntil { visibleTexts(main).contains(shown) }
            return main
        }

        /** Clicks the first shown TextView with this text, or its nearest ancestor that listens for clicks. */
        fun clickText(activity: Activity, text: String) {
            fun find(view: View): View? {
                if (!view.isShown) return null
                // The match is on the whole text, exactly, and the first depth-first match wins.
                if (view is TextView && view.text.toString() == text) return view
                if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
                return null
            }
            // The failure message lists the visible texts, so a wrong or missing label is easy to
            // see.
            var view: View? = find(activity.window.decorView) ?: throw AssertionError("no shown \"$text\" in ${visibleTexts(activity)}")
            // Climbs to the nearest ancestor with a click listener, for rows whose label isn't
            // clickable itself.
            while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
            view!!.performClick()
        }

        fun screenshot(activity: Activity, file: File) {
            val root = activity.window.decorView
            // coerceAtLeast(1) keeps createBitmap from failing when the window hasn't been laid
            // out and reports a zero size.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Creates the parent directories so the nested default path can be written.
            file.parentFile?.mkdirs()
            // PNG is lossless, so the quality argument of 100 has no effect.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
