/*
 * Request body for creating a verification: a data object wrapping empty attributes, written
 * through Moshi-generated adapters.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateVerificationRequest(
    val data: Data = Data()
) {
    @JsonClass(generateAdapter = true)
    class Data(
        val attributes: Attributes = Attributes()
    )

    @JsonClass(generateAdapter = true)
    class Attributes
}
