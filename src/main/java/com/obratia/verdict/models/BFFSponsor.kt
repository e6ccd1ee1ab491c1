/*
 * Serializable record of four optional fields, each defaulting to null, so omitted keys decode as
 * null.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class BFFSponsor(
    val enabled: Int? = null,
    val name: String? = null,
    val imageURL: String? = null,
    val clickURL: String? = null
)
