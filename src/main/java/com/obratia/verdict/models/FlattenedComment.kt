/*
 * Serializable record pairing a Comment with an integer depth.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class FlattenedComment(
    val comment: Comment,
    val depth: Int
)
