/*
 * Namespace for the direction result into which selfie frames are classified before it is sent
 * over the direction channel.
 */
package com.jalrador.sdk.camera

import android.graphics.Bitmap

object SelfiePhoto {
  /**
   * Which way the face in a frame is turned, with the frame itself when a face was found.
   */
  sealed class Direction {
    object None : Direction()
    class Center(val bitmap: Bitmap) : Direction()
    class Left(val bitmap: Bitmap) : Direction()
    class Right(val bitmap: Bitmap) : Direction()
  }
}
