/*
 * Reaches settings through the profile tab's toolbar icon, turns off one push preference and waits
 * for the server to store the change. It then opens the terms page in the web view and checks its
 * address. Finally it checks that a saved dark-mode preference turns night mode on when the
 * application is created. The first test drives views by hand and calls settle, while the second
 * uses the Screen helpers to find, click and wait.
 */
package com.obratia.verdict

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.obratia.verdict.helper.PreferenceKeys
import com.obratia.verdict.helper.Util
import com.obratia.verdict.settings.PushNotificationsFragment
import com.obratia.verdict.settings.SettingsFragment
import com.obratia.verdict.tournament.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Flattens the tree depth-first, root first, with no visibility check, unlike
     * AppStart.visibleTexts.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private fun texts(fragment: Fragment) = views(fragment.requireView()).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun settingsOpenFromTheProfileAndPushPreferencesReachTheServer() {
        TestServer.signIn()
        val activity = AppStart.startFromLauncher() as MainActivity
        activity.bottomNavigationView.selectedItemId = R.id.nav_graph_profile
        AppStart.settle(1)
        // The tab's fragments live in the nav host's child fragment manager.
        val tab = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        val profile = tab.primaryNavigationFragment as BFFProfileFragment
        profile.binding.toolbar.rightIcon.performClick()
        AppStart.settle(1)
        // Settings open as a child of the profile fragment, not in the tab's manager.
        val settings = profile.childFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        TestServer.awaitUntil { "Help" in texts(settings) }

        // Finds the label itself; the click below goes to its parent row.
        val row = views(settings.requireView()).first { it is TextView && it.text == "Push notifications" }
        val pushScreens = { tab.fragments.filterIsInstance<PushNotificationsFragment>() }
        // Counted before the click, so the check below proves exactly one new push screen was
        // added.
        val shown = pushScreens().size
        (row.parent as View).performClick()
        AppStart.settle(1)
        val push = pushScreens().also { assertEquals(shown + 1, it.size) }.last()
        TestServer.awaitUntil { "Fight starting" in texts(push) }
        val fightStart = views(push.requireView()).filterIsInstance<SwitchMaterial>().first { it.text == "Fight starting" }
        fightStart.performClick()
        TestServer.awaitUntil {
            synchronized(TestServer.server) {
                // optBoolean defaults to true, so the wait ends only once fightStart is stored as
                // false. A missing _notifications object also keeps it waiting.
                TestServer.server.data().getJSONArray("users").getJSONObject(0).optJSONObject("_notifications")?.optBoolean("fightStart", true) == false
            }
        }
    }

    @Test
    fun termsOfServiceOpenInTheWebViewAtTheServersAddress() {
        val activity = AppStart.startSignedIn()
        activity.bottomNavigationView.selectedItemId = R.id.nav_graph_profile
        // Waits for the profile fragment to be resumed, so the toolbar icon is live before it is
        // clicked.
        Screen.until { Screen.fragments(activity.supportFragmentManager).any { it is BFFProfileFragment && it.isResumed } }
        Screen.clickId(R.id.rightIcon)
        Screen.await("Terms of Service")
        Screen.click("Terms of Service")
        Screen.until { Screen.fragments(activity.supportFragmentManager).any { it is VDWebView && it.isResumed } }
        val page = Screen.fragment<VDWebView>(activity)
        // The terms page loads from the server's base url with "terms" appended.
        assertEquals(TestServer.server.baseUrl() + "terms", shadowOf(page.binding.webView).lastLoadedUrl)
    }

    @Test
    fun theSavedDarkModeAppliesAtStart() {
        val context = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, before onCreate reads the preference.
        context.getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE).edit().putBoolean(PreferenceKeys.DARK_MODE, true).commit()
        // Calling the application's onCreate again makes it read the saved preference, as it would
        // on a fresh start.
        context.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val activity = AppStart.startFromLauncher()
        // After startup, the activity's configuration has the night bit set.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }
}
