/*
 * Every instance delegates to one companion channel, so the instance created in the launcher
 * callback reaches receivers holding other instances.
 */
package com.jalrador.sdk.inquiry.permissions

import android.net.Uri
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking

class DocumentSelectLauncherResult : Channel<Uri?> by channel {
    /**
     * The channel is a rendezvous channel, so trySendBlocking blocks the caller until a receiver
     * takes the Uri or the channel closes.
     */
    fun sendDocument(uri: Uri?) = channel.trySendBlocking(uri)

    companion object {
        private val channel = Channel<Uri?>()
    }
}
