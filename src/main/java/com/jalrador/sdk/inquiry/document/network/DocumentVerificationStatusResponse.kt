/*
 * Holds the parsed status reply as data.attributes.status and maps that raw string onto the sealed
 * Status type.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DocumentVerificationStatusResponse(
  val data: Data,
) {

  @JsonClass(generateAdapter = true)
  class Data(
    val attributes: Attributes,
  )

  @JsonClass(generateAdapter = true)
  class Attributes(
    val status: String,
  )

  sealed class Status {
    object Submitted : Status()
    object Passed : Status()
    object Failed : Status()
  }

  /**
   * Any string other than "submitted", "passed" or "failed" maps to Submitted, so an unrecognised
   * value is treated the same as submitted.
   */
  internal fun status(): Status {
    return when (data.attributes.status) {
      "submitted" -> Status.Submitted
      "passed" -> Status.Passed
      "failed" -> Status.Failed
      else -> Status.Submitted
    }
  }
}
