/*
 * Declares the operations the join-tournament screen calls on its presenter. The location
 * parameters default to null, so callers make a plain request first, and the implementation
 * supplies them when it retries.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.models.FightBallot

interface JoinTournamentPresenter {
    fun getTournamentEntry(tournamentID: Int, entryID: Int)
    fun submitTournamentEntry(tournamentID: Int, currentUserEntries : HashMap<Int, FightBallot>, additionalLocationParameters: HashMap<String, String>? = null)
    fun editTournamentEntry(tournamentID: Int, entryID: String, currentUserEntries: HashMap<Int, FightBallot>, additionalLocationParameters: HashMap<String, String>? = null)
    fun deleteTournamentEntry(entryID: String, additionalLocationParameters: HashMap<String, String>? = null)
    fun dispose()
}
