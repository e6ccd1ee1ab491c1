/*
 * Exposes one round's fields from its JSON object, mostly as direct key lookups through
 * DataObject. Two members keep state. poll() rebuilds a Poll from roundStats on each call and
 * stores it. feeds() fills feedArray once and then returns the cached list.
 */
package com.obratia.verdict.models

import android.util.Log
import org.json.JSONException
import org.json.JSONObject

class Round(dataObject: JSONObject) : DataObject(dataObject) {

    fun roundNumber(): String {
        return getKey("roundNumber")
    }

    fun roundStatus(): String {
        return getKey("roundStatus")
    }

    fun fighterOneScore(): String {
        return getKey("fighter1Score")
    }

    fun fighterTwoScore(): String {
        return getKey("fighter2Score")
    }

    fun fighterOnePointDeduction(): Int {
        return getInt("fighter1PointDeduction")
    }

    fun fighterTwoPointDeduction(): Int {
        return getInt("fighter2PointDeduction")
    }

    fun roundBallots(): JSONObject? {
        return optJSONObject("roundBallots")
    }

    fun canSubmitRoundBallot(): Boolean? {
        return getBoolean("canSubmitRoundBallot")
    }

    fun poll(): Poll {
        try {
            val roundStatsObject = dataObject.getJSONObject("roundStats")
            val pollObject = roundStatsObject.getJSONObject("poll")
            poll = Poll(pollObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // If parsing failed, the Poll stored by an earlier call is returned. With no earlier
        // success, the lateinit read throws UninitializedPropertyAccessException.
        return poll

    }

    fun userRoundBallotIsLive(): Boolean? {
        return getBoolean("userRoundBallotIsLive")

    }

    fun timeRemaining(): String {
        return getKey("timeRemaining")
    }

    fun averageFightBallot(): JSONObject {
        return getJSONObject("averageFightBallots")
    }

    internal var feedArray: MutableList<Feed> = ArrayList()
    lateinit var poll: Poll

    fun feeds(): List<Feed> {

        // An empty list is taken to mean "not yet parsed", so an empty "feed" array is parsed
        // again on every call.
        if (feedArray.size == 0) {
            try {
                val feeds = getJSONArray("feed")
                for (i in 0 until feeds.length()) {
                    val feed = feeds.getJSONObject(i)
                    val item = Feed(feed)
                    feedArray.add(item)
                    Log.i("MainActivity", "" + i)
                }
            } catch (e: JSONException) {
                Log.e("MainActivity", "Exception Caught", e)
            }
        }
        return feedArray
    }

    /**
     * Same test as roundBallots() returning non-null.
     */
    fun hasUserScore(): Boolean {
        return optJSONObject("roundBallots") != null
    }
}
