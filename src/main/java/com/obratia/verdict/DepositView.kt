/*
 * Callbacks the deposit presenter uses to show results, besides those inherited from BFFView.
 */
package com.obratia.verdict

import com.obratia.verdict.bff.BFFView
import org.json.JSONException

interface DepositView: BFFView {

    fun updateClientToken(token: String)

    fun displayCompleteDeposit()

    @Throws(JSONException::class)
    fun displayNuveiWebView(url: String)
}
