/*
 * Describes one captured selfie. As a data class, two selfies are equal only when path, direction
 * and capture method all match, and list removal relies on that equality.
 */
package com.jalrador.sdk.inquiry.selfie

/**
 * A selfie photo kept in a file until it is uploaded.
 */
data class Selfie(
  val path: String,
  val direction: Direction,
  val captureMethod: CaptureMethod,
) {
  enum class Direction(val key: String) {
    CENTER("center"),
    LEFT("left"),
    RIGHT("right"),
  }

  enum class CaptureMethod(val key: String) {
    MANUAL("manual"),
    AUTO("auto"),
  }
}
