/*
 * Serializable ad unit settings, and every field has a default, so missing keys still decode.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAd(
    val adUnitID: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val adType: String? = null
)
