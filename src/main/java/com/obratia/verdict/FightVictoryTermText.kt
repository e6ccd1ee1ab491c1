/*
 * Turns numeric victory-term codes into short display labels: result codes go through
 * fightVictoryTerms, and ballot picks are matched here against FightBallotVictoryTerm.
 */
package com.obratia.verdict

import com.obratia.verdict.extensions.fightVictoryTerms

/**
 * Short label of how a finished fight ended, from the fight's result code: 1 DEC, 2 SUB, 3 DRAW,
 * 4 TKO, 5 KO, 6 DQ, 7 NC. Any other code gives "".
 */
fun FightResultVictoryTerm(fightVictoryTerm: Int): String = fightVictoryTerms(fightVictoryTerm)

/**
 * Short label of a picked victory term (FightBallotVictoryTerm): 0 DEC, 1 SUB, 2 KO. Any other
 * code gives "".
 */
fun setFightVictoryTerm(fightVictoryTerm: Int): String {
    // The branches are tried in order against the enum's victoryTerms values, so an unmatched code
    // falls through to the empty label.
    return when (fightVictoryTerm) {
        FightBallotVictoryTerm.DECISION.victoryTerms -> "DEC"
        FightBallotVictoryTerm.SUBMISSION.victoryTerms -> "SUB"
        FightBallotVictoryTerm.KO.victoryTerms -> "KO"
        else -> ""
    }
}
