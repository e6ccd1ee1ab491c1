/*
 * Serializable pick: an image URL plus a nullable correctness flag, both optional when decoding.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class BFFPickEntry(
    val imageURL: String = "",
    val isCorrect: Boolean? = null
)
