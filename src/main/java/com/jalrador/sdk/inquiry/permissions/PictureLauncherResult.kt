/*
 * Every instance shares one companion channel of picture success flags, so the callback's new
 * instance reaches existing receivers.
 */
package com.jalrador.sdk.inquiry.permissions

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking

class PictureLauncherResult : Channel<Boolean> by channel {
    /**
     * The channel has no buffer, so this blocks the caller until a receiver takes the flag.
     */
    fun sendStatus(isSuccess: Boolean) = channel.trySendBlocking(isSuccess)

    companion object {
        private val channel = Channel<Boolean>()
    }
}
