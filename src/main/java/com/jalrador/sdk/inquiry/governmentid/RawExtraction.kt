package com.jalrador.sdk.inquiry.governmentid

import com.squareup.moshi.JsonClass

/**
 * Data read from the ID on the device, such as its barcode or machine readable zone.
 */
@JsonClass(generateAdapter = true)
class RawExtraction(val type: String, val value: String)
