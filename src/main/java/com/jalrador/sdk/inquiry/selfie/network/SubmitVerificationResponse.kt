/*
 * Holds the id that the server returns in the data object of a verification response.
 */
package com.jalrador.sdk.inquiry.selfie.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubmitVerificationResponse(val data: Data) {
  @JsonClass(generateAdapter = true)
  class Data(val id: String)
}
