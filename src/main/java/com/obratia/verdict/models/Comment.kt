/*
 * Holds one comment as a serializable tree node, with replies nested in children and mutable view
 * state alongside.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from decoded input; the vars change in place.
 */
@Serializable
data class Comment(
    val id: Int,
    val author: Author,
    val createdAt: String,
    val updatedAt: String,
    val content: String,
    val children: List<Comment>,
    var isExpanded: Boolean = true,
    val reactions: ArrayList<Reaction>? = null,
    var depth: Int = 0,
    var seekIndex: Int = 0,

)
