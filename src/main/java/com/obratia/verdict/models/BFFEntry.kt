package com.obratia.verdict.models

import org.json.JSONObject

fun BFFEntry.analyticsJson(): JSONObject = JSONObject().apply {
    // The tournamentID key is left out when tournament is null; entryID is always written.
    tournament?.let { put("tournamentID", it.tournamentID) }
    put("entryID", entryID)
}
