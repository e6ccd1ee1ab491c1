/*
 * Holds one fight as a serializable record whose fields all have defaults, so
 * kotlinx.serialization can decode payloads that omit any of them; the status flags read the
 * integer fightStatus.
 */
package com.obratia.verdict.models

import com.obratia.verdict.FightStatus
import kotlinx.serialization.Serializable

@Serializable
data class BFFFight(
    val eventID: Int? = null,
    val eventType: Int? = null,
    val fightNumber: Int? = null,
    val fightStatus: Int? = null,
    val fightVictor: Int? = null,
    val fightVictoryTerms: Int? = null,
    val fightType: Int? = null,
    val fighter1: BFFFighter = BFFFighter(),
    val fighter2: BFFFighter = BFFFighter(),
    val roundsCount: Int? = null,
    val lastRound: Int? = null,
    val fightSponsor: BFFSponsor? = null,
    val sponsor: BFFSponsor? = null,
) {
    /**
     * Compares against the enum ordinal, so reordering FightStatus constants changes which integer
     * counts as live.
     */
    val isLive: Boolean
        get() = fightStatus == FightStatus.LIVE.ordinal

    val isUpcoming: Boolean
        get() = fightStatus == FightStatus.UPCOMING.ordinal

    /**
     * A null fightStatus, or one matching none of these ordinals, leaves all three flags false.
     */
    val hasPast: Boolean
        get() = fightStatus == FightStatus.PAST.ordinal
}
