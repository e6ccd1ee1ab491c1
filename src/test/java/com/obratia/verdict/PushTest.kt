/*
 * Feeds data-only RemoteMessages straight into a newly created FirebaseMessagingService. It then
 * checks the notifications that Robolectric's NotificationManager shadow records, the preferences
 * the service writes and what the server stores. The first test opens the notification's content
 * intent in MainActivity to see where its deeplink leads.
 */
package com.obratia.verdict

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.obratia.verdict.helper.Util
import com.obratia.verdict.pushServices.firebase.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Written as a getter, so each read returns the notifications posted so far.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    private fun receive(vararg data: Pair<String, String>) =
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(mapOf(*data)))

    @Test
    fun aPushShowsANotificationThatOpensItsLink() {
        TestServer.signIn()
        receive("notificationName" to "EventStarting", "title" to "SFN 301", "displayString" to "The main card starts now", "deeplink" to "obratia://events")
        // Waits instead of asserting at once, because the notification need not be posted yet when
        // onMessageReceived returns.
        TestServer.awaitUntil { notifications.isNotEmpty() }
        val notification = notifications.single()
        assertEquals("SFN 301", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("The main card starts now", notification.extras.getString(Notification.EXTRA_TEXT))

        // savedIntent is the intent the PendingIntent wraps, so MainActivity starts just as a tap
        // on the notification would start it.
        val open = shadowOf(notification.contentIntent).savedIntent
        val activity = Robolectric.buildActivity(MainActivity::class.java, open).setup().get()
        AppStart.settle(1)
        assertEquals(R.id.eventsFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aRefreshedTokenReachesTheServerOnTheNextStart() {
        TestServer.signIn()
        // Only the new token is recorded here; the app's next start is what sends it to the
        // server.
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onNewToken("refreshed-token")
        AppStart.startFromLauncher()
        TestServer.awaitUntil {
            // The first user's stored _deviceToken must become the refreshed token. The read holds
            // the server's monitor, as the setup in startSignedIn does.
            synchronized(TestServer.server) { TestServer.server.data().getJSONArray("users").getJSONObject(0).optString("_deviceToken") } == "refreshed-token"
        }
        // The flag is read with a default of true, so the check fails if it is absent; it must be
        // stored as false once the token is sent.
        assertFalse(context.getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE).getBoolean("onTokenRefresh", true))
    }

    @Test
    fun onlyNamedPushesShowAndNewsPushesCountABadge() {
        // A push without notificationName shows no notification.
        receive("title" to "No name", "deeplink" to "obratia://news")
        receive("notificationName" to "NewArticle", "title" to "News", "deeplink" to "obratia://news")
        TestServer.awaitUntil { notifications.isNotEmpty() }
        assertEquals(listOf("News"), notifications.map { it.extras.getString(Notification.EXTRA_TITLE) })
        // The single news push counts one badge.
        assertEquals(1, context.getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE).getInt("badgeCount", 0))
    }
}
