/*
 * Holds a highlight's text, an icon URL, a right icon URL and three color strings for kotlinx
 * serialization.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

/**
 * Keys missing from the input decode to empty strings, while explicit nulls decode as null.
 */
@Serializable
data class Highlight(
    val text: String? = "",
    val iconURL: String? = "",
    val textColor: String? = "",
    val backgroundColor: String? = "",
    val strokeColor: String? = "",
    val rightIconURL: String? = ""
)
