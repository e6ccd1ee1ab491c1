/*
 * Watches the stream of face-direction frames and turns it into one result. That result is either
 * a JPEG of the frame that completes a run of matching frames, or an abort after a long run of
 * frames with no face. The flow ends right after its single emission, so the worker completes.
 * Factory binds the shared context and feed, so only the direction is chosen per capture step.
 */
package com.jalrador.sdk.inquiry.selfie

import android.content.Context
import android.graphics.Bitmap
import com.jalrador.sdk.camera.SelfieDirectionFeed
import com.jalrador.sdk.camera.SelfiePhoto
import com.jalrador.sdk.camera.saveJpeg
import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Captures a selfie once the face has faced [direction] for a few frames in a row, and gives up
 * when no face is seen for a while.
 */
internal class SelfieAnalyzeWorker(
  private val context: Context,
  private val feed: SelfieDirectionFeed,
  private val direction: Selfie.Direction,
) : Worker<SelfieAnalyzeWorker.Output> {

  sealed class Output {
    class Captured(val selfie: Selfie) : Output()
    object Aborted : Output()
  }

  override fun run(): Flow<Output> = flow {
    var matching = 0
    var missing = 0
    for (photo in feed.channel) {
      val bitmap = photo.bitmapFacing(direction)
      // Any frame not facing the wanted way resets the run. For example, with LEFT and frames
      // Left, Left, Center, Left, Left, Left, the count goes 1, 2, 0, 1, 2, 3 and the sixth frame
      // is captured.
      matching = if (bitmap != null) matching + 1 else 0
      // A face turned the wrong way also resets this count, so only consecutive faceless frames
      // can abort.
      missing = if (photo == SelfiePhoto.Direction.None) missing + 1 else 0
      if (bitmap != null && matching >= MATCHING_FRAMES) {
        // The file write runs on the IO dispatcher, and the returned path goes into the selfie.
        val path = withContext(Dispatchers.IO) { bitmap.saveJpeg(context.cacheDir, "selfie") }
        emit(Output.Captured(Selfie(path, direction, Selfie.CaptureMethod.AUTO)))
        return@flow
      }
      if (missing >= MISSING_FRAMES) {
        emit(Output.Aborted)
        return@flow
      }
    }
  }

  private fun SelfiePhoto.Direction.bitmapFacing(direction: Selfie.Direction): Bitmap? = when {
    this is SelfiePhoto.Direction.Center && direction == Selfie.Direction.CENTER -> bitmap
    this is SelfiePhoto.Direction.Left && direction == Selfie.Direction.LEFT -> bitmap
    this is SelfiePhoto.Direction.Right && direction == Selfie.Direction.RIGHT -> bitmap
    else -> null
  }

  /**
   * The same direction counts as the same work, so a re-render that passes a fresh instance keeps
   * the running worker and its counts.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is SelfieAnalyzeWorker && direction == otherWorker.direction

  class Factory @Inject constructor(
    private val context: Context,
    private val selfieDirectionFeed: SelfieDirectionFeed,
  ) {
    fun create(direction: Selfie.Direction) = SelfieAnalyzeWorker(context, selfieDirectionFeed, direction)
  }

  private companion object {
    const val MATCHING_FRAMES = 3
    const val MISSING_FRAMES = 60
  }
}
