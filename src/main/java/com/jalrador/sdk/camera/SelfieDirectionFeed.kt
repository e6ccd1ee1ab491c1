/*
 * Analyzer that turns each upright frame into a head direction and publishes it, None included, on
 * the shared conflated channel; the frame is closed even when processing throws.
 */
package com.jalrador.sdk.camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel

class SelfieDirectionFeed @Inject constructor(
  private val selfieProcessor: SelfieProcessor,
  val channel: Channel<SelfiePhoto.Direction>,
) : ImageAnalysis.Analyzer {
  override fun analyze(image: ImageProxy) {
    val direction = try {
      selfieProcessor.process(image.toUprightBitmap())
    } finally {
      image.close()
    }
    channel.trySend(direction)
  }
}
