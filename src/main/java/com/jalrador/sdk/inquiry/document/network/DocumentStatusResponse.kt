/*
 * Models the status payload data.attributes.status and turns its string into a Status object.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DocumentStatusResponse(
  val data: Data,
) {

  @JsonClass(generateAdapter = true)
  class Data(
    val attributes: Attributes
  )

  @JsonClass(generateAdapter = true)
  class Attributes(
    val status: String
  )

  /**
   * Matching is exact and case-sensitive; any other string, for example "pending", falls back to
   * Submitted.
   */
  internal fun status() =
    when (data.attributes.status) {
      "submitted" -> {
        Status.Submitted
      }
      "errored" -> {
        Status.Errored
      }
      "processed" -> {
        Status.Processed
      }
      else -> {
        Status.Submitted
      }
    }

  internal sealed class Status {
    object Submitted : Status()
    object Errored : Status()
    object Processed : Status()
  }
}
