/*
 * Holds one event in a form kotlinx.serialization can decode, with its fights, sponsor, reactions
 * and an optional user nested as other model types.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input that omits a key still decodes, getting 0, "", false,
 * null or an empty list in its place.
 */
@Serializable
data class BFFEvent(
    val eventID: Int = 0,
    val eventAssociation: String = "",
    val eventTitle: String = "",
    val eventShortTitle: String = "",
    val eventDate: Long = 0,
    val eventStatus: Int = 0,
    val eventActive: Int = 0,
    val eventSponsorEnabled: Int = 0,
    val eventSponsorName: String = "",
    val eventSponsorImageURL: String = "",
    val eventSponsorClickURL: String = "",
    val eventType: Int = 0,
    val numberOfFights: Int = 0,
    val user: BFFUser? = null,
    val fights: ArrayList<BFFFight> = arrayListOf(),
    val eventSponsor: BFFSponsor? = null,
    val reactions: ArrayList<Reaction> = arrayListOf(),
    val reducedXP: Boolean = false
)
