package com.jalrador.sdk.inquiry.permissions

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Results reach whichever receiver is waiting, whatever instance was used to receive.
 */
class RequestPermissionResult : Channel<Boolean> by channel {

    /**
     * Blocks the calling thread until a receiver takes the value, because the shared channel has
     * no buffer.
     */
    fun sendResults(isGranted: Boolean): ChannelResult<Unit> {
        return channel.trySendBlocking(isGranted)
    }

    companion object {
        // Shared by every instance, so results sent anywhere reach any receiver.
        private val channel = Channel<Boolean>()
    }
}
