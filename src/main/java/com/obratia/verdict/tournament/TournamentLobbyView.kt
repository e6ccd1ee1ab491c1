/*
 * Screen callbacks a lobby presenter drives, covering waitlist, terms, balance, email and
 * illegal-state views, on top of BFFView.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.bff.BFFView

interface TournamentLobbyView : BFFView {
    fun displayWaitlist()
    @Throws(InterruptedException::class)
    fun displayTournamentLobby()
    fun displaySuccessfullyJoinedWaitlist()
    fun displayTermsView(tosLink: String, tosID: Int)
    fun updateBalance(balance: Double)
    fun displayEmailUpdateView()
    fun displayIllegalView()
}
