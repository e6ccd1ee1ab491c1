/*
 * Holds one partner's betting odds for a two-fighter bout, with win, KO, submission and decision
 * odds kept as text per fighter.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

/**
 * Decoding needs only partnerID, because every other property has a default that fills in for a
 * missing key.
 */
@Serializable
data class PartnerOdds(
    val partnerID: Int,
    val actionLink: String = "",
    val fighter1ID: Int = 0,
    val fighter1WinOdds: String = "",
    val fighter1KoOdds: String = "",
    val fighter1SubOdds: String = "",
    val fighter1DecOdds: String = "",
    val fighter2ID: Int = 0,
    val fighter2WinOdds: String = "",
    val fighter2KoOdds: String = "",
    val fighter2SubOdds: String = "",
    val fighter2DecOdds: String = "",
    val lastUpdatedTime: Long = 0,
    val imageURL: String = ""
)
