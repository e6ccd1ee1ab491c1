/*
 * Models a JSON response holding one main data record plus a list of included records, each
 * carrying an id, a type and attributes.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckVerificationResponse(
    val data: Data,
    val included: List<Data>,
) {
    @JsonClass(generateAdapter = true)
    class Data(
        val id: String,
        val type: String,
        val attributes: Attributes,
    )

    @JsonClass(generateAdapter = true)
    class Attributes(
        val status: String,
        val entityConfidenceReasons: List<String>? = emptyList(),
    )
}
