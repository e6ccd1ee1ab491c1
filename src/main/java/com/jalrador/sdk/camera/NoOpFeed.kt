/*
 * Overrides analyze to close each frame at once, so the camera keeps delivering frames while parse
 * and the channel stay unused.
 */
package com.jalrador.sdk.camera

import androidx.camera.core.ImageProxy
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel

/**
 * Used for sides that are only captured by hand: frames are dropped and nothing is published.
 */
class NoOpFeed @Inject constructor(
  channel: Channel<GovernmentIdProcessor.ParsedIdSide>,
) : GovernmentIdFeed(channel) {
  override fun parse(image: ImageProxy) = GovernmentIdProcessor.ParsedIdSide.None

  override fun analyze(image: ImageProxy) {
    image.close()
  }
}
