/*
 * Read-only view of a ballot inside a feed entry, returning every field, victory terms included,
 * as a string from the base lookup.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class FightBallotFeedView(dataObject: JSONObject) : DataObject(dataObject) {
    fun fighterID(): String = getKey("fighterID")
    fun fightVictoryTerms(): String = getKey("fightVictoryTerms")
    fun roundNumber(): String = getKey("roundNumber")
    fun experienceSideBet(): String = getKey("experienceSideBet")
    fun experienceBaseBet(): String = getKey("experienceBaseBet")
}
