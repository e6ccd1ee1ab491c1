/*
 * Turns incoming service intents into either an ordered broadcast or a system notification,
 * working on the IntentService worker thread. onHandleIntent acts only when the extras carry
 * "notificationName". sendNotification then sends "ScoreRound" payloads as a
 * "BROADCAST_NOTIFICATION" ordered broadcast and sends every other name to createNotification.
 * createNotification posts a notification that opens MainActivity with the whole payload under
 * "PUSHINFO". The notification and manager fields are set only inside createNotification.
 */
package com.obratia.verdict.pushServices

import android.app.IntentService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.core.app.NotificationCompat
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R

class PushReceiverIntentService : IntentService("PushService") {
    lateinit var notification: NotificationCompat.Builder
    lateinit var manager: NotificationManager

    private val callback = Handler.Callback { false }

    override fun onHandleIntent(intent: Intent?) {
        // Both !! operators throw NullPointerException if the service is started with a null
        // intent or with an intent that has no extras.
        val extras = intent!!.extras
        if (extras!!.getString("notificationName", null) != null) {
            sendNotification(extras)
        }
    }


    private fun sendNotification(extras: Bundle) {

        if (extras.getString("notificationName") == "ScoreRound") {
            val intent = Intent()
            intent.putExtras(extras)
            intent.action = "BROADCAST_NOTIFICATION"
            // No result receiver is given, so the Handler built on the callback has nothing to
            // deliver. The extras also go in as the initial result extras, with -1 as the initial
            // code.
            sendOrderedBroadcast(intent, null, null, Handler(callback), -1, null, extras)
        } else {
            this.createNotification(extras)
        }
    }

    private fun createNotification(extras: Bundle) {
        val displayString = extras.getString("displayString")
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("PUSHINFO", extras)
        val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        notification = NotificationCompat.Builder(this, "verdict_push")
        notification.setContentTitle("Verdict")
        notification.setStyle(NotificationCompat.BigTextStyle().bigText(displayString))
        notification.setContentInfo(displayString)
        notification.setSound(defaultSound)
        notification.setSmallIcon(R.drawable.gavel_xhdpi)
        // The request code is always 1000 and FLAG_CANCEL_CURRENT is set, so each new notification
        // cancels the previous PendingIntent. Only the latest extras reach MainActivity.
        val pIntent = PendingIntent.getActivity(this, 1000, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        notification.setContentIntent(pIntent)
        notification.setAutoCancel(true)
        manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating a channel with an existing id
        // leaves that channel's settings unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel("verdict_push", "Verdict", NotificationManager.IMPORTANCE_DEFAULT))
        }
        // The notification id is always 0, so each new notification replaces the one already
        // shown.
        manager.notify(0, notification.build())
    }


}
