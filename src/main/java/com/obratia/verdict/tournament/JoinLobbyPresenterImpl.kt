/*
 * Drives the join-tournament screen. It loads an existing entry and passes its tournament, entry
 * and user to the view, and it sends new, edited or deleted entries through DataManager, reporting
 * each outcome back to the view. Submit and edit first turn the ballot map into a JSON string.
 * When the server answers with the location-missing code, each write asks the view for GPS, waits
 * for one coordinates event on RxBus and repeats itself with location parameters. The one pending
 * location listener is shared by all three writes, and dispose() releases it.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.ErrorCodes
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.BFFUserAction
import com.obratia.verdict.models.FightBallot
import com.obratia.verdict.models.TournamentEntryResponse
import io.reactivex.disposables.Disposable
import org.json.JSONArray
import org.json.JSONObject
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class JoinLobbyPresenterImpl(val view: JoinTournamentView): JoinTournamentPresenter {

    private val TAG = "JoinLobbyPresenterImpl"
    /**
     * Collects the subscription made by getTournamentEntry.
     */
    private val subscriptions = CompositeSubscription()
    private val dataManager = DataManager.getInstance()
    /**
     * Shared by submit, edit and delete: starting a new location wait disposes the previous one,
     * so only the most recent retry can fire.
     */
    private var locationServiceDisposable: Disposable? = null

    override fun getTournamentEntry(tournamentID: Int, entryID: Int) {
        // Fetches on the io scheduler and delivers on the main thread, so the view calls in onNext
        // run on the UI thread; if dataManager is null nothing is requested and the view is never
        // updated.
        dataManager?.getTournamentEntry(tournamentID, entryID)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Subscriber<TournamentEntryResponse>() {
                    override fun onCompleted() {}

                    // Errors are only logged; the view gets no callback, so the screen stays as it
                    // was.
                    override fun onError(e: Throwable?) {
                        e?.let {
                            logNonFatalIssue(e.message)
                        }

                    }

                    override fun onNext(tournamentEntryResponse: TournamentEntryResponse?) {
                        tournamentEntryResponse?.let {
                            val entry = it.entry
                            val tournament = it.tournament
                            val user = it.user
                            // Details are shown only when the response has a user; tournament and
                            // entry may still be null and are passed on as they are.
                            user?.let {
                                view.displayTournamentDetails(tournament, entry, user)
                            }
                            tournament?.let {
                                // The action view appears only when isAbleToJoin is explicitly
                                // false; true, a null flag or a null userAction all show nothing.
                                it.userAction?.isAbleToJoin?.let {
                                    if (it == false) {
                                        view.displayUserActionView(tournament.userAction as BFFUserAction)
                                    }
                                }
                            }
                        }
                    }

                })?.apply {
                    subscriptions.add(this)
                }
    }

    override fun submitTournamentEntry(tournamentID: Int, currentUserEntries: HashMap<Int, FightBallot>, additionalLocationParameters: HashMap<String, String>?) {
        // Passes null as entryID, so buildEntryJSON leaves the entryID key out of the body.
        val JSONBody = buildEntryJSON(tournamentID, currentUserEntries, null, additionalLocationParameters)

        dataManager?.submitTournamentEnteries(JSONBody, object: DataManager.LocationResponseCallback {
            override fun onFailure(response: String) {
                view.onFailedResponse(response)
            }

            override fun onResponseCode(code: String) {
                // The retry runs only for the location-missing code on a call made without
                // location parameters; a retried call carries parameters, so a second
                // location-missing answer matches no branch and the view is told nothing, and any
                // other code is ignored as well.
                if(code == ErrorCodes.LocationNotProvided.type && additionalLocationParameters == null){
                    view.requestLocationFromGPS()
                    // The listener handles only the first coordinates event, so the request is
                    // sent again at most once.
                    locationServiceDisposable?.dispose()
                    // The tournament ID and ballot map captured here are sent again, now with the
                    // coordinates merged into the body.
                    locationServiceDisposable = RxBus.listen(RxEvent.LocationServiceCoordinates::class.java).take(1).subscribe {
                        // Without location permission the resend is dropped and the view gets a
                        // fixed failure message instead.
                        if(!it.hasAccess){
                            view.onFailedResponse("Require GPS Permission")
                            return@subscribe
                        }
                        val parameters = Util.buildLocationParameters(it)
                        submitTournamentEntry(tournamentID, currentUserEntries, parameters)
                    }
                }
            }

            // A null body counts as neither success nor failure, so the view is not told.
            override fun onSuccess(response: JSONObject?) {
                response?.let {
                    view.successfulSubmission()
                }
            }
        })
    }

    override fun editTournamentEntry(tournamentID: Int, entryID: String, currentUserEntries: HashMap<Int, FightBallot>, additionalLocationParameters: HashMap<String, String>?) {
        // Unlike submit, the entry ID is passed, so a non-empty ID is written into the body.
        val JSONBody = buildEntryJSON(tournamentID, currentUserEntries, entryID, additionalLocationParameters)

        dataManager?.editTournamentEnteries(JSONBody, object: DataManager.LocationResponseCallback {
            override fun onFailure(response: String) {
                view.onFailedResponse(response)
            }

            override fun onSuccess(response: JSONObject?) {
                response?.let {
                    view.successfulSubmission()
                }
            }

            override fun onResponseCode(code: String) {
                // Same location retry as in submit, but the repeat goes through
                // editTournamentEntry with the same entry ID.
                if(code == ErrorCodes.LocationNotProvided.type && additionalLocationParameters == null){
                    view.requestLocationFromGPS()
                    locationServiceDisposable?.dispose()
                    locationServiceDisposable = RxBus.listen(RxEvent.LocationServiceCoordinates::class.java).take(1).subscribe {
                        if(!it.hasAccess){
                            view.onFailedResponse("Require GPS Permission")
                            return@subscribe
                        }
                        val parameters = Util.buildLocationParameters(it)
                        editTournamentEntry(tournamentID, entryID, currentUserEntries, parameters)
                    }
                }
            }
        })
    }

    override fun deleteTournamentEntry(entryID: String, additionalLocationParameters: HashMap<String, String>?) {
        // Delete builds no ballot body; the entry ID and any location parameters go to DataManager
        // directly.
        dataManager?.deleteTournamentEnteries(entryID, additionalLocationParameters, object: DataManager.LocationResponseCallback {
            override fun onFailure(response: String) {
                view.onFailedResponse(response)
            }

            override fun onSuccess(response: JSONObject?) {
                response?.let {
                    // Success here calls successfulCancel rather than successfulSubmission.
                    view.successfulCancel()
                }
            }

            override fun onResponseCode(code: String) {
                if(code == ErrorCodes.LocationNotProvided.type && additionalLocationParameters == null){
                    view.requestLocationFromGPS()
                    locationServiceDisposable?.dispose()
                    locationServiceDisposable = RxBus.listen(RxEvent.LocationServiceCoordinates::class.java).take(1).subscribe {
                        if(!it.hasAccess){
                            view.onFailedResponse("Require GPS Permission")
                            return@subscribe
                        }
                        val parameters = Util.buildLocationParameters(it)
                        deleteTournamentEntry(entryID, parameters)
                    }
                }
            }
        })
    }

    /**
     * Writes tournamentID, an entries array with one object per map value in the map's iteration
     * order, an optional entryID, then each location parameter as its own top-level key; the map's
     * keys are not written. If any put throws, the catch swallows it and the fields added up to
     * that point are returned.
     */
    private fun buildEntryJSON(tournamentID: Int, currentUserEntries: HashMap<Int, FightBallot>, entryID: String? = "", additionalParameters: HashMap<String, String>?): String {
        val JSONBody = JSONObject()
        try {
            JSONBody.put("tournamentID", tournamentID)
            val jsonArray = JSONArray()
            for (entry in currentUserEntries.entries) {
                val fightBallotJSON = JSONObject()
                val fightBallot = entry.value

                fightBallotJSON.put("fightNumber", fightBallot.fightNumber().toInt())
                fightBallotJSON.put("fighterID", fightBallot.fighterID().toInt())
                fightBallotJSON.put("fightVictoryTerms", fightBallot.fightVictoryTerms())
                // roundNumber is forced to 0 when fightVictoryTerms is 0; for example terms 0 with
                // round 3 sends roundNumber 0, while terms 2 with round 3 sends 3.
                if(fightBallot.fightVictoryTerms() == 0){
                    fightBallotJSON.put("roundNumber", 0)
                } else {
                    fightBallotJSON.put("roundNumber", fightBallot.roundNumber().toInt())
                }
                fightBallotJSON.put("experienceSideBet", fightBallot.experienceSideBet().toInt())

                jsonArray.put(fightBallotJSON)
            }
            JSONBody.put("entries", jsonArray)
            // Both null and the empty default mean no entryID key, so only edit adds it.
            if(entryID != null && entryID.isNotEmpty()){
                JSONBody.put("entryID", entryID)
            }
            additionalParameters?.let {
                for(entry in it.entries) {
                    // Parameters sit beside tournamentID and entries, not nested; JSONObject.put
                    // replaces any key already present.
                    JSONBody.put(entry.key, entry.value)
                }
            }
        } catch (e: Exception) {}

        return JSONBody.toString()
    }

    override fun dispose() {
        // Releases the pending location listener, so a later coordinates event no longer triggers
        // a resend.
        locationServiceDisposable?.dispose()
    }
}
