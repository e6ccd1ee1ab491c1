package com.obratia.verdict.models

import android.util.Log
import org.json.JSONException
import org.json.JSONObject

/**
 * The user is read from the first element of the leaderboard array
 */
class Leaderboard(dataObject: JSONObject) : DataObject(dataObject) {

    fun user(): User? {
        try {
            // Only index 0 is read; an empty array throws JSONException here, so null is returned.
            val jsonObject = super.getJSONArray("leaderboard").getJSONObject(0)
            return User(jsonObject)
        } catch (e: JSONException) {
            Log.e("MainActivity", "Exception Caught", e)
        }
        return null
    }

}
