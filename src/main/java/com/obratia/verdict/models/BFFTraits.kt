/*
 * Nullable trait text and icon; absent keys become empty strings, not null.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class BFFTraits(
    val text: String? = "",
    val iconURL: String? = ""
)
