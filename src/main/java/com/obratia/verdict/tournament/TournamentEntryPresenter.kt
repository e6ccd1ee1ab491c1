package com.obratia.verdict.tournament

import com.obratia.verdict.models.FightBallot
import java.util.HashMap

/**
 * Loads and changes a user's tournament entries. Ballot maps are keyed by Int. Entry IDs are
 * Strings here, while the navigation arguments carry entryID as an Int.
 * additionalLocationParameters defaults to null, so callers may omit it.
 */
interface TournamentEntryPresenter {
    /**
     * Disposes the presenter
     */
    fun dispose()

    /**
     * Gets the tournament entries for the tournament.
     *
     * @param tournamentID     the tournament ID to retrieve entries for.
     */
    fun getEntries(tournamentID: Int)

    /**
     * Gets the tournament leaderboard page for the tournament.
     *
     * @param tournamentID     the tournament ID to retrieve leaderboard for.
     * @param seek             the offset to load from.
     */
    fun getLeaderboard(tournamentID: Int, seek: Int)

    /**
     * Edit tournament entry
     */
    fun editTournamentEntry(
        tournamentID: Int,
        entryID: String,
        currentUserEntries: HashMap<Int, FightBallot>,
        additionalLocationParameters: HashMap<String, String>? = null
    )

    /**
     * Submits a user's tournament entry
     */
    fun submitTournamentEntry(
        tournamentID: Int,
        currentUserEntries: HashMap<Int, FightBallot>,
        additionalLocationParameters: HashMap<String, String>? = null
    )

    /**
     * Deletes a tournament entry
     */
    fun deleteTournamentEntry(
        entryID: String,
        additionalLocationParameters: HashMap<String, String>? = null
    )

    /**
     * Refresh the data for the tournament
     */
    fun refreshData(tournamentID: Int)
}
