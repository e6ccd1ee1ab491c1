/*
 * Builds the JSON body {"data":{"attributes":{...}}} from a form's values.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateDatabaseVerificationRequest(val data: Data) {
  @JsonClass(generateAdapter = true)
  class Data(val attributes: Map<String, String>)

  companion object {
    /**
     * The country code goes in last, so it replaces any field of the same name.
     */
    fun create(form: DatabaseForm) =
      UpdateDatabaseVerificationRequest(Data(form.fields + ("countryCode" to form.countryCode)))
  }
}
