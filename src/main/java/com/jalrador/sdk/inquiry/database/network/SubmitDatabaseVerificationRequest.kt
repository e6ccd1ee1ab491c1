/*
 * Request body whose default form is a data field holding an empty object.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class SubmitDatabaseVerificationRequest(
  public val data: Data = Data()
) {
  @JsonClass(generateAdapter = true)
  public class Data
}
