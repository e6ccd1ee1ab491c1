/*
 * Models the contact-support request body as a data → attributes envelope holding a name, email
 * address and comment; create builds all three layers in one call.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ContactSupportRequest(val data: Data) {
  @JsonClass(generateAdapter = true)
  class Data(val attributes: Attributes)

  @JsonClass(generateAdapter = true)
  class Attributes(val name: String, val emailAddress: String, val comment: String)

  companion object {
    fun create(name: String, emailAddress: String, comment: String) =
      ContactSupportRequest(Data(Attributes(name, emailAddress, comment)))
  }
}
