/*
 * Lists the callbacks the presenter makes into the join-tournament screen: showing tournament
 * details or a user action, reporting a failure message, confirming submission or cancellation,
 * and asking for a GPS location.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.models.BFFEntry
import com.obratia.verdict.models.BFFTournament
import com.obratia.verdict.models.BFFUser
import com.obratia.verdict.models.BFFUserAction
import org.json.JSONException

interface JoinTournamentView {
    fun displayTournamentDetails(tournament: BFFTournament?, entry: BFFEntry?, user: BFFUser)
    fun onFailedResponse(response: String)
    @Throws(JSONException::class)
    fun successfulSubmission()
    @Throws(JSONException::class)
    fun successfulCancel()
    fun displayUserActionView(userAction: BFFUserAction)
    fun requestLocationFromGPS()
}
