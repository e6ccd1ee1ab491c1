/*
 * Serializable response holding an optional tournament, entry and user, each defaulting to null.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class TournamentEntryResponse(
	val tournament: BFFTournament? = null,
	val entry: BFFEntry? = null,
	val user: BFFUser? = null,
)
