/*
 * Holds one serializable record pairing round counts and a percentage with an image URL, flags and
 * an optional ballot model.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

/**
 * Because they have defaults, progressBarColor and fightBallotModel may be absent when decoding.
 */
@Serializable
data class ImportEntries(
    val fighterImageURL: String,
    val fightBallotVictoryTerms: Int,
    val roundNumber : Int,
    val totalRounds: Int,
    val xpBoosted: Int,
    val percent: Double,
    val progressBarColor: String = "",
    val isMissing: Boolean,
    val fightBallotModel: FightBallotModel? = null
)
