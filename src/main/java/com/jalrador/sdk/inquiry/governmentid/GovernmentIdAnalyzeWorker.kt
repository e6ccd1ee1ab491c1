/*
 * Turns the results a camera feed publishes on its channel into at most one workflow output per
 * run. Factory picks the feed from the AutoCapture mode. The worker then reads parsed sides until
 * one is recognized. GovernmentIdWorkflow reacts to the output: Detected starts a countdown, while
 * Back goes straight to review with a JPEG already saved. With no feed, the flow finishes without
 * emitting anything.
 */
package com.jalrador.sdk.inquiry.governmentid

import android.content.Context
import com.jalrador.sdk.camera.GovernmentIdBarcodePdf417Feed
import com.jalrador.sdk.camera.GovernmentIdFeed
import com.jalrador.sdk.camera.GovernmentIdFrontFeed
import com.jalrador.sdk.camera.GovernmentIdFrontOrBackFeed
import com.jalrador.sdk.camera.GovernmentIdProcessor.ParsedIdSide
import com.jalrador.sdk.camera.saveJpeg
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdWorkflow.Screen.CameraScreen.AutoCapture
import com.jalrador.sdk.inquiry.governmentid.network.Id
import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Waits for the camera screen's feed to find the side being captured. A side whose barcode was read
 * is captured at once; otherwise the finding starts a countdown.
 */
internal class GovernmentIdAnalyzeWorker(
  private val context: Context,
  private val feed: GovernmentIdFeed?,
  private val autoCapture: AutoCapture,
  private val side: GovernmentId.Side,
  private val type: Id.Type,
) : Worker<GovernmentIdAnalyzeWorker.Output> {

  /**
   * Detected carries no image. Back carries a photo already written to the cache directory
   * together with its raw extraction.
   */
  sealed class Output {
    object Detected : Output()
    class Back(val governmentId: GovernmentId) : Output()
  }

  override fun run(): Flow<Output> = flow {
    // AutoCapture.None gives a null feed, so the flow completes at once with no output.
    val channel = feed?.channel ?: return@flow
    // The first result on the channel is taken and dropped before the loop starts inspecting
    // results.
    channel.receive()
    // The flow ends on the first recognized side. If the channel closes before that, the loop
    // exits and the flow completes with no output.
    for (parsed in channel) {
      when (parsed) {
        is ParsedIdSide.Back -> {
          val extraction = parsed.rawExtraction
          if (extraction != null) {
            // The bitmap is encoded and written on the IO dispatcher, so the file work runs off
            // the thread collecting the flow.
            val path = withContext(Dispatchers.IO) { parsed.bitmap.saveJpeg(context.cacheDir, "government_id") }
            emit(Output.Back(GovernmentId(path, side, type, GovernmentId.CaptureMethod.AUTO, extraction)))
          } else {
            // A back seen without an extraction is treated like any detection and goes through the
            // countdown.
            emit(Output.Detected)
          }
          return@flow
        }
        is ParsedIdSide.Front, is ParsedIdSide.Mrz -> {
          emit(Output.Detected)
          return@flow
        }
        // An unrecognized frame is ignored, and the loop waits for the next result.
        ParsedIdSide.None -> Unit
      }
    }
  }

  /**
   * Type and feed are left out of the comparison. A new worker with the same autoCapture and side
   * therefore keeps the running flow instead of restarting it.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is GovernmentIdAnalyzeWorker && autoCapture == otherWorker.autoCapture && side == otherWorker.side

  class Factory @Inject constructor(
    private val context: Context,
    private val governmentIdFrontFeed: GovernmentIdFrontFeed,
    private val governmentIdBarcodePdf417Feed: GovernmentIdBarcodePdf417Feed,
    private val governmentIdFrontOrBackFeed: GovernmentIdFrontOrBackFeed,
  ) {
    /**
     * Each AutoCapture mode maps to its injected feed. None maps to no feed at all, which makes
     * run() emit nothing.
     */
    fun create(autoCapture: AutoCapture, side: GovernmentId.Side, type: Id.Type) = GovernmentIdAnalyzeWorker(
      context,
      when (autoCapture) {
        AutoCapture.Front -> governmentIdFrontFeed
        AutoCapture.Barcode -> governmentIdBarcodePdf417Feed
        AutoCapture.FrontOrBack -> governmentIdFrontOrBackFeed
        AutoCapture.None -> null
      },
      autoCapture,
      side,
      type,
    )
  }
}
