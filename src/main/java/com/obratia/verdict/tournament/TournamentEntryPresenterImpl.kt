/*
 * Drives the tournament entry screen by loading a tournament and its leaderboard and sending the
 * user's entry changes to DataManager. getEntries picks the one-versus-one or rumble layout, and
 * the rumble path also fills payoutList. getLeaderboard reads payoutList, so the payouts it shows
 * come from the last rumble load. Submit, edit and delete share retryWithLocation. When the server
 * reports a missing location, that method waits for one GPS coordinates event from RxBus and then
 * sends the same request again with location parameters. dispose ends both the Rx subscriptions
 * and any pending location wait.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.ErrorCodes
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.BFFTournament
import com.obratia.verdict.models.FightBallot
import com.obratia.verdict.models.LeaderboardEntry
import com.obratia.verdict.models.PayoutPosition

import io.reactivex.disposables.Disposable

import org.json.JSONArray
import org.json.JSONObject

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Presenter for a tournament's entry screen. It loads the tournament and leaderboard, and submits,
 * edits or deletes the user's entry, retrying each with GPS coordinates when the server asks for a
 * location.
 */
class TournamentEntryPresenterImpl(val view: TournamentEntryView) : TournamentEntryPresenter {

    private val TAG = "TournamentEntryPresenterImpl"
    /**
     * Holds the tournament load subscription so that dispose can clear it.
     */
    private val subscriptions = CompositeSubscription()
    private val dataManager = DataManager.getInstance()
    /**
     * At most one location wait is pending, because retryWithLocation replaces this value and
     * dispose ends it.
     */
    private var locationServiceDisposable: Disposable? = null

    /**
     * Shared between displayRumbleTournament, which refills it, and getLeaderboard, which hands it
     * to the view.
     */
    private val payoutList = ArrayList<PayoutPosition>()

    override fun getEntries(tournamentID: Int) {
        this.dataManager?.let {
            // The load runs on the IO scheduler, and the results come back on the main thread, so
            // every view call here runs on the UI thread.
            this.subscriptions.add(it.getTournament(tournamentID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<BFFTournament>() {
                        override fun onError(e: Throwable) {
                            // Errors are only logged, and the view is not told.
                            logNonFatalIssue(e.toString())
                        }

                        override fun onNext(bffTournament: BFFTournament?) {
                            bffTournament?.let {
                                // A cap of 2 entries selects the one-versus-one screen. Any other
                                // cap, for example 10, uses the rumble path.
                                when (bffTournament.maxNumberOfEntries) {
                                    2 -> view.displayOneVOneTournament(bffTournament)
                                    else -> displayRumbleTournament(bffTournament)
                                }
                            }
                        }

                        override fun onCompleted() {
                        }

                    })
            )
        }
    }

    override fun deleteTournamentEntry(entryID: String, additionalLocationParameters: HashMap<String, String>?) {
        // A null response on success makes no view call. Codes other than a missing location are
        // ignored.
        dataManager?.deleteTournamentEnteries(entryID = entryID,
                additionalLocationParameters = additionalLocationParameters,
                callBack = object : DataManager.LocationResponseCallback {
            override fun onFailure(response: String) {
                view.onFailedResponse(response)
            }

            override fun onResponseCode(code: String) {
                // Passing the current location parameters lets a retry that already carries
                // coordinates stop here instead of looping.
                retryWithLocation(code, additionalLocationParameters) { deleteTournamentEntry(entryID, it) }
            }

            override fun onSuccess(response: JSONObject?) {
                response?.let {
                    view.successfulCancel()
                }
            }
        })
    }

    override fun submitTournamentEntry(tournamentID: Int, currentUserEntries: HashMap<Int, FightBallot>,
                                       additionalLocationParameters: HashMap<String, String>?) {

        // Submit builds the body without an entryID, so the default empty string leaves the key
        // out.
        val entry = buildEntryJSON(tournamentID, currentUserEntries, additionalParameters = additionalLocationParameters)
        dataManager?.submitTournamentEnteries(entry, object : DataManager.LocationResponseCallback {
            override fun onFailure(response: String) {
                view.onFailedResponse(response)
            }

            override fun onResponseCode(code: String) {
                retryWithLocation(code, additionalLocationParameters) { submitTournamentEntry(tournamentID, currentUserEntries, it) }
            }

            override fun onSuccess(response: JSONObject?) {
                response?.let {
                    view.successfulSubmission()
                }

            }
        })
    }

    override fun editTournamentEntry(tournamentID: Int, entryID: String, currentUserEntries: HashMap<Int, FightBallot>,
                                     additionalLocationParameters: HashMap<String, String>?) {

        // Edit passes entryID, which is written into the body so the server can tell which entry
        // to replace.
        val entry = buildEntryJSON(tournamentID, currentUserEntries, entryID, additionalLocationParameters)

        dataManager?.editTournamentEnteries(entry, object : DataManager.LocationResponseCallback {
            override fun onFailure(response: String) {
                view.onFailedResponse(response)
            }

            override fun onResponseCode(code: String) {
                retryWithLocation(code, additionalLocationParameters) { editTournamentEntry(tournamentID, entryID, currentUserEntries, it) }
            }

            override fun onSuccess(response: JSONObject?) {
                response?.let {
                    view.successfulSubmission()
                }

            }
        })
    }

