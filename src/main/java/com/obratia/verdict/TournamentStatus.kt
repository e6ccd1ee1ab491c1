/*
 * Gives each tournament state an integer status code; for example, ACTIVE carries 2.
 */
package com.obratia.verdict

enum class TournamentStatus(val status: Int) {
    UPCOMING(0),
    DISCONTINUED(1),
    ACTIVE(2),
    COMPLETE(3)
}
