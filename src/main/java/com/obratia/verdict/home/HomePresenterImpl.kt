/*
 * Loads the home layout through DataManager on an io thread and hands each result to HomeView on
 * the Android main thread. For every event row it checks whether to show a placement dialog. After
 * showing one, it stores a flag in SharedPreferences, which stops the same event from showing the
 * dialog again on later loads. It also shows TOAST-type user messages and picks either the global
 * sponsor or AdMob. The progress bar is hidden on completion or on error.
 */
package com.obratia.verdict.home

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.obratia.verdict.EventStatus
import com.obratia.verdict.UserMessageType
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.BFFEvent
import com.obratia.verdict.models.BFFHome
import com.obratia.verdict.models.BFFUser
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class HomePresenterImpl(
	val context: Context,
	val view: HomeView) : HomePresenter {
	/**
	 * Threshold in seconds, compared with the current epoch-second time minus eventDate.
	 */
	val sevenDays: Long = 605000L
	val TAG = "HomePresenter"
	private val subscriptions = CompositeSubscription()

	override fun getHomeLayout() {
		// With no DataManager instance nothing is requested, so the progress bar is never hidden
		// here.
		DataManager.getInstance()?.let {
			subscriptions.add(
				it.getBFFHomeLayout()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(object : Subscriber<BFFHome?>() {
						override fun onCompleted() {
							view.hideProgressBar()
						}

						override fun onError(e: Throwable) {
							Log.e(TAG, e.toString())
							view.hideProgressBar()
						}

						override fun onNext(bffHome: BFFHome?) {
							bffHome?.let {
								view.displayHomeView(bffHome)

								// check if we need to show the popup to notify if they placed in the top 25
								for (section in bffHome.sections) {
									for (row in section.rows.orEmpty()) {
										if (row.type == "event") {
											val event = row.event
											if (shouldDisplayPlacementDialog(event)) {
												view.displayPlacementDialog(event!!)
												updateSeenPlacementDialog(event)
											}
										}
									}
								}

								if(bffHome.userMessage != null) {
									if(bffHome.userMessage!!.messageType == UserMessageType.TOAST.type) {
										view.showCustomToast(bffHome.userMessage!!)
									}
								}
								// A sponsor whose enabled is 1 is shown, any other enabled value
								// shows AdMob, and a null sponsor shows neither.
								if (bffHome.sponsor != null && bffHome.sponsor!!.enabled == 1) {
									view.displayGlobalSponsor(bffHome.sponsor!!)
								} else if(bffHome.sponsor != null && bffHome.sponsor!!.enabled != 1) {
									view.displayGoogleAdMob()
								}
							}
						}
					})
			)
		}
	}

	/**
	 * Verifies that the user has not seen the dialog, that they have scored in the top 25%, and they attended an event
	 * within the last 7 days
	 */
	private fun shouldDisplayPlacementDialog(event: BFFEvent?): Boolean {
		var shouldDisplay = false
		if (event != null) {

			// you have not seen the placement dialog before
			// and the event occurred within the past week
			val occurredWithinPastWeek = !eventHasOccurredWithinPastWeek(event)
			val user: BFFUser? = event.user
			if (user != null && user.placementPercent.isNotEmpty()) {
				val placement = user.placementPercent.toInt()
				// Requires PAST status, a placement from 0 to 25 inclusive, no seen flag and a
				// recent event; placementPercent "25" passes, while "26" or "-1" fails.
				if (event.eventStatus == EventStatus.PAST.ordinal && placement <= 25 && placement >= 0 && !hasSeenPlacement(
						event
					) && occurredWithinPastWeek
				) {
					shouldDisplay = true
				}
			}
		}
		return shouldDisplay
	}

	private fun hasSeenPlacement(event: BFFEvent?): Boolean {
		val prefs: SharedPreferences =
			context.getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)
		// Reads the same "placement_" plus event id key that updateSeenPlacementDialog writes; a
		// null event counts as already seen.
		return if (event != null) {
			prefs.getBoolean("placement_" + event.eventID, false)
		} else true
	}

	private fun eventHasOccurredWithinPastWeek(event: BFFEvent): Boolean {
		var occurredInPastWeek = false
		try {
			val currentTime: Long = System.currentTimeMillis() / 1000
			val eventTime: Long = event.eventDate
			// A gap exactly equal to the threshold does not count as older.
			if (currentTime - eventTime > sevenDays) {
				occurredInPastWeek = true
			}
		} catch (exception: Exception) {

		}
		return occurredInPastWeek
	}

	private fun updateSeenPlacementDialog(event: BFFEvent?) {
		if (event != null) {
			val prefs: SharedPreferences =
				context.getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)
			val editor = prefs.edit()
			editor.putBoolean("placement_" + event.eventID, true)
			// apply() writes to disk later but updates the in-memory preferences at once, so the
			// next hasSeenPlacement call already sees true.
			editor.apply()
		}
	}
}
