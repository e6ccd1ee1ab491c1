/*
 * Wraps one ballot's JSON. Its picks are exposed as strings through DataObject's getKey, and its
 * correctness flags through optBoolean.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.models.DataObject

import org.json.JSONObject

class TournamentEntryBallot(dataObject: JSONObject) : DataObject(dataObject) {
    fun fighterID(): String {
        return super.getKey("fighterID")
    }

    fun fightNumber(): String {
        return super.getKey("fightNumber")
    }

    fun roundNumber(): String {
        return super.getKey("roundNumber")
    }

    fun experienceSideBet(): String {
        return super.getKey("experienceSideBet")
    }

    fun fightVictoryTerms(): String {
        return super.getKey("fightVictoryTerms")
    }

    /**
     * optBoolean yields false when the key is missing, so an unscored pick reads the same as an
     * incorrect one, unlike TournamentEntry.fighterIDCorrect, which returns null.
     */
    fun fighterIDCorrect(): Boolean {
        return dataObject.optBoolean("fighterIDCorrect")
    }

    fun fightVictoryTermsCorrect(): Boolean {
        return dataObject.optBoolean("fightVictoryTermsCorrect")
    }

    fun roundNumberCorrect(): Boolean {
        return dataObject.optBoolean("roundNumberCorrect")
    }
}
