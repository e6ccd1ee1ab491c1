/*
 * Serializable user record with profile images, ballot placement, optional rank and friendship
 * flags; every property has a default, so decoding accepts input that omits fields.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

/**
 * Rank alone is nullable, defaulting to null when absent.
 */
@Serializable
data class BFFUser(
    val userID: Int = 0,
    val isAuthenticatedUser: Boolean = false,
    val name: String = "",
    val profileImageURL: String = "",
    val profileImageURLs: ArrayList<String> = ArrayList(),
    val numberOfFightBallots: Int = 0,
    val placementPercent: String = "",
    val placementString: String = "",
    val rank: BFFRank? = null,

    // Friendship status
    val isFriend: Boolean = false,
    val isFollowing: Boolean = false,
    val isFollower: Boolean = false,
)
