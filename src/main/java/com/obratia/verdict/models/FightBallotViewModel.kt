/*
 * Exposes a ballot JSON object as strings via the DataObject base's getKey, with three correctness
 * flags read straight from the wrapped JSONObject.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class FightBallotViewModel(dataObject: JSONObject) : DataObject(dataObject) {

    private var eventID = ""
    private var fightNumber = ""
    private var fightVictoryTerms = ""
    private var roundNumber = "-1"
    private var experienceSideBet = "0"
    private var fighterID = ""

    fun userID(): String {
        return super.getKey ("userID")
    }

    fun fighterID(): String {
        return super.getKey ("fighterID")
    }

    fun fightVictoryTerms(): String {
        return super.getKey ("fightVictoryTerms")
    }

    fun roundNumber(): String {
        return super.getKey ("roundNumber")
    }

    fun experienceSideBet(): String {
        return super.getKey ("experienceSideBet")
    }

    fun experienceBaseBet(): String {
        return super.getKey ("experienceBaseBet")
    }

    fun experienceGained (): String {
        return super.getKey ("experienceGained")
    }

    /**
     * optBoolean falls back to false, so an absent or unconvertible value reads as false; despite
     * the nullable type, null is never returned, and the two flags below behave the same.
     */
    fun fighterIDCorrect (): Boolean? {
        return getDataObject ().optBoolean("fighterIDCorrect", false)
    }

    fun fightVictoryTermsCorrect (): Boolean? {
        return getDataObject ().optBoolean("fightVictoryTermsCorrect", false)
    }

    fun roundNumberCorrect (): Boolean? {
        return getDataObject ().optBoolean("roundNumberCorrect", false)
    }

    /**
     * The string "-1" marks a ballot without a round; any other value, e.g. "3", counts as having
     * one.
     */
    fun hasRoundNumber (): Boolean {
        return super.getKey ("roundNumber") != "-1"
    }

    fun eventID(): String {
        return super.getKey ("eventID")
    }

    fun fightNumber(): String {
        return super.getKey ("fightNumber")
    }

}
