/*
 * Wraps one row of a tournament listing: text fields default to "", and the nested tournament and
 * entry are null when their keys are absent. analyticsJson reports the type plus whichever IDs,
 * title and link are present.
 */
package com.obratia.verdict.models

import com.obratia.verdict.tournament.TournamentEntry
import org.json.JSONObject

class TournamentSection internal constructor(dataObject: JSONObject) : DataObject(dataObject) {
    fun type(): String {
        return dataObject.optString("type", "")
    }

    fun title(): String {
        return dataObject.optString("title", "")
    }

    fun subtitle(): String {
        return dataObject.optString("subtitle", "")
    }

    fun link(): String {
        return dataObject.optString("link", "")
    }

    fun tournament(): Tournament? {
        // The nested value is fetched as a string through getKey and parsed into a new JSONObject,
        // which throws a JSONException if that string is not a JSON object.
        return if (dataObject.has("tournament")) Tournament(JSONObject(super.getKey("tournament"))) else null
    }

    fun iconURL(): String {
        return dataObject.optString("iconURL", "")
    }

    fun entry(): TournamentEntry? {
        return if (dataObject.has("entry")) TournamentEntry(super.getJSONObject("entry")) else null
    }

    fun analyticsJson(): JSONObject {
        return JSONObject().apply {
            put("type", type())
            tournament()?.let { tm ->
                put("tournamentID", tm.tournamentID())
            }
            // title() and link() return "" rather than null, so these keys are always written,
            // possibly empty.
            title()?.let { title ->
                put("title", title)
            }
            link()?.let { link ->
                put("link", link)
            }
            entry()?.let { entry ->
                put("entryID", entry.entryID())
            }
        }
    }
}
