/*
 * Holds an author's profile fields, decoded with kotlinx.serialization; every field has a default,
 * so any key may be absent.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

/**
 * name defaults to an empty string but still accepts an explicit null.
 */
@Serializable
data class Author(
    val userID: Int? = null,
    val name: String? = "",
    val profileImageURL: String = "",
    val profileImageURLs: ArrayList<String> = arrayListOf(),
    val rankLevel: Int? = null,
    val rankName: String? = null,
    val patreonType: Int? = null,
    val isOfficial: Boolean = false
)
