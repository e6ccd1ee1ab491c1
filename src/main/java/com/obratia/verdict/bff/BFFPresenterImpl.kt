/*
 * Fetches a server-driven screen layout through DataManager and turns the JSON reply into calls on
 * the view. The layout type is fixed in init from the concrete subclass, and getLayout picks the
 * matching DataManager request from it. The shared callback routes the reply: notice and
 * collect-user-attributes layouts are handled for every type, tournament replies go through
 * loadTournamentViews, and other types receive the raw JSON via displayLayout. Failures are passed
 * to displayFailureMessage.
 */
package com.obratia.verdict.bff

import com.obratia.verdict.DepositPresenterImpl
import com.obratia.verdict.Notice
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.tournament.TournamentLobbyPresenterImpl
import com.obratia.verdict.tournament.TournamentLobbyView
import com.obratia.verdict.withdrawal.WithdrawalPresenterImpl
import org.json.JSONObject
import rx.subscriptions.CompositeSubscription

open class BFFPresenterImpl(val bffView: BFFView) : BFFPresenter {

    open val dataManager: DataManager = DataManager.getInstance()
    open val TAG = "BFFPresenterImpl"
    open val subscriptions = CompositeSubscription()
    var bffType = 0

    // The layout type follows from the concrete presenter subclass
    init {
        // A subclass not matched here keeps 0, which equals BFFTypes.DEPOSIT.
        if (this is WithdrawalPresenterImpl) {
            bffType = BFFTypes.WITHDRAWAL
        } else if (this is DepositPresenterImpl) {
            bffType = BFFTypes.DEPOSIT
        } else if (this is TournamentLobbyPresenterImpl) {
            bffType = BFFTypes.TOURNAMENT
        }
    }

    override fun displayFailureMessage(response: String) {

    }

    override fun getLayout() {
        dataManager?.let {
            // Withdrawal and deposit also set the toolbar title before the request; a bffType
            // outside the three values sends no request.
            when(bffType) {
                BFFTypes.WITHDRAWAL -> {
                    bffView.updateToolbar("Withdraw")
                    it.getWithdrawalLayout(responseCallBack)
                }
                BFFTypes.DEPOSIT -> {
                    bffView.updateToolbar("Deposit")
                    it.getDepositLayout(responseCallBack)
                }
                BFFTypes.TOURNAMENT -> {
                    it.getFantasyLayout(responseCallBack)
                }
            }
        }
    }

    private val responseCallBack = object : DataManager.ResponseCallBack {
        override fun onFailure(response: String) {
            displayFailureMessage(response)
        }

        override fun onSuccess(response: JSONObject?) {
            // A null reply is ignored, so no view method is called.
            response?.let {
                val layout = it.optString("layout","")
                if (layout == "notice") {
                    // getJSONObject throws JSONException if a notice layout arrives without a
                    // notice object.
                    val noticeJSON = it.getJSONObject("notice")
                    val notice = Notice(noticeJSON)
                    bffView.displayNotice(notice)
                } else if (layout == "collect-user-attributes") {
                    bffView.displayCollectUserInformation()
                } else {
                    if (bffType == BFFTypes.TOURNAMENT) {
                        loadTournamentViews(response)
                    } else {
                        bffView.displayLayout(response)
                    }
                }
            }
        }
    }

    private fun loadTournamentViews(response: JSONObject) {
        // Shadows the field with a cast; a view that is not a TournamentLobbyView throws
        // ClassCastException.
        val bffView = bffView as TournamentLobbyView
        val layout = response.optString("layout", "")
        when (layout) {
            "waitlist" -> {
                bffView.displayWaitlist()
            }
            "region-not-supported" -> {
                bffView.displayIllegalView()
            }
            "email-update" -> {
                bffView.displayEmailUpdateView()
            }
            "splash" -> {
                val updated = response.optBoolean("updated", false)
                // Terms are shown only when updated is present and false; a missing key counts as
                // no update, so a reply with layout splash and no updated key shows nothing. A
                // missing terms ID arrives as -1.
                if (response.has("updated") && !updated) {
                    val link = response.optString("link", "")
                    val tosID = response.optInt("latestTermsOfServiceID", -1)
                    bffView.displayTermsView(link, tosID)
                }
            }
            "notice" -> {
                val noticeJSON = response.getJSONObject("notice")
                val notice = Notice(noticeJSON)
                bffView.displayNotice(notice)
            }
            "tos" -> {
                // Unlike splash, the mere presence of updated triggers the terms view, whatever
                // its value.
                if (response.has("updated")) {
                    val link = response.optString("link", "")
                    val tosID = response.optInt("latestTermsOfServiceID", -1)
                    bffView.displayTermsView(link, tosID)
                }
            }
            "tournaments" -> {
                bffView.displayTournamentLobby()
                val sections = response.optJSONArray("sections")
                // Balance is sent only when a user object exists, defaulting to 0.0 if that object
                // has no balance.
                if (response.has("user")) {
                    val balance = response.getJSONObject("user")
                        .optDouble("balance", 0.0)
                    bffView.updateBalance(balance)
                }
            }
        }
        // Runs after whichever branch was taken, including an unrecognised layout value, so the
        // progress bar is hidden once the reply is handled.
        bffView.hideProgressBar()
    }

}
