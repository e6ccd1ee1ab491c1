/*
 * Models the request body {"data": {"attributes": {"documentId": "..."}}}. The create function
 * wraps a bare document id in both levels of nesting.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateDocumentVerificationRequest(val data: Data) {
  @JsonClass(generateAdapter = true)
  class Data(val attributes: Attributes)

  @JsonClass(generateAdapter = true)
  class Attributes(val documentId: String)

  companion object {
    fun create(documentId: String) = CreateDocumentVerificationRequest(Data(Attributes(documentId)))
  }
}
