/*
 * Serializable list of BFFUser entries; users has no default, so decoding requires that field.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class ChallengeFriendResponse (
    val users: ArrayList<BFFUser>,
)
