/*
 * Lists the calls the tournament entry presenter makes on its screen: picking the one-versus-one
 * or rumble layout, filling in details, traits, prizes and the leaderboard, and reporting submit,
 * cancel and failure results.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.models.BFFEntry
import com.obratia.verdict.models.BFFTournament
import com.obratia.verdict.models.BFFTraits
import com.obratia.verdict.models.BFFUserAction
import com.obratia.verdict.models.LeaderboardEntry
import com.obratia.verdict.models.PayoutPosition

interface TournamentEntryView {
    fun displayOneVOneTournament(bffTournament: BFFTournament)
    fun displayRumbleView()
    /**
     * The payout list comes from the most recent rumble tournament load and is empty until one has
     * run.
     */
    fun displayLeaderboardEntries(leaderboardEntries: ArrayList<LeaderboardEntry>, payoutList: ArrayList<PayoutPosition>)
    fun refreshLeaderboard()
    /**
     * After this call the presenter waits for a coordinates event, then resumes the submit,
     * delete or edit.
     */
    fun requestLocationFromGPS()
    /**
     * A null argument means the user may join or that no join status was given.
     */
    fun displayUserActionView(userAction: BFFUserAction?)
    fun displayTournamentDetails(tournament: BFFTournament, userEntries: ArrayList<BFFEntry>)
    fun displayNoEntries()
    fun loadTraits(traits: ArrayList<BFFTraits>)
    fun displayPrizesDetails(title: String?, iconUrl: String?, color: String?, payoutList: ArrayList<PayoutPosition>)
    fun successfulCancel()
    /**
     * The response is either the server's failure text or the fixed "Require GPS Permission"
     * message when location access is denied.
     */
    fun onFailedResponse(response: String)
    fun successfulSubmission()
}
