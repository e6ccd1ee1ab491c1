/*
 * Declares the one call that loads a tournament's importable entries.
 */
package com.obratia.verdict.tournament

interface ImportPicksPresenter {
    fun getTournamentEntries(tournamentID: String)
}