    /**
     * Retries only when no location was sent yet. The retry passes non-null parameters, so a second
     * LocationNotProvided code cannot start another listen-and-retry cycle. The next RxBus
     * coordinates event re-runs the whole request with location parameters. The subscription is
     * kept so dispose() can end it.
     */
    private fun retryWithLocation(code: String, sentLocation: HashMap<String, String>?, retry: (HashMap<String, String>) -> Unit) {
        if ((code == ErrorCodes.LocationNotProvided.type) && (sentLocation == null)) {
            view.requestLocationFromGPS()
            // Ending an earlier listener first means overlapping requests leave a single pending
            // retry, for the latest request.
            locationServiceDisposable?.dispose()
            locationServiceDisposable = RxBus.listen(RxEvent.LocationServiceCoordinates::class.java).take(1).subscribe {
                // Without access, no retry happens, and the view gets a fixed failure text.
                if (it.hasAccess) {
                    retry(Util.buildLocationParameters(it))
                } else {
                    view.onFailedResponse(response = "Require GPS Permission")
                }
            }
        }
    }

    /**
     * The result is a flat JSON string, for example
     * {"tournamentID":7,"entries":[{...}],"entryID":"a1"}, with any location keys added at the top
     * level.
     */
    private fun buildEntryJSON(tournamentID: Int, currentUserEntries: HashMap<Int, FightBallot>, entryID: String? = "",
                               additionalParameters: HashMap<String, String>?): String {
        val json = JSONObject()
        try {
            json.put("tournamentID", tournamentID)
            val entriesJSONArray = JSONArray()
            currentUserEntries.forEach {
                val ballotJSON = JSONObject()
                // Each ballot becomes one object in the entries array, and the map keys themselves
                // are not sent.
                ballotJSON.put("fightNumber", it.value.fightNumber().toInt())
                ballotJSON.put("fighterID", it.value.fighterID().toInt())
                ballotJSON.put("fightVictoryTerms", it.value.fightVictoryTerms())
                // A victory terms value of 0 forces roundNumber to 0. For example, terms 0 with
                // round 3 sends round 0, while terms 2 with round 3 sends 3.
                if (it.value.fightVictoryTerms() == 0) {
                    ballotJSON.put("roundNumber", 0)
                } else {
                    ballotJSON.put("roundNumber", it.value.roundNumber().toInt())
                }
                ballotJSON.put("experienceSideBet", it.value.experienceSideBet().toInt())
                entriesJSONArray.put(ballotJSON)
            }
            json.put("entries", entriesJSONArray)
            // Null and empty IDs are both omitted.
            if (!entryID.isNullOrEmpty()) json.put("entryID", entryID)
            additionalParameters?.let {
                it.forEach {
                    // JSONObject.put replaces existing values, so a location key named
                    // tournamentID, entries or entryID would overwrite that field.
                    json.put(it.key, it.value)
                }
            }
        } catch (e: Exception) {
        }
        return json.toString()
    }

    override fun getLeaderboard(tournamentID: Int, seek: Int) {
        dataManager?.getTournamentLeaderboard(tournamentID, seek, object : DataManager.ResponseCallBack {
            override fun onFailure(response: String) {
                view.onFailedResponse(response)
            }

            override fun onSuccess(response: JSONObject?) {
                response?.let {
                    val list = ArrayList<LeaderboardEntry>()
                    // The org.json getJSONArray call throws if the leaderboard key is missing or
                    // is not an array.
                    val array = response.getJSONArray("leaderboard")
                    for (i in 0 until array.length()) {
                        val item = array.getJSONObject(i)
                        list.add(LeaderboardEntry(item))
                    }
                    // Entries keep the server's order.
                    view.displayLeaderboardEntries(list, payoutList)
                }

            }
        })
    }

    override fun refreshData(tournamentID: Int) {
        // Both loads start at once and finish in either order. The leaderboard is cleared before
        // seek 0 is requested.
        getEntries(tournamentID)
        view.refreshLeaderboard()
        getLeaderboard(tournamentID, 0)
    }

    /**
     * Stops a pending location listener, so a later coordinates event cannot re-run a submit,
     * delete or edit.
     */
    override fun dispose() {
        locationServiceDisposable?.dispose()
        subscriptions.clear()
    }

    private fun displayRumbleTournament(bffTournament: BFFTournament) {
        val userEntries = bffTournament.userEntries
        view.displayRumbleView()
        // The list is cleared before the null checks, so a tournament without user entries or
        // payouts leaves it empty.
        payoutList.clear()
        // With null userEntries, only the rumble layout is shown, and details, action, traits and
        // prizes are skipped.
        userEntries?.let {

            view.displayTournamentDetails(bffTournament, it)
            val userAction = bffTournament.userAction
            userAction?.let { action ->
                if (action.isAbleToJoin != null && ((action.isAbleToJoin == false))) {
                    view.displayUserActionView(userAction)
                } else {
                    view.displayUserActionView(null)
                }
            }
            view.loadTraits(bffTournament.traits)
            bffTournament.payout?.let {
                val list = it.list
                // The same list instance is passed to the prize view even when it is null.
                list?.let { positions -> payoutList.addAll(positions) }
                view.displayPrizesDetails(it.title, it.iconURL, it.color, list)
            }
        }
    }
}
