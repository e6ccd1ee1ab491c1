/*
 * Wraps one tournament entry's JSON and exposes its fields through typed accessors, most reading
 * through DataObject's getKey, getBoolean and getInt helpers. Nested tournament, event and user
 * objects are wrapped afresh on every call. The ballots under "entries" are parsed once into
 * entryArray and reused. removeInvalidEntries replaces that cached list with only the ballots
 * matching a given list of fights.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.fight.Fight
import com.obratia.verdict.models.DataObject
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.Tournament
import com.obratia.verdict.models.User

import org.json.JSONException
import org.json.JSONObject

class TournamentEntry(dataObject: JSONObject) : DataObject(dataObject) {
    fun entryID(): Int {
        return dataObject.optInt("entryID")
    }

    fun userID(): String {
        return super.getKey("userID")
    }

    fun status(): String {
        return super.getKey("status")
    }

    fun tournament(): Tournament {
        val jsonObject = dataObject.optJSONObject("tournament")
        return Tournament(jsonObject)
    }

    fun event(): Event {
        val jsonObject = dataObject.optJSONObject("event")
        return Event(jsonObject)
    }

    /**
     * Cache filled by entries() and replaced by removeInvalidEntries.
     */
    internal var entryArray = ArrayList<TournamentEntryBallot>()
    fun entries(): ArrayList<TournamentEntryBallot> {
        // An empty cache triggers parsing, so an entry with no ballots re-checks the JSON on every
        // call.
        if (entryArray.size == 0) {
            // A JSONException stops parsing silently, and ballots parsed before the failing
            // element stay in the cache.
            try {
                if (dataObject.has("entries")) {
                    val fightArray = super.getJSONArray("entries")
                    for (i in 0 until fightArray.length()) {
                        val jsonObject = fightArray.getJSONObject(i)
                        val fight = TournamentEntryBallot(jsonObject)
                        entryArray.add(fight)
                    }
                }
            } catch (e: JSONException) {
            }
        }
        return entryArray
    }

    fun user(): User {
        val jsonObject = dataObject.optJSONObject("user")
        return User(jsonObject)
    }

    fun subtext(): String {
        return dataObject.optString("subtext")
    }

    fun subtextColor(): String {
        return dataObject.optString("subtextColor")
    }

    fun experienceGained(): String {
        return super.getKey("experienceGained")
    }

    /**
     * Returns null when the key is absent, so a missing flag stays distinct from false.
     */
    fun fighterIDCorrect(): Boolean? {
        return if (dataObject.has("fighterIDCorrect"))
            super.getBoolean("fighterIDCorrect")
        else
            null
    }

    fun fightVictoryTermsCorrect(): Boolean {
        return super.getBoolean("fightVictoryTermsCorrect")
    }

    fun roundNumberCorrect(): Boolean? {
        // Any exception thrown while reading the flag becomes null.
        return try {
            super.getBoolean("roundNumberCorrect")
        } catch (e: Exception) {
            null
        }
    }

    fun maxPossibleExperienceGained(): Int {
        return getInt("maxPossibleExperienceGained")
    }

    fun potentialPayout(): String {
        // Falls back to the string "0" when the key is missing.
        return dataObject.optString("potentialPayout", "0")
    }

    fun position(): String {
        return super.getKey("position")
    }

    fun analyticsJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("type", "entry")
        jsonObject.put("entryID", entryID())
        // tournamentID is added only when non-empty, and each tournament() call builds a new
        // Tournament from the JSON.
        if (tournament().tournamentID().isNotEmpty())
            jsonObject.put("tournamentID", tournament().tournamentID())
        return jsonObject
    }

    /**
     * Keeps a ballot when its fightNumber equals a fight's and its fighterID is either fighter's
     * ID. The kept ballots follow the order of fightArray, and a ballot matching two fights is
     * kept twice. Example: with fights 1 and 2 and ballots for fights 2 and 5, only the fight 2
     * ballot is kept, and only if its fighter is in that fight.
     */
    fun removeInvalidEntries(fightArray: ArrayList<Fight>) {
        val validEntries = arrayListOf<TournamentEntryBallot>()
        for (fight in fightArray) {
            for (entry in entries()) {
                if (entry.fightNumber() == fight.fightNumber() &&
                    (entry.fighterID() == fight.fighter1().fighterID() || entry.fighterID() == fight.fighter2().fighterID()))
                    validEntries.add(entry)
            }
        }
        // Assigns a new list rather than clearing the old one, so lists returned earlier by
        // entries() are left unchanged.
        this.entryArray = ArrayList(validEntries)
    }
}
