/*
 * Frame helpers: one turns a camera frame into an upright bitmap, the other writes a bitmap as a
 * JPEG file and returns its path.
 */
package com.jalrador.sdk.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.ImageProxy
import java.io.File
import java.io.FileOutputStream

internal fun ImageProxy.toUprightBitmap(): Bitmap {
  val bitmap = toBitmap()
  val rotation = imageInfo.rotationDegrees
  // With no rotation the decoded bitmap is returned as is, which skips a copy.
  if (rotation == 0) return bitmap
  val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
  // A rotation of 90 turns a 640x480 frame into a 480x640 bitmap; filtering smooths the result.
  return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

internal fun Bitmap.saveJpeg(directory: File, prefix: String): String {
  val file = File(directory, "${prefix}_${System.currentTimeMillis()}.jpg")
  // Quality 80 of 100; use closes the stream even when compress throws.
  FileOutputStream(file).use { compress(Bitmap.CompressFormat.JPEG, 80, it) }
  return file.absolutePath
}
