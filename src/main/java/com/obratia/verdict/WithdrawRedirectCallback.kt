/*
 * A callback that opens the withdraw screen through findNavigationDestination when a request
 * succeeds and ignores failures.
 */
package com.obratia.verdict

import com.obratia.verdict.manager.DataManager
import org.json.JSONObject

class WithdrawRedirectCallback : DataManager.ResponseCallBack {
    override fun onSuccess(response: JSONObject?) {
        // Any success, whatever its body, routes to the withdraw destination.
        findNavigationDestination("obratia://withdraw")
    }

    override fun onFailure(response: String) {
        // nothing to do
    }
}
