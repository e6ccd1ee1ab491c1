/*
 * Models the session response, keeping only the sessionToken string found under meta.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CreateInquirySessionResponse(val meta: Meta) {
  @JsonClass(generateAdapter = true)
  class Meta(val sessionToken: String)
}
