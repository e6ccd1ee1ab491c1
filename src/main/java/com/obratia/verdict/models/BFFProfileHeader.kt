/*
 * Holds one user's profile header as a serializable value: identity, image URLs, bio, follow
 * counts, an optional belt and karma details.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when any key is missing; only the nullable
 * ones, such as belt or karmaAmount, also accept an explicit null.
 */
@Serializable
data class BFFProfileHeader(
    val userID: Int = 0,
    val isCurrentUser: Boolean = false ,
    val isFollowing: Boolean = false,
    val username: String = "",
    val profileImageURL: String = "",
    val profileImageURLs: ArrayList<String>? = arrayListOf(),
    val bezelImageURL: String = "",
    val backgroundImageURL: String = "",
    val bio: String = "",
    val flagImageURL: String = "",
    val since: String = "",
    val following: Int = 0,
    val followers: Int = 0,
    val friends: Int = 0,
    val belt: BFFBelt? = null,
    val karmaAmount: String? = null,
    val isSubscribedToVerdictPro: Boolean? = false,
    val karmaImageURL: String? = null,
    val bioURL: String = ""
)
