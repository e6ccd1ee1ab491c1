/*
 * Reads a feed event from its JSON object, building typed wrappers for the event's user, both
 * fighters, the fight and two tallies each time an accessor is called. Scalar fields come back as
 * strings from the base lookup, and nested objects are wrapped on demand rather than cached. The
 * one piece of state is the user list, which feedEventUsers rebuilds on every call.
 */
package com.obratia.verdict.models

import android.util.Log
import com.obratia.verdict.fight.Fight
import org.json.JSONException
import org.json.JSONObject

class Feed(dataObject: JSONObject) : DataObject(dataObject) {
    /**
     * The same list instance is returned by every feedEventUsers call, so a later call empties and
     * refills any list a caller still holds from an earlier one.
     */
    internal var listOfFeedEventUser: MutableList<FeedEventUser> = ArrayList()
    
    fun feedEventType(): String = getKey("feedEventType")
    fun feedEventID(): String = getKey("feedEventID")
    fun feedEventUser(): FeedEventUser = FeedEventUser(getJSONObject("feedEventUser"))
    fun fighter1(): Fighter = Fighter(getJSONObject("fighter1"))
    fun fighter2(): Fighter = Fighter(getJSONObject("fighter2"))
    
    /**
     * Each call clears listOfFeedEventUser and refills it from the feedEventUsers array.
     */
    fun feedEventUsers(): List<FeedEventUser> {
        val feedArray = getJSONArray("feedEventUsers")
        listOfFeedEventUser.clear()
        // An element that cannot be read as an object is logged and skipped, so the result can be
        // shorter than the array, e.g. three entries with one bad yield two users.
        for (i in 0 until feedArray.length()) {
            try {
                val user = FeedEventUser(feedArray.getJSONObject(i))
                listOfFeedEventUser.add(user)
            } catch (e: JSONException) {
                Log.i("Feed Error", e.toString())
            }
        }
        return listOfFeedEventUser
    }
    
    fun fight(): Fight = Fight(getJSONObject("fight"))
    fun globalTally(): GlobalTally = GlobalTally(getJSONObject("globalTally"))
    /**
     * The friends tally is parsed with the same type as the global tally.
     */
    fun friendsTally(): GlobalTally = GlobalTally(getJSONObject("friendsTally"))
}
