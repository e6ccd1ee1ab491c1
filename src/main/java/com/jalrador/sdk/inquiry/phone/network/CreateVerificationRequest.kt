package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonClass

/**
 * It serializes to this format:
 * ```
 * {
 *   "data": {
 *     "attributes": {
 *       "countryCode": "US"
 *     }
 *   }
 * }
 * ```
 */
@JsonClass(generateAdapter = true)
public class CreateVerificationRequest(
  public val data: Data = Data(),
) {
  /**
   * Every level has a default, so CreateVerificationRequest() serializes to the JSON above with
   * countryCode "US".
   */
  @JsonClass(generateAdapter = true)
  public class Data(
    public val attributes: Attributes = Attributes(),
  )

  @JsonClass(generateAdapter = true)
  public class Attributes(
    /**
     * This is the ISO 3166-1 alpha-2 country code.
     */
    public val countryCode: String = "US",
  )
}
