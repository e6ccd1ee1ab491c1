/*
 * Models the verification-status response and maps its raw status string to one of four Status
 * objects.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UiVerificationStatusResponse(val data: Data) {

  @JsonClass(generateAdapter = true)
  class Data(val attributes: Attributes)

  @JsonClass(generateAdapter = true)
  class Attributes(val status: String)

  sealed class Status {
    object Initiated : Status()
    object Submitted : Status()
    object Passed : Status()
    object Failed : Status()
  }

  /**
   * Matching is exact and case-sensitive, so any other string, including an unknown one, becomes
   * Failed.
   */
  internal fun status(): Status {
    return when (data.attributes.status) {
      "passed" -> Status.Passed
      "initiated" -> Status.Initiated
      "submitted" -> Status.Submitted
      else -> Status.Failed
    }
  }
}
