/*
 * Serializable payload with a comment list and optional title, both defaulted.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class CommentResponse(
    val comments: ArrayList<Comment> = arrayListOf(),
    val title: String? = null
)
