/*
 * Loads one fight for the scorecard screen and hands its header to the view. getFight asks the
 * shared DataManager for the fight, passing the eventID and fightNumber given to the call plus the
 * constructor's userID. It runs the request on the IO scheduler, delivers the result on the
 * Android main thread and keeps the subscription in a CompositeSubscription. Errors are only
 * logged, and a null response is ignored.
 */
package com.obratia.verdict.scorecard

import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.BFFFightResponse
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class ScorecardPresenterImpl(val view: ScorecardView, val eventID: String, val fightNumber: String, val userID: String): ScorecardPresenter {
    private val TAG = "ScorecardPresenterImpl"

    /**
     * Collects the subscription from each getFight call, so every request started here is held in
     * one place.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * When getInstance gives null, getFight returns without starting any request or touching the
     * view.
     */
    val dataManager: DataManager? = DataManager.getInstance()

    override fun getFight(eventID: String, fightNumber: String) {
        dataManager?.let { dataManager ->
            subscriptions.add(
                dataManager.getFight(eventID, fightNumber, userID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<BFFFightResponse>() {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            // TODO display something?
                            logNonFatalIssue(e.message)
                        }

                        override fun onNext(response: BFFFightResponse?) {
                            response?.let {
                                // Only runs on the main thread because of observeOn above, so the
                                // view can update widgets directly.
                                view.displayFightHeader(it.fight)
                            }
                        }
                    }))
        }
    }
}
