// Stand-in for Firebase Messaging (not served here): a push message holding its data map and optional notification.
package com.google.firebase.messaging

class RemoteMessage(
    val data: Map<String, String> = emptyMap(),
    val notification: Notification? = null,
) {
    class Notification(val title: String? = null, val body: String? = null)

    override fun toString(): String = "RemoteMessage(data=$data)"
}
