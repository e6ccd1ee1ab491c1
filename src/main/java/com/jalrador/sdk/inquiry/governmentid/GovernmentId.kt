/*
 * Pairs a captured image file with its side, document type and capture method. rawExtraction
 * defaults to null and, in the shown code, is filled only by GovernmentIdAnalyzeWorker for a back
 * whose extraction was found.
 */
package com.jalrador.sdk.inquiry.governmentid

import com.jalrador.sdk.inquiry.governmentid.network.Id

/**
 * A photographed side of an ID, kept in a file until it is uploaded.
 */
data class GovernmentId(
  val filePath: String,
  val side: Side,
  val photoType: Id.Type,
  val captureMethod: CaptureMethod,
  val rawExtraction: RawExtraction? = null,
) {
  enum class Side(val key: String) {
    FRONT("front"),
    BACK("back"),
    PASSPORT_SIGNATURE("passportSignature"),
  }

  enum class CaptureMethod(val key: String) {
    MANUAL("manual"),
    AUTO("auto"),
  }
}
