/*
 * Builds the JSON body {"data":{"attributes":{}}}. Because of the defaults,
 * CreateDatabaseVerificationRequest() alone produces that whole body.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.moshi.JsonClass

// Request body with empty attributes
@JsonClass(generateAdapter = true)
internal class CreateDatabaseVerificationRequest(
    val data: Data = Data(),
) {
    @JsonClass(generateAdapter = true)
    class Data(
        val attributes: Attributes = Attributes(),
    )

    @JsonClass(generateAdapter = true)
    class Attributes
}
