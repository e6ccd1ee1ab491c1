/*
 * Waits out a short delay, then turns the next parsed front, back or MRZ side from a shared
 * channel into a JPEG in the app cache and emits that file's path once. The run flow discards one
 * channel element, then checks later ones, skipping None sides.
 */
package com.jalrador.sdk.inquiry.governmentid

import android.content.Context
import android.graphics.Bitmap
import com.squareup.workflow1.Worker
import com.jalrador.sdk.camera.GovernmentIdProcessor
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CountdownCameraWorker @Inject constructor(
    private val context: Context,
    private val channel: Channel<GovernmentIdProcessor.ParsedIdSide>
) : Worker<CountdownCameraWorker.Output> {
    override fun run(): Flow<Output> = flow {
        // Parsed sides are only accepted once the delay job is no longer active.
        val delayJob = withContext(Dispatchers.Default) {
            // Because withContext only returns after its launched children finish, this suspends
            // for the whole delay.
            launch {
                delay(DELAY_MS)
            }
        }
        // The first element received here is dropped and never reaches the loop.
        channel.receive()
        for (side in channel) {
            if (!delayJob.isActive && side != GovernmentIdProcessor.ParsedIdSide.None) {
                val bitmap = when (side) {
                    is GovernmentIdProcessor.ParsedIdSide.Front -> side.bitmap
                    is GovernmentIdProcessor.ParsedIdSide.Back -> side.bitmap
                    is GovernmentIdProcessor.ParsedIdSide.Mrz -> side.bitmap
                    else -> throw NoWhenBranchMatchedException()
                }
                // The millisecond timestamp keeps file names distinct between captures.
                val photoFile = File(
                    context.cacheDir,
                    "persona_government_id_${System.currentTimeMillis()}.jpg"
                )
                // Quality 80 on the 0 to 100 JPEG scale.
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    80,
                    FileOutputStream(photoFile)
                )
                // Returning from the flow ends it after this single emission, so later sides are
                // never read.
                return@flow emit(Output(photoFile.absolutePath))
            }
        }
    }


    class Output(val absolutePath: String)

    companion object {
        /**
         * Delay in milliseconds, so half a second.
         */
        const val DELAY_MS = 500L
    }
}
