/*
 * Receives Firebase Cloud Messaging callbacks: it stores refreshed tokens and shows data messages
 * that carry "notificationName" as notifications. createNotification copies the data map into a
 * Bundle under "PUSHINFO" on an intent for MainActivity. For news deeplinks it bumps a badge
 * counter. It then posts the notification from a GlobalScope coroutine after trying to load
 * "imageURL" with Coil. The token, the refresh flag and the badge count share the preferences file
 * named by Util.loginPreference.
 */
package com.obratia.verdict.pushServices.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import com.google.firebase.messaging.RemoteMessage
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.helper.Util
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    private var mBuilder: NotificationCompat.Builder? = null
    private var mNotificationManager: NotificationManager? = null

    companion object {
        val NOTIFICATION_CHANNEL_ID = "10001"
        val TAG = "FirebaseMessagingLog"
    }

    /**
     * Stores the token together with an "onTokenRefresh" flag set to true. apply() writes to disk
     * asynchronously.
     */
    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        val sharedPreferences = getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)
        try {
            val edit = sharedPreferences.edit()
            edit.putBoolean("onTokenRefresh", true)
            edit.putString("fcmToken", refreshedToken)
            edit.apply()
        } catch (e: Exception) {

        }
    }

    /**
     * Every message reaches sendNotification, but nothing is shown unless the data map has
     * "notificationName".
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e(TAG, "remoteMessage: $remoteMessage")
        val data = remoteMessage.data
        if (data.isNotEmpty()) {
            Log.e(TAG, "Data Payload: $data")
        }
        sendNotification(data)
    }

    fun createNotification(extras: Map<String, String>) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val message: String? = extras["displayString"]

        // pass the push notification info through to the main activity
        if (extras.containsKey("notificationName")) {
            val bundle = Bundle()
            for (entry in extras.entries) {
                bundle.putString(entry.key, entry.value)
            }
            intent.putExtra("PUSHINFO", bundle)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes each new payload overwrite the extras of
        // the existing PendingIntent. Tapping an older notification therefore opens MainActivity
        // with the newest payload.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val title: String? = extras["title"]

        // For example, a deeplink of "app/news/42" increments the badge. The count is raised
        // before the image loads, whether or not the notification is posted.
        if (extras.containsKey("deeplink") && extras["deeplink"]?.contains("/news") == true) {
            updateBadgeCount()
        }
        val imageURL: String = extras["imageURL"] ?: ""

        // "Coil" third party library to prefetch an image while setting up the notification to use it
        GlobalScope.launch {
            val bitmap: Bitmap? = getBitmapFromURL(imageURL)

            // The builder is created without a channel id; setChannelId below fills it in before
            // build().
            val builder = NotificationCompat.Builder(this@FirebaseMessagingService)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(false)
                .setSmallIcon(R.drawable.ic_push_gavel)
                .setColor(resources.getColor(R.color.default_grey_950))
                .setContentIntent(pendingIntent)

            // A loaded image uses big-picture style with the message as summary; with no image,
            // the message is shown as big text.
            bitmap?.let {
                builder.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(it)
                        .setSummaryText(message)
                )
            } ?: run {
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
            }

            val manager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created on every notification. Importance is HIGH here, unlike the
            // DEFAULT channel used by PushReceiverIntentService.
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                "NOTIFICATION_CHANNEL_NAME",
                NotificationManager.IMPORTANCE_HIGH
            )
            builder.setChannelId(NOTIFICATION_CHANNEL_ID)
            manager.createNotificationChannel(channel)
            // The notification id is always 0, so a newer notification replaces the one shown.
            manager.notify(0, builder.build())
        }
    }

    /**
     * Suspends until Coil finishes the request. An exception, or a result with no drawable, yields
     * null, which sends the caller to the text-only style.
     */
    private suspend fun getBitmapFromURL(url: String): Bitmap? {
        return try {
            val loader = Coil.imageLoader(this)
            val request = ImageRequest.Builder(this)
                .data(url)
                .build()
            val drawable = loader.execute(request).drawable
            drawable?.toBitmap()
        } catch (e: Exception) {
            null
        }
    }

    private fun sendNotification(extras: Map<String, String>) {

        // Messages without "notificationName" are dropped here. Both branches pass the original
        // map to createNotification.
        if (extras.containsKey("notificationName")) {
            // Check if the notification is a score round notification
            if (extras["notificationName"] == "ScoreRound") {
                val bundle = Bundle()
                for (entry in extras.entries) {
                    bundle.putString(entry.key, entry.value)
                }
                this.createNotification(extras)
            } else {
                this.createNotification(extras)
            }
        }
    }

    // increments by 1 when a user receives a news article notification
    private fun updateBadgeCount() {
        val sharedPreferences: SharedPreferences = getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        // A missing key counts as 0, so the first news notification stores 1.
        val badgeCount = sharedPreferences.getInt("badgeCount", 0) + 1
        edit.putInt("badgeCount", badgeCount)
        edit.apply()
    }
}
