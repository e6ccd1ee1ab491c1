/*
 * Runs blocking ML Kit face detection on a bitmap, meant for the analysis thread, and maps the
 * result to a SelfiePhoto.Direction that keeps the frame.
 */
package com.jalrador.sdk.camera

import android.graphics.Bitmap
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import javax.inject.Inject

/**
 * Classifies an upright front camera frame by the head turn of the one face that fills enough of it.
 */
class SelfieProcessor @Inject constructor() {
  private val faceDetector by lazy { FaceDetection.getClient() }

  fun process(bitmap: Bitmap): SelfiePhoto.Direction {
    val faces = Tasks.await(faceDetector.process(InputImage.fromBitmap(bitmap, 0)))
    // Zero faces, or more than one, give None.
    val face = faces.singleOrNull() ?: return SelfiePhoto.Direction.None
    // The face box must be at least a quarter of the frame width, e.g. 120 px of a 480 px frame.
    if (face.boundingBox.width() < bitmap.width * MIN_FACE_FRACTION) return SelfiePhoto.Direction.None
    val yaw = face.headEulerAngleY
    return when {
      // Yaw above 25 counts as Left and below -25 as Right; from -10 to 10 it counts as Center,
      // and the bands between, e.g. 15, give None.
      yaw > TURNED_DEGREES -> SelfiePhoto.Direction.Left(bitmap)
      yaw < -TURNED_DEGREES -> SelfiePhoto.Direction.Right(bitmap)
      yaw in -CENTER_DEGREES..CENTER_DEGREES -> SelfiePhoto.Direction.Center(bitmap)
      else -> SelfiePhoto.Direction.None
    }
  }

  companion object {
    private const val MIN_FACE_FRACTION = 0.25f
    private const val CENTER_DEGREES = 10f
    private const val TURNED_DEGREES = 25f
  }
}
