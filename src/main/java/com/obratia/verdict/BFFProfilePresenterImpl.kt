/*
 * Loads a profile layout and sends follow changes through DataManager, with the work on the io
 * scheduler and the results delivered to the view on the main thread. getUser has to deliver a
 * response first: it stores the user, and the get*Fragment methods read that user's ID and do
 * nothing while it is null. Requests are added to one CompositeSubscription. Errors are only
 * logged, so the view stays unchanged.
 */
package com.obratia.verdict

import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.BFFEvent
import com.obratia.verdict.models.BFFProfileHeader
import com.obratia.verdict.models.BFFProfileResponse
import com.obratia.verdict.models.BFFUser
import com.obratia.verdict.models.ProfileColumn
import java.util.ArrayList
import kotlinx.serialization.json.JsonElement
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

public class BFFProfilePresenterImpl(
  public val view: BFFProfileLayoutView,
) : BFFProfilePresenter {
  public val subscriptions: CompositeSubscription = CompositeSubscription()

  /**
   * May be null, in which case getUser and processFollowUser return without making a request.
   */
  public val dataManager: DataManager? = DataManager.getInstance()

  public val TAG: String = "BFFProfilePresenterImpl"

  /**
   * Set only in getUser's onNext, so it stays null until a profile loads, and each later load
   * replaces it.
   */
  public var user: BFFUser? = null

  public var bffType: Int = 0

  public override fun getUser(username: String) {
    if (dataManager != null) {
      // subscribeOn moves the request onto io threads, and observeOn brings the callbacks back to
      // the main thread, where the view updates run.
      subscriptions.add(this.dataManager.getUserLayout(username).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
          Subscriber<BFFProfileResponse>() {
        public override fun onCompleted() {
        }

        public override fun onError(error: Throwable?) {
          // A null error is dropped silently. Otherwise only its message is logged, and the screen
          // keeps what it showed before.
          if (error != null) {
            logNonFatalIssue(error.message)
          }
        }

        // Pushes the header and the columns, stores the user that the get*Fragment methods depend
        // on, then sets the toolbar from the header's isCurrentUser flag.
        public override fun onNext(response: BFFProfileResponse) {
          val profileHeader: BFFProfileHeader = response.header
          view.updateProfileHeader(profileHeader)
          val columns: ArrayList<ProfileColumn> = response.columns
          view.updateColumns(columns)
          this@BFFProfilePresenterImpl.user = response.user
          view.updateToolbar(profileHeader.isCurrentUser)
        }
      }))
    }
  }

  public override fun getFriendsFragment() {
    val user = this.user
    if (user != null) {
      view.displayFriendsFragment(user.userID.toString())
    }
  }

  public override fun getFollowerFragment() {
    val user = this.user
    if (user != null) {
      view.displayFollowerFragment(user.userID.toString())
    }
  }

  public override fun getFollowingFragment() {
    val user = this.user
    if (user != null) {
      view.displayFollowingFragment(user.userID.toString())
    }
  }

  /**
   * Both IDs reach the view as strings through toString: the event ID comes from the argument, and
   * the user ID comes from the last loaded profile.
   */
  public override fun getFightFragment(event: BFFEvent) {
    val user = this.user
    if (user != null) {
      view.displayFightFragment(event.eventID.toString(), user.userID.toString())
    }
  }

  public override fun processFollowUser(follow: Boolean, userID: String) {
    if (dataManager != null) {
      subscriptions.add(this.dataManager.processFollowUser(follow, userID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<JsonElement>()
          {
        public override fun onCompleted() {
        }

        public override fun onError(error: Throwable?) {
          if (error != null) {
            logNonFatalIssue(error.message)
          }
        }

        // The response body is ignored. The view gets the follow flag that was requested, and only
        // after the call succeeds.
        public override fun onNext(response: JsonElement) {
          view.updateFollowingStatus(follow)
        }
      }))
    }
  }
}
