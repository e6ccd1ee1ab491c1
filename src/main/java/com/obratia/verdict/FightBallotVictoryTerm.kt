/*
 * Lists the ways a fight is won, with int codes 0 to 2.
 */
package com.obratia.verdict

enum class FightBallotVictoryTerm(val victoryTerms: Int) {
    DECISION(0),
    SUBMISSION(1),
    KO(2)
}
