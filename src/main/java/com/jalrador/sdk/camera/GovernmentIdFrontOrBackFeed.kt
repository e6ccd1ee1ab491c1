/*
 * Feed that reports a back side from a PDF417 barcode, or as a back without data when the frame is
 * merely in focus.
 */
package com.jalrador.sdk.camera

import androidx.camera.core.ImageProxy
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel

class GovernmentIdFrontOrBackFeed @Inject constructor(
  private val governmentIdProcessor: GovernmentIdProcessor,
  channel: Channel<GovernmentIdProcessor.ParsedIdSide>,
) : GovernmentIdFeed(channel) {
  override fun parse(image: ImageProxy) = governmentIdProcessor.frontOrBack(image.toUprightBitmap())
}
