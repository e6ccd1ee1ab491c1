/*
 * A kotlinx-serializable record of integer ballot fields; experienceGained is nullable and
 * defaults to zero when absent during decoding.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class FightBallotModel(
        val fighterID: Int,
        val fightNumber: Int,
        val roundNumber: Int,
        val experienceBaseBet: Int,
        val experienceSideBet: Int,
        val fightVictoryTerms: Int,
        val experienceGained: Int? = 0
) {}
