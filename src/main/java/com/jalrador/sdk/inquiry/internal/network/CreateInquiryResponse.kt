/*
 * Models the create-inquiry response, keeping only the id string found under data.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CreateInquiryResponse(val data: Data) {
  @JsonClass(generateAdapter = true)
  class Data(val id: String)
}
