/*
 * Subclasses supply only parse; analyze publishes every result, None included, so readers always
 * hold the newest frame's verdict.
 */
package com.jalrador.sdk.camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import kotlinx.coroutines.channels.Channel

/**
 * Analyzes camera frames and publishes what it finds on the shared parsed side channel.
 */
abstract class GovernmentIdFeed(
  val channel: Channel<GovernmentIdProcessor.ParsedIdSide>,
) : ImageAnalysis.Analyzer {

  protected abstract fun parse(image: ImageProxy): GovernmentIdProcessor.ParsedIdSide

  override fun analyze(image: ImageProxy) {
    val result = try {
      parse(image)
    } finally {
      // Closed even when parse throws, because CameraX delivers no further frame until this one is
      // closed.
      image.close()
    }
    channel.trySend(result)
  }
}
