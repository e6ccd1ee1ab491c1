/*
 * Loads import picks for a tournament from DataManager and forwards them to the view. Each request
 * runs on the io scheduler, delivers on the main thread, and is held in one CompositeSubscription
 * until dispose clears it.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.BFFImportPicks
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class ImportPicksPresenterImpl(val view: ImportPicksView) : ImportPicksPresenter {

    val TAG = "ImportPicksPresenter"
    private val allSubscriptions = CompositeSubscription()

    override fun getTournamentEntries(tournamentID: String) {
        // When DataManager has no instance, nothing is requested and displayPicks is never called.
        DataManager.instance?.apply {
            allSubscriptions.add(
                getImportPicks(tournamentID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<BFFImportPicks>() {
                        override fun onCompleted() {
                        }

                        // Errors are only logged as non-fatal issues. The view is not told, so the
                        // list stays empty.
                        override fun onError(e: Throwable?) {
                            e?.let {
                                logNonFatalIssue(it.message)
                            }
                        }

                        override fun onNext(bffImportPicks: BFFImportPicks) {
                            view.displayPicks(bffImportPicks)
                        }
                    })
            )
        }
    }

    /**
     * Stops the requests still running, so their answers do not reach a view that is gone.
     */
    fun dispose() {
        // clear unsubscribes every held request but keeps the composite usable, so later
        // getTournamentEntries calls still work.
        allSubscriptions.clear()
    }
}
