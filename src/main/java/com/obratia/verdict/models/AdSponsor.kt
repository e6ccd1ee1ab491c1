/*
 * Serializable sponsor ad settings; absent fields default to disabled, with no image or click URL.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class AdSponsor(
    val enabled: Boolean = false,
    val imageURL: String? = null,
    val clickURL: String? = null
)
