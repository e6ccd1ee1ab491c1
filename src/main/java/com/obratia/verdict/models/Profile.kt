/*
 * Wraps a profile JSON object, exposing following, follower and ballot counts as strings through
 * getKey, plus the nested user object.
 */
package com.obratia.verdict.models

import android.util.Log
import org.json.JSONObject

class Profile : DataObject {
    constructor(dataObject: JSONObject) : super(dataObject)


    fun numberOfFollowing(): String {
        return super.getKey("numberOfFollowing")
    }

    fun numberOfFollowers(): String {
        return super.getKey("numberOfFollowers")
    }


    fun numberOfRoundBallots(): String {
        return super.getKey("numberOfRoundBallots")
    }

    fun numberOfCorrectFightBallots(): String {
        return super.getKey("numberOfCorrectFightBallots")
    }

    /**
     * Builds a User from the nested "user" object; any exception from the lookup or the User
     * constructor is logged and null is returned.
     */
    fun yser(): User? {
        try {
            return User(super.getJSONObject("user"))
        } catch (e: Exception) {
            Log.e("MainActivity", "Exception Caught", e)
        }

        return null
    }
}
