/*
 * Loads the friend list, sends challenges to a tournament or an event, and fetches a shareable
 * challenge link. Each one is an Rx request run on the io scheduler whose result reaches the
 * ChallengeFriendView on the main thread. Every request joins one CompositeSubscription, so
 * dispose can stop all of them at once. When DataManager.getInstance gives null, each method does
 * nothing and the view is never called. Errors are only logged as non-fatal issues, so the view
 * gets no callback on failure.
 */
package com.obratia.verdict.challenge

import android.content.Context
import android.util.Log
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.BFFUser
import com.obratia.verdict.models.ChallengeFriendResponse
import kotlinx.serialization.json.JsonElement
import org.json.JSONObject
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class ChallengeFriendPresenterImpl(val context: Context,
                                   val view: ChallengeFriendView) : ChallengeFriendPresenter {
    private val TAG = ChallengeFriendPresenterImpl::class.java.simpleName
    /**
     * Collects the subscription of every request so that dispose can clear them together.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Read once at construction; if it is null, all four request methods do nothing.
     */
    private val dataManager: DataManager? = DataManager.getInstance()

    /**
     * Shows the list when the response holds at least one user and the add-friends view when it
     * holds none; a null response shows nothing.
     */
    override fun getChallengeFriendList() {
        dataManager?.let { dataManager ->
            subscriptions.add(dataManager.challengeFriendList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ChallengeFriendResponse>() {
                    override fun onCompleted() {

                    }

                    // Failures are only logged, so the view shows neither the list nor the
                    // add-friends view.
                    override fun onError(e: Throwable?) {
                        e?.let {
                            logNonFatalIssue(it.message)
                        }
                    }

                    override fun onNext(challengeFriendResponse: ChallengeFriendResponse?) {
                        Log.e(TAG, challengeFriendResponse.toString())
                        challengeFriendResponse?.let {
                            val userArrayList = it.users
                            // For example, three users go to displayFriendsList and zero users go
                            // to addFriendsView.
                            if (userArrayList.size > 0) {
                                view.displayFriendsList(userArrayList)
                            } else {
                                view.addFriendsView()
                            }
                        }
                    }
                })
            )
        }
    }

    /**
     * Sends one challenge call for all selected users, passing each user's userID as a string in
     * list order.
     */
    override fun challengeFriendToTournament(users: ArrayList<BFFUser>, tournamentID: String, eventID: String) {
        val ids = users.map { it.userID.toString() }
        dataManager?.let { dataManager ->
            subscriptions.add(dataManager.challengeFriendToTournament(ids, tournamentID, eventID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<JsonElement>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                        e?.let { logNonFatalIssue(it.message) }
                    }

                    // A non-empty message wins over the count: a message with a count of 2 shows
                    // the error, no message with a count of 0 shows the too-many-invites modal,
                    // and no message with a count of 2 shows the confirmation.
                    override fun onNext(challengeFriendResponse: JsonElement) {
                        val responseData = JSONObject(challengeFriendResponse.toString())
                        val message = responseData.optString("message", "")
                        // A missing or non-numeric count reads as 0, which leads to the
                        // too-many-invites modal.
                        val numberOfNotificationsSentOut = responseData.optInt("numberOfNotificationsSentOut", 0)

                        if (!message.isNullOrEmpty()) {
                            view.displayErrorMessage(message)
                        } else if (numberOfNotificationsSentOut == 0) {
                            view.displayTooManyInvitesModal()
                        } else {
                            view.displayChallengeConfirmation()
                        }

                    }
                })
            )
        }
    }

    /**
     * Works like challengeFriendToTournament without a tournament ID, calling the event-only
     * endpoint and handling the result in the same three ways.
     */
    override fun challengeFriendToEvent(users: ArrayList<BFFUser>, eventID: String) {
        val ids = users.map { it.userID.toString() }
        dataManager?.let { dataManager ->
            subscriptions.add(dataManager.challengeFriendsToEvent(ids, eventID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<JsonElement>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable?) {
                        e?.let { logNonFatalIssue(it.message) }
                    }

                    override fun onNext(challengeFriendResponse: JsonElement) {
                        val responseData = JSONObject(challengeFriendResponse.toString())
                        val message = responseData.optString("message", "")
                        val numberOfNotificationsSentOut = responseData.optInt("numberOfNotificationsSentOut", 0)

                        if (!message.isNullOrEmpty()) {
                            view.displayErrorMessage(message)
                        } else if (numberOfNotificationsSentOut == 0) {
                            view.displayTooManyInvitesModal()
                        } else {
                            view.displayChallengeConfirmation()
                        }
                    }
                })
            )
        }
    }

    /**
     * A response without a link field passes an empty string to the view.
     */
    override fun getChallengeFriendLink(tournamentID: String, eventID: String) {
        dataManager?.let { dataManager ->
            subscriptions.add(
                dataManager.challengeLink(tournamentID, eventID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<JsonElement>() {
                        override fun onCompleted() {}

                        override fun onError(e: Throwable?) {
                            e?.let { logNonFatalIssue(it.message) }
                        }

                        override fun onNext(response: JsonElement) {
                            val responseData = JSONObject(response.toString())
                            val link = responseData.optString("link", "")
                            view.displayCopyLinkIntent(link)
                        }
                    })
            )
        }
    }

    /**
     * Stops the requests still running, so their answers do not reach a view that is gone.
     */
    fun dispose() {
        // clear unsubscribes every running request but leaves the composite open, so the presenter
        // can still start new requests afterwards.
        subscriptions.clear()
    }
}
