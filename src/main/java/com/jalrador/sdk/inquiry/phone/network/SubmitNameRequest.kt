/*
 * Models the request body {"data": {"attributes": {"nameFirst": ..., "nameLast": ...}}}, in which
 * both names are required strings.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubmitNameRequest(val data: Data) {
  @JsonClass(generateAdapter = true)
  class Data(val attributes: Attributes)

  @JsonClass(generateAdapter = true)
  class Attributes(val nameFirst: String, val nameLast: String)
}
