/*
 * Defines a serializable entry that nests fight entries, user, tournament and highlights, plus an
 * extension that builds an org.json analytics object from it.
 */
package com.obratia.verdict.models

import org.json.JSONObject
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

fun BFFEntry.analyticsJson(): JSONObject = JSONObject().apply {
    // The tournament ID key is written only when a tournament is present, so an entry without one
    // yields an object holding just entryID.
    tournament?.let { put("tournamentID", it.tournamentID) }
    put("entryID", entryID)
}

@Serializable
data class BFFEntry(
    val entryID: Int,
    val status: Int? = null,
    val experienceGainedPerEntry: JsonElement? = null,
    val entries: ArrayList<FightEntry> = ArrayList(),
    val entryIndex: Int? = null,
    val experienceGained: Int? = null,
    val potentialPayout: Int? = null,
    val position: Int? = null,
    val userID: Int? = null,
    val user: BFFUser? = null,
    val tournament: BFFTournament? = null,
    val subtext: String? = null,
    val subtextColor: String? = null,
    val subtextBackgroundColor: String? = null,
    val subtextBorderColor: String? = null,
    val highlights: ArrayList<Highlight> = ArrayList()
)
