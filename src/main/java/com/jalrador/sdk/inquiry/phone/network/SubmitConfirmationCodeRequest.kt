/*
 * Holds the request body for submitting a confirmation code, nested as data, then attributes, then
 * confirmationCode. create builds the full nesting from one code string.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class SubmitConfirmationCodeRequest(
  public val data: Data
) {
  @JsonClass(generateAdapter = true)
  public class Data(
    public val attributes: Attributes
  )

  @JsonClass(generateAdapter = true)
  public class Attributes(
    public val confirmationCode: String
  )

  public companion object {
    public fun create(
      confirmationCode: String
    ): SubmitConfirmationCodeRequest = SubmitConfirmationCodeRequest(
        data = Data(
            Attributes(confirmationCode)
        )
    )
  }
}
