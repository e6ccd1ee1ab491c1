/*
 * Holds one fight's record as an immutable serializable value, where every field except
 * fightNumber (default 0) is nullable and defaults to null, so partly filled entries can be built.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

/**
 * With these defaults, kotlinx.serialization can decode input that omits any of these keys.
 */
@Serializable
data class FightEntry(
    val fighterID: Int? = null,
    val fightNumber: Int = 0,
    val roundNumber: Int? = null,
    val experienceBaseBet: Int? = null,
    val experienceSideBet: Int? = null,
    val fightVictoryTerms: Int? = null,
    val experienceGained: Int? = null,
    val maxPossibleExperienceGained: Int? = null,
    val fighterIDCorrect: Boolean? = null,
    val fightVictoryTermsCorrect: Boolean? = null,
    val roundNumberCorrect: Boolean? = null
)
