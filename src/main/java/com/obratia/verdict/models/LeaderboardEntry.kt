/*
 * Wraps one leaderboard entry's JSON and exposes its fields through accessors, mostly read via the
 * DataObject base. The user is built on demand from the nested "user" object, and null comes back
 * if that fails. Ballots under "entries" are parsed into entryArray on the first entries() call
 * and reused after that.
 */
package com.obratia.verdict.models

import android.util.Log
import com.obratia.verdict.tournament.TournamentEntryBallot
import org.json.JSONException
import org.json.JSONObject

class LeaderboardEntry(dataObject: JSONObject) : DataObject(dataObject) {
    /**
     * Filled by entries(). An empty list counts as not yet parsed, so an entry with no ballots
     * re-reads the JSON on each call.
     */
    internal var entryArray: MutableList<TournamentEntryBallot> = ArrayList()

    /**
     * Equality and hash use entryID alone, so entries with the same ID but different data are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is LeaderboardEntry && entryID() == other.entryID()
    }

    override fun hashCode(): Int {
        return entryID()
    }

    /**
     * Returns the user on the entry
     *
     * @return user or *null* if impossible
     */
    fun user(): User? {
        try {
            val jsonObject = super.getJSONObject("user")
            return User(jsonObject)
        } catch (e: Exception) {
            Log.e("LeaderboardEntry", "Exception Caught", e)
        }
        return null
    }

    /**
     * Each entry in the leaderboard has entries.
     * They are only parsed if they were included in the data object
     */
    fun entries(): ArrayList<TournamentEntryBallot> {
        if (entryArray.size == 0) {
            try {
                if (getDataObject().has("entries")) {
                    val jsonArray = super.getJSONArray("entries")
                    val length = jsonArray.length()
                    for (i in 0 until length) {
                        // A non-object element throws JSONException, which is swallowed, and the
                        // ballots parsed before it stay cached.
                        val jsonObject = jsonArray.getJSONObject(i)
                        val ballot = TournamentEntryBallot(jsonObject)
                        entryArray.add(ballot)
                    }
                }
            } catch (e: JSONException) {
            }

        }
        // Hands out a copy so callers cannot change the cache.
        return ArrayList(entryArray)
    }

    fun entryID(): Int {
        // optInt yields 0 when entryID is missing or not numeric.
        return getDataObject().optInt("entryID")
    }

    fun status(): String {
        return super.getKey("status")
    }

    fun experienceGainedPerEntry(): JSONObject? {
        return super.optJSONObject("experienceGainedPerEntry")
    }

    fun entryIndex(): Int {
        return getDataObject().optInt("entryIndex")
    }

    fun experienceGained(): String {
        return super.getKey("experienceGained")
    }

    fun potentialPayout(): String {
        return getDataObject().optString("potentialPayout", "0")
    }

    fun position(): String {
        return super.getKey("position")
    }

    fun userID(): String {
        return super.getKey("userID")
    }
}
