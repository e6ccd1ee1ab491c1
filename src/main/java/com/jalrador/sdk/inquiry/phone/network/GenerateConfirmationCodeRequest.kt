/*
 * Models the request body data.attributes.phoneNumber; create builds all three nested levels from
 * a bare phone number string.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GenerateConfirmationCodeRequest(val data: Data) {
  @JsonClass(generateAdapter = true)
  class Data(val attributes: Attributes)

  @JsonClass(generateAdapter = true)
  class Attributes(val phoneNumber: String)

  companion object {
    fun create(phoneNumber: String) = GenerateConfirmationCodeRequest(Data(Attributes(phoneNumber)))
  }
}
