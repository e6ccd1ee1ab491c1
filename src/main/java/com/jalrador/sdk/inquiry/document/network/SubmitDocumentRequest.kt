/*
 * Request body holding a single field-less Data, built by default when not given.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SubmitDocumentRequest(
    val data: Data = Data(),
) {
    @JsonClass(generateAdapter = true)
    class Data
}
