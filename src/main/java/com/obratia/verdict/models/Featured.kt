/*
 * Serializable model holding a background color string, defaulting to a hex value.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class Featured(
    val backgroundColor: String = "#1F2937"
)
