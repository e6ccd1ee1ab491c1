/*
 * Groups one user, fight and event into a single response.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

/**
 * No defaults, so decoding requires all three fields.
 */
@Serializable
data class BFFFightResponse(
    val user: BFFUser,
    val fight: BFFFight,
    val event: BFFEvent
)
