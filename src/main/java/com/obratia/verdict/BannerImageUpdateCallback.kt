/*
 * Handles the reply to a banner-image update. On success it refreshes the stored user and shows
 * the profile again. On failure it logs the server's message as a non-fatal issue.
 */
package com.obratia.verdict

import com.obratia.verdict.manager.DataManager
import org.json.JSONObject

class BannerImageUpdateCallback(private val activity: MainActivity) :
    DataManager.ResponseCallBack {
    override fun onSuccess(response: JSONObject?) {
        // User instance is refreshed first; the profile shows only if activity.user is non-null.
        DataManager.instance!!.updateUserInstance()
        activity.user?.let {
            activity.displayProfileFragment(it)
        }
    }

    override fun onFailure(response: String) {
        activity.logNonFatalIssue(response)
    }
}
