package com.obratia.verdict.models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding succeeds when any key is absent.
 */
@Serializable
data class Sponsor(
    val enabled: Int = 0,
    val name: String = "",
    val imageURL: String = "",
    val darkModeImageURL: String = "",
    val clickURL: String = ""
)
