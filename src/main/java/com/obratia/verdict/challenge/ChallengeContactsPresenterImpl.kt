/*
 * Fetches a challenge link from DataManager and hands it to the view, as an SMS message when a
 * contact is given or as a plain link to share when it is null. Requests run on the IO scheduler
 * and report on the main thread. Each request is kept in a composite, so the fragment can stop it
 * in onDestroyView.
 */
package com.obratia.verdict.challenge

import android.content.Context
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.Contacts
import kotlinx.serialization.json.JsonElement
import org.json.JSONObject
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class ChallengeContactsPresenterImpl(
        val context: Context, val view: ChallengeContactsView
) : ChallengeContactsPresenter {

    private val TAG = "ChallengeContactsPresenterImpl"
    /**
     * Holds each link request, and every call adds a new one; dispose clears them.
     */
    private val subscriptions = CompositeSubscription()
    private val dataManager = DataManager.instance

    override fun getChallengeLink(contact: Contacts?, tournamentID: String, eventID: String) {
        // When DataManager.instance is null the call does nothing: no request, no error and no
        // callback to the view.
        dataManager?.let { manager ->
            subscriptions.add(
                    manager.challengeLink(tournamentID, eventID)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Subscriber<JsonElement>() {
                                override fun onCompleted() {
                                    // Nothing to do
                                }

                                override fun onError(error: Throwable?) {
                                    // Errors are only logged, and the view gets no callback.
                                    error?.let { logNonFatalIssue(error.message) }
                                }

                                override fun onNext(t: JsonElement) {
                                    val jsonObject = JSONObject(t.toString())
                                    // A response without a "link" field gives an empty link, which
                                    // is still sent or shared.
                                    val link = jsonObject.optString("link", "")

                                    // A non-null contact picks the SMS path. Null, as passed by
                                    // the copy-link button, picks sharing.
                                    contact?.let {
                                        val signedInUser = manager.signedInUsername
                                        val message =
                                                "$signedInUser is challenging you to a Tournament! Do you accept the challenge? $link"
                                        view.sendChallengeSMSToContact(message, contact)
                                    } ?: run {
                                        view.displayCopyLinkMessage(link)
                                    }
                                }
                            })
            )
        }
    }

    /**
     * Stops the requests still running, so their answers do not reach a view that is gone.
     */
    fun dispose() {
        subscriptions.clear()
    }
}
