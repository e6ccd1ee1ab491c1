/*
 * Models a request body whose payload sits under data.attributes. Its companion factories each set
 * exactly one attribute and leave the other null.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class UpdateInquiryRequest(val data: Data) {
  @JsonClass(generateAdapter = true)
  class Data(val attributes: Attributes)

  /**
   * Only the attributes that are not null are written.
   */
  @JsonClass(generateAdapter = true)
  class Attributes(val selectedCountryCode: String?, val acceptedPolicies: Boolean?)

  companion object {
    fun createCountryCodeUpdate(countryCode: String) =
      UpdateInquiryRequest(Data(Attributes(selectedCountryCode = countryCode, acceptedPolicies = null)))

    /**
     * Always sets acceptedPolicies to true, never false, and leaves the country code null.
     */
    fun createAcceptedPoliciesUpdate() =
      UpdateInquiryRequest(Data(Attributes(selectedCountryCode = null, acceptedPolicies = true)))
  }
}
