/*
 * Handles the server reply to a profile image upload for the given MainActivity.
 */
package com.obratia.verdict

import android.widget.Toast
import com.obratia.verdict.manager.DataManager
import org.json.JSONObject

class ProfileImageUpdateCallback(private val activity: MainActivity) :
    DataManager.ResponseCallBack {
    /**
     * Same success path as the banner upload; failures are shown as a short toast instead.
     */
    override fun onSuccess(response: JSONObject?) {
        // Throws if DataManager.instance is null. The profile is shown only when activity.user is
        // non-null after the refresh.
        DataManager.instance!!.updateUserInstance()
        activity.user?.let {
            activity.displayProfileFragment(it)
        }
    }

    override fun onFailure(response: String) {
        Toast.makeText(activity, response, Toast.LENGTH_SHORT).show()
    }
}
