/*
 * Gives each of the three entry-screen tabs a fixed Int type, from 0 to 2.
 */
package com.obratia.verdict.tournament

enum class TournamentEntryTabs(val type: Int) {
    PRIZE(0),
    ENTRIES(1),
    LEADERBOARD(2)

}
