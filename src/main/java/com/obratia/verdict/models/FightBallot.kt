/*
 * Holds one user's pick for a fight (fighter, victory terms, round, side bet) plus scoring
 * results, and fills itself from JSON, two other model types, or a poll response. Negative victory
 * terms act as the unset marker, and hasMissingValue decides whether enough has been chosen. The
 * setters, and loadFightBallot, update the pick fields only, while the scoring fields are filled
 * only by the JSON and FightEntry constructors, so toString serializes whatever mix of the two the
 * object currently holds.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class FightBallot : DataObject {
    private var eventID: String = ""
    private var fightNumber: String = ""
    /**
     * -1 means no victory terms chosen; hasMissingValue tests for a negative value.
     */
    private var fightVictoryTerms: Int = -1
    private var roundNumber: String = "-1"
    private var experienceSideBet: String = "0"
    private var fighterID: String = ""
    private var experienceGained: Int = 0
    private var maxPossibleExperienceGained: Int = 0
    private var fighterIDCorrect: Boolean = false
    private var fightVictoryTermsCorrect: Boolean = false
    private var roundNumberCorrect: Boolean = false
    
    constructor() : super()
    
    /**
     * maxPossibleExperienceGained is not included in this JSON text.
     */
    override fun toString(): String {
        return JSONObject(mapOf(
            "eventID" to eventID,
            "fightNumber" to fightNumber,
            "fightVictoryTerms" to fightVictoryTerms,
            "roundNumber" to roundNumber,
            "experienceSideBet" to experienceSideBet,
            "experienceGained" to experienceGained,
            "fighterIDCorrect" to fighterIDCorrect,
            "fightVictoryTermsCorrect" to fightVictoryTermsCorrect,
            "roundNumberCorrect" to roundNumberCorrect,
            "fighterID" to fighterID
        )).toString()
    }
    
    constructor(
        eventID: String,
        fightNumber: String,
        fightVictoryTerms: Int,
        roundNumber: String,
        experienceSideBet: String,
        fighterID: String
    ) : super() {
        this.eventID = eventID
        this.fightNumber = fightNumber
        this.fighterID = fighterID
        this.fightVictoryTerms = fightVictoryTerms
        this.roundNumber = roundNumber
        this.experienceSideBet = experienceSideBet
    }
    
    constructor(dataObject: JSONObject) : super(dataObject) {
        eventID = dataObject.optString("eventID", "")
        fightNumber = dataObject.optString("fightNumber", "")
        fightVictoryTerms = dataObject.optInt("fightVictoryTerms", -1)
        // With no fallback given, a missing key yields an empty string here, not the field's "-1"
        // default.
        roundNumber = dataObject.optString("roundNumber")
        experienceSideBet = dataObject.optString("experienceSideBet")
        fighterID = dataObject.optString("fighterID", "")
        fighterIDCorrect = dataObject.optBoolean("fighterIDCorrect")
        fightVictoryTermsCorrect = dataObject.optBoolean("fightVictoryTermsCorrect")
        roundNumberCorrect = dataObject.optBoolean("roundNumberCorrect")
        experienceGained = dataObject.optInt("experienceGained", 0)
        maxPossibleExperienceGained = dataObject.optInt("maxPossibleExperienceGained", 0)
    }
    
    constructor(eventID: String, fightBallotModel: FightBallotModel) : super() {
        this.eventID = eventID
        fightNumber = fightBallotModel.fightNumber.toString()
        fighterID = fightBallotModel.fighterID.toString()
        fightVictoryTerms = fightBallotModel.fightVictoryTerms
        roundNumber = fightBallotModel.roundNumber.toString()
        experienceSideBet = fightBallotModel.experienceSideBet.toString()
    }
    
    constructor(eventID: String, fightEntry: FightEntry) : super() {
        this.eventID = eventID
        fightNumber = fightEntry.fightNumber.toString()
        fighterID = fightEntry.fighterID.toString()
        // Null fields on the entry fall back to the same defaults the fields start with.
        fightVictoryTerms = fightEntry.fightVictoryTerms ?: -1
        roundNumber = fightEntry.roundNumber.toString()
        experienceSideBet = fightEntry.experienceSideBet.toString()
        experienceGained = fightEntry.experienceGained ?: 0
        maxPossibleExperienceGained = fightEntry.maxPossibleExperienceGained ?: 0
        fighterIDCorrect = fightEntry.fighterIDCorrect ?: false
        fightVictoryTermsCorrect = fightEntry.fightVictoryTermsCorrect ?: false
        roundNumberCorrect = fightEntry.roundNumberCorrect ?: false
    }
    
    fun fighterIDCorrect(): Boolean = fighterIDCorrect
    fun fightVictoryTermsCorrect(): Boolean = fightVictoryTermsCorrect
    fun roundNumberCorrect(): Boolean = roundNumberCorrect
    fun roundNumber(): String = roundNumber
    fun experienceGained(): Int = experienceGained
    fun experienceSideBet(): String = experienceSideBet
    fun fighterID(): String = fighterID
    fun fightVictoryTerms(): Int = fightVictoryTerms
    fun fightNumber(): String = fightNumber
    fun eventID(): String = eventID
    
    fun setRoundNumber(roundNumber: String) {
        this.roundNumber = roundNumber
    }
    
    fun setExperienceSideBet(experienceSideBet: String) {
        this.experienceSideBet = experienceSideBet
    }
    
    fun setFighterID(fighterID: String) {
        this.fighterID = fighterID
    }
    
    fun setFightVictoryTerms(fightVictoryTerms: Int) {
        this.fightVictoryTerms = fightVictoryTerms
    }
    
    fun setFightNumber(fightNumber: String) {
        this.fightNumber = fightNumber
    }
    
    fun setEventID(eventID: String) {
        this.eventID = eventID
    }
    
    fun hasMissingValue(): Boolean {
        // Example: a ballot with all ids set, fightVictoryTerms -1 and roundNumber "" counts as
        // missing, but the same ballot with roundNumber "-1" does not, since only an empty round
        // string is checked.
        return eventID.isEmpty() || fightNumber.isEmpty() || fighterID.isEmpty() ||
               fighterID.isEmpty() || (fightVictoryTerms < 0 && roundNumber.isEmpty())
    }
    
    fun maxPossibleExperienceGained(): Int = maxPossibleExperienceGained
    
    /**
     * Fields are assigned in order, so if fightVictoryTerms is not numeric the toInt call throws
     * after eventID, fightNumber and fighterID were already overwritten, leaving a partly loaded
     * ballot; a null ballots object fails at the first line and changes nothing.
     */
    fun loadFightBallot(fightPolls: FightPolls) {
        try {
            val fightBallotsObj = fightPolls.getFightBallots()!!.getJSONObject("user")
            val dataModel = FightBallotViewModel(fightBallotsObj)
            
            eventID = dataModel.eventID()
            fightNumber = dataModel.fightNumber()
            fighterID = dataModel.fighterID()
            fightVictoryTerms = dataModel.fightVictoryTerms().toInt()
            roundNumber = dataModel.roundNumber()
            experienceSideBet = dataModel.experienceSideBet()
        } catch (e: Exception) {
            // Missing or malformed ballot data is ignored
        }
    }
}
