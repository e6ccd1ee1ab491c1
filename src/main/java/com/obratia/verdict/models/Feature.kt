/*
 * Serializable flag that reads as disabled when the field is absent.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class Feature(
    val enabled: Boolean = false
)
