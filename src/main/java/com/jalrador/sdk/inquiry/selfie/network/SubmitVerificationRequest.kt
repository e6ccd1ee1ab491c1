/*
 * Describes the submit-verification request body: by default Moshi writes a data object wrapping
 * empty attributes.
 */
package com.jalrador.sdk.inquiry.selfie.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SubmitVerificationRequest(val data: Data = Data()) {

  @JsonClass(generateAdapter = true) class Data(val attributes: Attributes = Attributes())

  @JsonClass(generateAdapter = true) class Attributes
}
