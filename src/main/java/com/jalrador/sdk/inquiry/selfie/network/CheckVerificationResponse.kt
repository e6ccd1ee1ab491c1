/*
 * Models the JSON body returned when checking a selfie verification, exposing its id and an
 * attributes.status string.
 */
package com.jalrador.sdk.inquiry.selfie.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckVerificationResponse(val data: Data) {
  @JsonClass(generateAdapter = true)
  class Data(val id: String, val attributes: Attributes)

  @JsonClass(generateAdapter = true)
  class Attributes(val status: String)
}
