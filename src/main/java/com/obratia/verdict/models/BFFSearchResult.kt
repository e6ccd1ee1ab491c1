/*
 * Holds one serializable search result: text, image URLs, an optional type and an optional
 * BFFAction.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

/**
 * Fields missing from the input decode to their defaults: null for type and action, and empty
 * strings for the rest.
 */
@Serializable
data class BFFSearchResult(
    val type: String? = null,
    val leftImageURL: String? = "",
    val title: String? = "",
    val subTitle: String? = "",
    val aboveTitle: String? = "",
    val aboveTitleIconURL: String? = "",
    val action: BFFAction? = null,
)
