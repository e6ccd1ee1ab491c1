/*
 * Wraps one user's JSON record and exposes its fields through accessor methods, reading either
 * through the inherited DataObject helpers or directly with org.json opt calls and fixed defaults.
 * Nested objects (fight ballot, rank, placement count, round ballot, tournament entries) are
 * turned into their model types only when asked for. The follow state, the fight ballot count and
 * the entry list are cached in mutable fields on first read, so later changes to the JSON are not
 * seen by those accessors. Several accessors return defaults such as "0", null or a fallback image
 * when data is missing or reading fails.
 */
package com.obratia.verdict.models

import android.util.Log
import com.obratia.verdict.tournament.TournamentEntry
import org.json.JSONException
import org.json.JSONObject

class User(dataObject: JSONObject) : DataObject(dataObject) {

    /**
     * Cache for isFollowing(); while it is null the JSON is read, and setting it from outside
     * overrides the JSON value.
     */
    var isFollowingUser: Boolean? = null
    internal var numberOfFightBallots: String? = null
    /**
     * Cache filled by entries(); it stays empty when there are no entries, so each call then
     * parses the JSON again.
     */
    internal var entryArray: MutableList<TournamentEntry> = ArrayList()

    fun userID(): String {
        return super.getKey("userID")
    }

    fun twitterUserID(): String? {
        return super.getKey("twitterUserID")
    }

    fun name(): String? {
        return super.getKey("name")
    }

    fun username(): String {
        return dataObject.optString("username", "")
    }

    fun twitterUsername(): String {
        return dataObject.optString("twitterUsername", "")
    }

    fun patreonType(): Int {
        return dataObject.optInt("patreonType", 0)
    }

    fun isOfficial(): Boolean {
        return dataObject.optBoolean("isOfficial", false)
    }

    fun profileImageURL(): String {
        // Both null and "" fall through to the fixed default image URL.
        val url = super.getKey("profileImageURL")
        return if (url.isNullOrEmpty()) {
            "https://i.imgur.com/nsU5QLp.png"
        } else {
            url
        }
    }

    fun profileImageURLs(): ArrayList<String> {
        val array = ArrayList<String>()
        val urlsArray = super.getJSONArray("profileImageURLs")
        for (i in 0 until urlsArray.length()) {
            val url = urlsArray.get(i)
            // Any element that is not a String makes this cast throw.
            array.add(url as String)
        }
        return array
    }

    fun fightBallot(): FightBallotViewModel? {
        // Any exception here, including a missing key, is logged and turned into null; rank() and
        // placementCount() work the same way.
        return try {
            val dataObject = super.getJSONObject("fightBallot")
            FightBallotViewModel(dataObject)
        } catch (e: Exception) {
            Log.e("MainActivity", "Exception Caught", e)
            null
        }
    }

    fun rank(): Rank? {
        return try {
            val dataObject = super.getJSONObject("rank")
            Rank(dataObject)
        } catch (e: Exception) {
            Log.e("MainActivity", "Exception Caught", e)
            null
        }
    }

    fun placementCount(): PlacementCount? {
        return try {
            val dataObject = super.getJSONObject("placementCount")
            PlacementCount(dataObject)
        } catch (e: Exception) {
            Log.e("MainActivity", "Exception Caught", e)
            null
        }
    }

    fun creation(): String? {
        return super.getKey("creation")
    }

    fun lastLogin(): String? {
        return super.getKey("lastLogin")
    }

    fun experience(): String? {
        return super.getKey("experience")
    }

    /**
     * Reads the JSON once and caches it; an empty value is reported as "0", for example "" gives
     * "0" and "12" gives "12".
     */
    fun numberOfFightBallots(): String {
        if (numberOfFightBallots == null) {
            numberOfFightBallots = super.getKey("numberOfFightBallots")
        }
        return if (numberOfFightBallots == "") {
            "0"
        } else {
            numberOfFightBallots!!
        }
    }

    fun level(): String? {
        return super.getKey("level")
    }

    fun userType(): String? {
        return super.getKey("userType")
    }

    fun loginType(): String? {
        return super.getKey("loginType")
    }

    fun numberOfFollowing(): String? {
        return super.getKey("numberOfFollowing")
    }

    fun numberOfFollowers(): String? {
        return super.getKey("numberOfFollowers")
    }

    fun numberOfRoundBallots(): String? {
        return super.getKey("numberOfRoundBallots")
    }

    fun suggestion(): String? {
        return super.getKey("suggestion")
    }

    fun isFollowing(): Boolean {
        if (isFollowingUser == null) {
            // Only the exact text "true" counts as following; any other value caches false.
            isFollowingUser = super.getKey("isFollowingUser") == "true"
        }

        return isFollowingUser!!
    }

    fun numberOfCorrectFightBallots(): String? {
        return try {
            super.getKey("numberOfCorrectFightBallots")
        } catch (e: Exception) {
            "0"
        }
    }

    fun position(): String? {
        return super.getKey("position")
    }

    fun roundBallot(): RoundBallot? {
        // Unlike fightBallot(), this has no try, so a failure reading "roundBallot" reaches the
        // caller.
        return RoundBallot(super.getJSONObject("roundBallot"))
    }

    fun experienceGained(): String? {
        return try {
            // The literal text "null", null and "" all become "0", as does any exception.
            if (super.getKey("experienceGained") == "null" || super.getKey("experienceGained").isNullOrEmpty()) {
                "0"
            } else {
                super.getKey("experienceGained")
            }
        } catch (e: Exception) {
            "0"
        }
    }

    fun experienceSideBetSpent(): String? {
        return try {
            super.getKey("experienceSideBetSpent")
        } catch (e: Exception) {
            "0"
        }
    }

    fun placementPercent(): Int {
        // -1 means the key is absent.
        return dataObject.optInt("placementPercent", -1)
    }

    fun email(): String {
        return dataObject.optString("email", "")
    }

    fun neverSubmittedPicks(): Boolean {
        // Checks only that the key exists, so a present but unusable "fightBallot" still counts as
        // submitted.
        return dataObject != null && dataObject.has("fightBallot") == false
    }

    fun entries(): ArrayList<TournamentEntry> {
        if (entryArray.isEmpty()) {
            try {
                if (dataObject.has("entries")) {
                    val entriesArray = super.getJSONArray("entries")
                    for (i in 0 until entriesArray.length()) {
                        val entryArr = entriesArray.getJSONObject(i)
                        val tournamentEntry = TournamentEntry(entryArr)
                        entryArray.add(tournamentEntry)
                    }
                }
            } catch (e: JSONException) {
            }
        }
        // Returns a copy so callers cannot change the cached list.
        return ArrayList(entryArray)
    }

}
