/*
 * Relays lobby actions to the dataManager inherited from BFFPresenterImpl and reports results back
 * through the view. Each request completes through a ResponseCallBack: success updates the view,
 * and failure is ignored.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.bff.BFFPresenterImpl
import com.obratia.verdict.manager.DataManager
import org.json.JSONObject

class TournamentLobbyPresenterImpl(
    val view: TournamentLobbyView,
) : BFFPresenterImpl(view), TournamentLobbyPresenter {

    override var TAG: String = "TournamentLobbyImpl"

    /**
     * If dataManager is null, the safe call skips the request, and the view gets no callback.
     */
    override fun acceptTOS(tosID: Int) {
        dataManager?.acceptTOS(tosID, object : DataManager.ResponseCallBack {
            @Throws(InterruptedException::class)
            override fun onSuccess(response: JSONObject?) {
                view.displayTournamentLobby()
            }

            // On failure the view is left unchanged, and no error is surfaced.
            override fun onFailure(response: String) {
            }
        })
    }

    override fun joinWaitlist() {
        dataManager?.joinWaitList(object : DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                view.displaySuccessfullyJoinedWaitlist()
            }

            override fun onFailure(response: String) {
            }
        })
    }
}
