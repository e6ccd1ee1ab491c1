/*
 * Public request body with one field, a field-less Data created by default when omitted.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubmitDocumentVerificationRequest(
  val data: Data = Data(),
) {
  @JsonClass(generateAdapter = true)
  class Data
}
