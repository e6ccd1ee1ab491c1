/*
 * Holds the serializable home screen payload: layout, sections, an optional sponsor and an
 * optional user message. It also adds helpers to the section, action, row and tournament types.
 * One picks a section's right icon URL for the current theme, and the others build flat JSONObject
 * analytics payloads.
 */
package com.obratia.verdict.models

import com.obratia.verdict.isDarkMode
import kotlinx.serialization.Serializable
import org.json.JSONObject
import java.util.ArrayList

@Serializable
data class BFFHome(
    val layout: String? = "",
    val sections: ArrayList<BFFSections>,
    val sponsor: Sponsor? = null,
    val userMessage: UserMessage? = null,
)

val BFFSections.displayRightIconURL: String
    get() {
        // The getter reads isDarkMode on every access, so the URL follows a theme change rather
        // than keeping the value from first use.
        return if (isDarkMode) darkModeRightIconURL else rightIconURL
    }

fun BFFAction.analyticsJson(): JSONObject {
    return JSONObject().apply {
        // If title or link is null, org.json's put removes that key instead of storing null.
        put("title", title)
        put("link", link)
    }
}

fun BFFRow.analyticsJson(): JSONObject {
    return JSONObject().apply {
        put("type", type)
        // Each optional part adds its keys only when it is present, so a row with only a type
        // yields just {"type": ...}.
        tournament?.let { tournament -> put("tournamentID", tournament.tournamentID) }
        homeLink?.let { homeLink ->
            put("title", homeLink.title)
            put("link", homeLink.link)
        }
        event?.let { event -> put("event", event.eventID) }
        entry?.let { entry -> put("entryID", entry.entryID) }
    }
}

fun BFFTournament.analyticsJson(): JSONObject {
    return JSONObject().apply {
        // The tournament ID is always written, and each later field is added only when it is not
        // null.
        put("tournamentID", tournamentID)
        internalName?.let { internalName -> put("internalName", internalName) }
        externalName?.let { externalName -> put("externalName", externalName) }
        status?.let { status -> put("status", status) }
        entryCost?.let { entryCost -> put("entryCost", entryCost) }
        maxNumberOfEntries?.let { maxNumberOfEntries -> put("maxNumberOfEntries", maxNumberOfEntries) }
        currentNumberOfEntries?.let { currentNumberOfEntries -> put("currentNumberOfEntries", currentNumberOfEntries) }
        totalPrize?.let { totalPrize -> put("totalPrize", totalPrize) }
        eventID?.let { eventID -> put("eventID", eventID) }
    }
}
