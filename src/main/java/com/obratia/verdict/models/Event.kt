/*
 * Reads event fields from the wrapped JSON through DataObject's getters and parses nested objects
 * into Fight, User, EventSponsor and Sponsor on demand. Only the fights are kept: the first
 * fightArray() call fills the list, and later calls return that same list. User, sponsors and
 * their flags are rebuilt from JSON on every call.
 */
package com.obratia.verdict.models

import android.util.Log
import com.obratia.verdict.fight.Fight
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps one event's JSON, with the same keys as BFFEvent. The fights are parsed once and cached.
 */
class Event(dataObject: JSONObject) : DataObject(dataObject) {

    /**
     * Filled by fightArray(); because it is internal, other code in the module can read or replace
     * it directly.
     */
    internal var fightArray: ArrayList<Fight> = ArrayList()

    fun eventID(): String = super.getKey("eventID")

    fun eventTitle(): String = super.getKey("eventTitle")

    fun eventShortTitle(): String = super.getKey("eventShortTitle")

    /**
     * Falls back to the short title when the event has no "eventShortName".
     */
    fun eventShortName(): String = dataObject.optString("eventShortName", eventShortTitle())

    fun eventAssociation(): String = super.getKey("eventAssociation")

    /**
     * Epoch seconds as text; "" when absent.
     */
    fun eventDate(): String = super.getKey("eventDate")

    /**
     * EventStatus code: 0 upcoming, 1 live, 3 past.
     */
    fun eventStatus(): Int = super.getInt("eventStatus")

    /**
     * 1 marks a boxing event and 2 a rewind event; other events are 0.
     */
    fun eventType(): Int = super.getInt("eventType")

    /**
     * Parses only while the cache is empty. On a parse error, the fights already added are kept.
     */
    fun fightArray(): ArrayList<Fight> {
        try {
            // An event with no fights reads the JSON again on every call, because an empty list
            // looks unparsed.
            if (fightArray.size == 0) {
                val fights = super.getJSONArray("fights")
                for (i in 0 until fights.length()) {
                    fightArray.add(Fight(fights.getJSONObject(i)))
                }
            }
        } catch (ex: JSONException) {
            Log.e("Event", "Exception Caught", ex)
        }
        return fightArray
    }

    /**
     * The viewing user's results on this event; null when the event carries no "user".
     */
    fun user(): User? = super.optJSONObject("user")?.let { User(it) }

    /**
     * Builds a new EventSponsor on each call, so hasSponsorEnabled() parses it again.
     */
    fun eventSponsor(): EventSponsor? = super.optJSONObject("eventSponsor")?.let { EventSponsor(it) }

    /**
     * True only when the event carries a sponsor whose enabled flag is 1, so eventSponsor() is
     * then non-null.
     */
    fun hasSponsorEnabled(): Boolean = eventSponsor()?.enabled() == 1

    fun fightsAndPicksSponsor(): Sponsor? = sponsor("fightsAndPicksSponsor")

    fun leaderboardSponsor(): Sponsor? = sponsor("leaderboardSponsor")

    /**
     * Null when the key is absent or its object does not decode.
     */
    private fun sponsor(key: String): Sponsor? {
        val json = super.optJSONObject(key) ?: return null
        return try {
            // Unknown keys are ignored, so extra fields do not fail the decode; any other decode
            // error gives null.
            Json { ignoreUnknownKeys = true }.decodeFromString<Sponsor>(json.toString())
        } catch (ex: Exception) {
            null
        }
    }
}
