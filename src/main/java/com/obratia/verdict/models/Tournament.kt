/*
 * Exposes one tournament's JSON fields through typed accessors, most reading a string via getKey
 * and a few using opt lookups with defaults. Nested objects are wrapped on demand. userAction and
 * event build new wrappers on each call, and userEntries rebuilds its list every time. traits
 * parses once into a field and reuses it. analyticsJson copies a fixed subset of these accessors
 * into a new flat JSONObject.
 */
package com.obratia.verdict.models

import com.obratia.verdict.TournamentStatus
import com.obratia.verdict.tournament.TournamentEntry
import org.json.JSONException
import org.json.JSONObject

class Tournament internal constructor(dataObject: JSONObject) : DataObject(dataObject) {
    /**
     * Cache for traits(). It is filled by the first call that finds at least one element and
     * returned as the same list afterwards.
     */
    private val traits: ArrayList<Traits> = ArrayList()
    fun tournamentID(): String {
        return super.getKey("tournamentID")
    }

    fun parentTournamentID(): String {
        return super.getKey("parentTournamentID")
    }

    /**
     * Returns null rather than throwing when the key is absent, and makes a new UserAction on
     * every call.
     */
    fun userAction(): UserAction? {
        return if (dataObject.has("userAction")) UserAction(super.getJSONObject("userAction")) else null
    }

    fun internalName(): String {
        return super.getKey("internalName")
    }

    fun highlight(): String {
        return dataObject.optString("highlight", "")
    }

    fun externalName(): String {
        return super.getKey("externalName")
    }

    fun payout(): JSONObject? {
        return super.optJSONObject("payout")
    }

    fun externalDescription(): String {
        return super.getKey("externalDescription")
    }

    fun status(): Int {
        // A missing status reads as the ordinal of TournamentStatus.COMPLETE, so code comparing
        // against ordinals treats such a tournament as complete.
        return dataObject.optInt("status", TournamentStatus.COMPLETE.ordinal)
    }

    fun entryCost(): String {
        return super.getKey("entryCost")
    }

    fun maxNumberOfEntries(): String {
        return super.getKey("maxNumberOfEntries")
    }

    /**
     * Builds a new list on each call from the "userEntries" array. A malformed element throws a
     * JSONException, which is swallowed, leaving only the entries added before it.
     */
    fun userEntries(): ArrayList<TournamentEntry> {
        val userEntries = ArrayList<TournamentEntry>()
        if (userEntries.size == 0) {
            try {
                if (dataObject.has("userEntries")) {
                    val array = super.getJSONArray("userEntries")
                    userEntries.clear()
                    for (i in 0 until array.length()) {
                        val obj = array.getJSONObject(i)
                        val tmE = TournamentEntry(obj)
                        userEntries.add(tmE)
                    }
                }
            } catch (e: JSONException) {
            }
        }
        return userEntries
    }


    fun currentNumberOfEntries(): String {
        return super.getKey("currentNumberOfEntries")
    }

    fun totalPrize(): String {
        return super.getKey("totalPrize")
    }


    fun payoutStructure(): JSONObject {
        return super.getJSONObject("payoutStructure")
    }

    fun eventID(): String {
        return super.getKey("eventID")
    }

    fun spotsRemainingBeforeRecreate(): String {
        return super.getKey("spotsRemainingBeforeRecreate")
    }
    fun rules(): String {
        return super.getKey("rules")
    }

    fun mainImageURL(): String {
        return super.getKey("mainImageURL")
    }

    fun altImageURL(): String {
        return super.getKey("altImageURL")
    }

    fun created(): String {
        return super.getKey("created")
    }

    fun lastUpdated(): String {
        return super.getKey("lastUpdated")
    }

    fun event(): Event {
        return Event(super.getJSONObject("event"))
    }

    /**
     * The cache check is on size, so an absent or empty "traits" array is checked again on every
     * call. A JSONException partway through keeps the traits parsed so far, and that partial list
     * is then cached.
     */
    fun traits(): ArrayList<Traits> {
        if (traits.size == 0) {
            try {
                if (dataObject.has("traits")) {
                    val array = super.getJSONArray("traits")
                    traits.clear()
                    for (i in 0 until array.length()) {
                        val obj = array.getJSONObject(i)
                        val traitEntry = Traits(obj)
                        traits.add(traitEntry)
                    }
                }
            } catch (e: JSONException) {
            }
        }
        return traits
    }

    /**
     * Status goes in as an integer while the other fields stay strings, so a missing status shows
     * up as the COMPLETE ordinal.
     */
    fun analyticsJson(): JSONObject {
        return JSONObject().apply {
            put("tournamentID", tournamentID())
            put("internalName", internalName())
            put("externalName", externalName())
            put("status", status())
            put("entryCost", entryCost())
            put("maxNumberOfEntries", maxNumberOfEntries())
            put("currentNumberOfEntries", currentNumberOfEntries())
            put("totalPrize", totalPrize())
            put("eventID", eventID())
        }
    }
}
