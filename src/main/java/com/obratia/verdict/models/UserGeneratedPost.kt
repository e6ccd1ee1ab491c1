/*
 * Holds one post as a serializable value whose fields all have defaults, so decoding succeeds even
 * when any key is missing.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

/**
 * Tags default to an empty list but reactions default to null, so only reactions need a null
 * check.
 */
@Serializable
data class UserGeneratedPost(
    val id: Int? = null,
    val title: String = "",
    val author: Author? = null,
    val date: String? = null,
    val link: String? = null,
    val imageURL: String? = null,
    val content: String? = null,
    val tags: ArrayList<String> = ArrayList(),
    val commentCount: Int? = null,
    val seekIndex: String? = "",
    val reactions: ArrayList<Reaction>? = null,
    val slug: String? = null,
    val videoURL: String? = null,
    val mediaWidth: Int? = null,
    val mediaHeight: Int? = null
)
