/*
 * Turns the direction feed into Found and NotFound events, and drops repeats that arrive within
 * 250 ms of the last emission. Checks happen only when a frame arrives, so a stalled feed emits
 * nothing.
 */
package com.jalrador.sdk.inquiry.selfie

import com.jalrador.sdk.camera.SelfieDirectionFeed
import com.jalrador.sdk.camera.SelfiePhoto
import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reports whether a face is in front of the camera, on every change and at least every
 * [REPEAT_MS] while it stays the same.
 */
internal class SelfieDetectWorker @Inject constructor(
  private val selfieDirectionFeed: SelfieDirectionFeed,
) : Worker<SelfieDetectWorker.Output> {

  sealed class Output {
    object Found : Output()
    object NotFound : Output()
  }

  override fun run(): Flow<Output> = flow {
    var last: Output? = null
    var lastAt = 0L
    for (photo in selfieDirectionFeed.channel) {
      val output = if (photo == SelfiePhoto.Direction.None) Output.NotFound else Output.Found
      val now = System.currentTimeMillis()
      // Example: Found at 0 ms is emitted, Found at 100 ms is skipped, Found at 260 ms is emitted,
      // and NotFound at 300 ms is emitted because the value changed.
      if (output != last || now - lastAt >= REPEAT_MS) {
        last = output
        lastAt = now
        emit(output)
      }
    }
  }

  private companion object {
    const val REPEAT_MS = 250L
  }
}
