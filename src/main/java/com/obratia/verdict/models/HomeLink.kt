/*
 * Serializable value of four text fields, each empty when not given.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

/**
 * Defaults let deserialization accept input that omits any field.
 */
@Serializable
data class HomeLink(
    val title: String = "",
    val link: String = "",
    val imageURL: String = "",
    val subtitle: String = ""
)
