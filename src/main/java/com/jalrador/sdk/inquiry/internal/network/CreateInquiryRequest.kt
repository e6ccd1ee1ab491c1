/*
 * Models the create-inquiry request body as a data → attributes envelope; templateId and
 * environment are required while referenceId, accountId, note and fields may be null.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CreateInquiryRequest(val data: Data) {
  @JsonClass(generateAdapter = true)
  class Data(val attributes: Attributes)

  @JsonClass(generateAdapter = true)
  class Attributes(
    val templateId: String,
    val environment: String,
    val referenceId: String?,
    val accountId: String?,
    val note: String?,
    val fields: Map<String, Any>?,
  )
}
