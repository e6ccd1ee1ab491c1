/*
 * Lobby actions a presenter handles: joining the waitlist and accepting a terms-of-service id.
 */
package com.obratia.verdict.tournament

interface TournamentLobbyPresenter {
    fun joinWaitlist()
    fun acceptTOS(tosID: Int)
}
