/*
 * Holds the decoded body of a database verification and maps its raw status string to one of four
 * fixed Status objects.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DatabaseVerificationStatusResponse(
  val data: Data
) {

  internal fun status(): Status {
      // Matching is exact, so any other string, such as "Passed" with a capital letter, yields
      // Failed.
      return when (data.attributes.status) {
        "submitted" -> Status.Submitted
        "initiated" -> Status.Initiated
        "passed" -> Status.Passed
        else -> Status.Failed
      }
  }

  @JsonClass(generateAdapter = true)
  class Data(
    val attributes: Attributes
  )

  @JsonClass(generateAdapter = true)
  class Attributes(
    val status: String
  )

  sealed class Status {
    object Initiated: Status()
    object Submitted: Status()
    object Passed: Status()
    object Failed: Status()
  }
}
