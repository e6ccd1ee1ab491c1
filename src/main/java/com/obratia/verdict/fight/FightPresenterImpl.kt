/*
 * Loads one event for the fight screen and turns it into calls on a FightView. getEventDetail
 * fetches the event on an IO thread and delivers it on the main thread. It then stores the event,
 * its user and the user's placement percent in fields, which the navigation methods read later.
 * Leaderboard and scorecard navigation do nothing until the first event has arrived.
 */
package com.obratia.verdict.fight

import android.content.SharedPreferences
import android.util.Log
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.User
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class FightPresenterImpl(val eventID: String, val userID: String,
                         val sharedPreferences: SharedPreferences,
                         val displayPicks: Boolean,
                         val view: FightView): FightPresenter {

    private val TAG = FightPresenterImpl::class.java.simpleName
    /**
     * Holds the event fetch subscription started by getEventDetail.
     */
    private val subscriptions = CompositeSubscription()
    lateinit var event: Event
    private var fightArray:MutableList<Fight>? = null
    var user: User? = null
    /**
     * -1 means no event has loaded yet. It lies outside the 0 to 25 range the placement check
     * accepts.
     */
    private var placementPercent = -1 // Default placement percentage
    /**
     * 605,000 seconds: 604,800 for seven days plus the 200-second buffer. It is compared against
     * timestamps measured in seconds.
     */
    private val sevenDays = (86400 * 7).toLong() + 200 // 86400 = 1 day, + 200 second buffer

    override fun getEventDetail() {
        // The fetch runs on the IO scheduler and results arrive on the main thread, so every view
        // call in this subscriber runs on the UI thread.
        subscriptions.add(DataManager.getInstance()!!.getEventByID(this.eventID, this.userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Event?>() {
                    override fun onCompleted() {
                        Log.v(TAG, "onComplete")
                        // Indicators are cleared when the stream completes or fails.
                        view.hideProgressBar()
                        view.stopRefreshingIndicator()
                    }

                    override fun onError(e: Throwable) {
                        Log.v(TAG, "onError:" + e.message)
                        view.hideProgressBar()
                        view.stopRefreshingIndicator()
                    }

                    override fun onNext(newEvent: Event?) {
                        // A null emission is ignored, which leaves the previous event and user in
                        // place.
                        newEvent?.let {
                            // Assigning the lateinit field here is what lets
                            // callLeaderboardNavigation and loadScoreCard act.
                            event = newEvent
                            view.setToolbar(event)
                            view.loadFightFragments(event)
                            user = event.user()
                            // A sponsored event shows its sponsor image and click target.
                            // Otherwise a banner is requested with an empty id.
                            if (event.hasSponsorEnabled()) {
                                view.displaySponsorImage(event.eventSponsor()!!.imageURL(), event.eventSponsor()!!.clickURL())
                            } else {
                                view.displayAdMobBanner("")
                            }
                            if (displayPicks) {
                                view.displayUserPicks()
                            }
                            placementPercent = event.user()!!.placementPercent()
                        }
                    }
                })
        )
    }

    private fun shouldDisplayPlacementDialog(event: Event): Boolean {
        val eventHasPastTwoWeeks = eventHasPastTwoWeeks(event)
        // True only for a finished event still inside the time window, whose user placed between 0
        // and 25 percent inclusive and whose placement has not been marked seen. The -1 default
        // fails the range check.
        return (!eventHasPastTwoWeeks && Util.eventIsOver(event!!) && placementPercent <= 25 && placementPercent >= 0
                && !hasSeenPlacement(event) && !eventHasPastTwoWeeks)
    }

    /**
     * Reads a per-event flag stored under "placement_" followed by the event id, and defaults to
     * false when the flag is absent.
     */
    private fun hasSeenPlacement(event: Event) = sharedPreferences.getBoolean("placement_" + (event.eventID()), false)

    private fun eventHasPastTwoWeeks(event: Event): Boolean {
        // Seconds since the epoch, matching the unit of sevenDays. For example, an event dated
        // 700,000 seconds ago gives a difference above 605,000, so it counts as out of date.
        val timestamp: Long = System.currentTimeMillis() / 1000
        var isOutOfDate = false
        // Any exception while reading or converting the event date leaves the result false.
        try {
            if (timestamp - event.eventDate().toLong() > sevenDays) {
                isOutOfDate = true
            }
        } catch (exception: Exception) {
            // event not out of date
        }
        return isOutOfDate
    }

    override fun callLeaderboardNavigation() {
        // Guards against calls made before getEventDetail has delivered an event.
        if (::event.isInitialized) {
            view.displayLeaderboardFragment(eventID, event.eventShortName(), userID)
        }
    }

    fun loadScoreCard(fightNumber: String) {
        // Exceptions raised while opening the scorecard are swallowed.
        try {
            if (::event.isInitialized) {
                view.displayScorecard(eventID, fightNumber, userID)
            }
        } catch (exception: Exception) { }
    }

    fun checkIfLoggedInUser(user: User?): Boolean {
        return try {
            // Any exception from the sign-in check is treated as not signed in.
            DataManager.getInstance()!!.isSignedUser(user)
        } catch (exception: Exception) {
            false
        }
    }

    fun loadPicksPage(fightPosition: String) {
        // Nothing happens for a user who is not signed in. Event type 1 routes to the boxing pick
        // screen, and every other type routes to the standard one.
        if (checkIfLoggedInUser(user)) {
            if(event.eventType() == 1) {
                view.displayBoxingPickSelection(eventID, fightPosition, userID)
            } else {
                view.displayPickSelection(eventID, fightPosition, userID)
            }
        }
    }

}
