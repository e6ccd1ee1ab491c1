/*
 * Declares a response type with no fields and a Moshi-generated adapter.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class UpdateVerificationResponse
