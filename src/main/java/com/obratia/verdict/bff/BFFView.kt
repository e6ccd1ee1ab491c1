/*
 * Lists the actions a layout presenter performs on its screen: showing notices, user messages,
 * loading state and raw layouts, navigating to the deposit, withdrawal and tournament screens,
 * requesting GPS location, setting the toolbar title, and reporting failures.
 */
package com.obratia.verdict.bff

import com.obratia.verdict.Notice
import com.obratia.verdict.models.UserMessage
import org.json.JSONObject

interface BFFView {

    fun displayNotice(notice: Notice)

    fun displayUserMessageWebview(userMessage: UserMessage)

    fun displayLoadingView()

    fun hideProgressBar()

    fun displayCollectUserInformation()

    fun requestLocationFromGPS()

    fun displayLayout(response: JSONObject)

    fun displayWithdrawalFragment()

    fun displayDepositFragment()

    fun displayTournamentFragment()

    fun updateToolbar(title: String)

    fun displayFailureMessage(response: String)

}
