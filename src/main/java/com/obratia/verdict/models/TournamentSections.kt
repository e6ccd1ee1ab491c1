/*
 * Wraps a group of tournament rows with a header, an optional action, and see-all and entries
 * links. rows() parses the "rows" array into TournamentSection wrappers once and returns the same
 * cached list on later calls. The remaining string and boolean fields fall back to "" or false
 * when absent.
 */
package com.obratia.verdict.models

import org.json.JSONException
import org.json.JSONObject

class TournamentSections internal constructor(dataObject: JSONObject) : DataObject(dataObject) {
    /**
     * Backing cache for rows(). An empty list means not yet parsed, so a group with no rows is
     * parsed again on each call.
     */
    private val tournamentSection: ArrayList<TournamentSection> = ArrayList()
    fun header(): String {
        return super.getKey("header")
    }

    fun rows(): ArrayList<TournamentSection> {
        if (tournamentSection.size == 0) {
            try {
                if (dataObject.has("rows")) {
                    val array = super.getJSONArray("rows")
                    tournamentSection.clear()
                    for (i in 0 until array.length()) {
                        val obj = array.getJSONObject(i)
                        val tsec = TournamentSection(obj)
                        tournamentSection.add(tsec)
                    }
                }
            } catch (e: JSONException) {
            }
        }
        return tournamentSection
    }

    /**
     * Checks hasAction first, so a missing key gives null instead of making getJSONObject throw.
     */
    fun action(): Action? {
        return if (hasAction()) {
            val actionObject = dataObject.getJSONObject("action")
            Action(actionObject)
        } else {
            null
        }
    }

    fun hasAction(): Boolean {
        return dataObject.has("action")
    }

    fun seeAllPath(): String {
        return dataObject.optString("seeAllPath", "")
    }

    fun seeAllTitle(): String {
        return dataObject.optString("seeAllTitle", "")
    }

    fun entriesPath(): String {
        return dataObject.optString("entriesPath", "")
    }

    fun entriesTitle(): String {
        return dataObject.optString("entriesTitle", "")
    }

    fun horizontalDisplay(): Boolean {
        return dataObject.optBoolean("horizontalDisplay", false)
    }
}
