/*
 * JSON request body whose nested data object carries no fields.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SubmitUiVerificationRequest(val data: Data = Data()) {

    @JsonClass(generateAdapter = true)
    class Data
}
