/*
 * Wraps one user entry of a feed event, exposing string fields through the base key lookup and its
 * ballot as a feed-view object built fresh on each call.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class FeedEventUser(dataObject: JSONObject) : DataObject(dataObject) {
    fun userID(): String = getKey("userID")
    fun name(): String = getKey("name")
    fun profileImageURL(): String = getKey("profileImageURL")
    fun feedEventType(): String = getKey("feedEventType")
    fun userType(): String = getKey("userType")
    fun fightBallot(): FightBallotFeedView = FightBallotFeedView(getJSONObject("fightBallot"))
}
