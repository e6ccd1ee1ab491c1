/*
 * Wraps one fight's JSON and reads its fields through DataObject helpers, with defaults for
 * missing numbers. Rounds and feed entries are parsed on the first request into lists kept on the
 * instance, and the sponsor is parsed once and reused. Fighters and polls are built anew on each
 * call. Status checks read fightStatus as an integer and compare it with FightStatus ordinals.
 */
package com.obratia.verdict.fight

import android.util.Log
import com.obratia.verdict.helper.FightStatus
import com.obratia.verdict.models.DataObject
import com.obratia.verdict.models.Feed
import com.obratia.verdict.models.FightPolls
import com.obratia.verdict.models.FightSponsor
import com.obratia.verdict.models.Fighter
import com.obratia.verdict.models.Round
import com.obratia.verdict.models.User
import org.json.JSONException
import org.json.JSONObject

class Fight(dataObject: JSONObject) : DataObject(dataObject) {

    lateinit var fighter1: Fighter
    lateinit var fighter2: Fighter
    internal var roundArray: ArrayList<Round> = ArrayList()
    internal var feedArray: ArrayList<Feed> = ArrayList()
    internal var fightPolls: List<FightPolls> = ArrayList()
    internal var fightSponsor: FightSponsor? = null

    fun fightNumber(): String? = super.getKey("fightNumber")

    fun fightStatus(): String? = super.getKey("fightStatus")

    /**
     * -1 is returned when fightVictor is missing or not a number.
     */
    fun fightVictor(): Int = dataObject.optInt("fightVictor", -1)

    fun fightType(): String? = super.getKey("fightType")

    fun fightVictoryTerms(): String? = super.getKey("fightVictoryTerms")

    fun lastRound(): String? = super.getKey("lastRound")

    fun fighter1(): Fighter {
        try {
            // A new Fighter is parsed on every call; on a JSONException the stack trace is printed
            // and the field keeps its earlier value.
            fighter1 = Fighter(dataObject.getJSONObject("fighter1"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return fighter1
    }

    fun roundsCount(): Int = dataObject.optInt("roundsCount", 0)

    fun fighter2(): Fighter {
        try {
            fighter2 = Fighter(dataObject.getJSONObject("fighter2"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return fighter2

    }

    fun rounds(): ArrayList<Round> {
        try {
            // The list is filled only while it is empty, so a fight whose rounds array is empty is
            // read again on each call. Rounds added before a JSONException stay cached and are not
            // parsed again.
            if (roundArray.size == 0) {
                val rounds = super.getJSONArray("rounds")
                for (i in 0 until rounds.length()) {
                    val json = rounds.getJSONObject(i)
                    val round = Round(json)
                    roundArray.add(round)
                }
            }
        } catch (ex: JSONException) {
            Log.e("MainActivity", "Exception Caught", ex)
        }

        return roundArray
    }


    fun feeds(): List<Feed> {
        try {
            if (feedArray.size == 0) {
                val feed = super.getJSONArray("feed")
                for (i in 0 until feed.length()) {
                    val json = feed.getJSONObject(i)
                    val mFeed = Feed(json)
                    feedArray.add(mFeed)
                }
            }
        } catch (ex: JSONException) {
            Log.e("MainActivity", "Exception Caught", ex)
        }

        return feedArray
    }

    fun fightPolls(): FightPolls? {
        return if (fightPolls.isEmpty()) {
            FightPolls(super.getJSONObject("fightPoll"))
        } else null
    }

    fun scoreCardOrder(): List<String> {
        var array = super.getJSONArray("scoreCardOrder")
        val allData = ArrayList<String>()

        try {
            for (i in 0 until array.length()) {
                val item = array.get(i)
                // Each element goes through toString, so the number 3 becomes "3"; an exception
                // ends the loop but keeps the items read so far.
                allData.add(item.toString())
            }
        } catch (_: Exception) {
        }
        return allData
    }

    fun user(): User = User(super.getJSONObject("user"))

    fun numberOfRoundsPolled(): String? {
        return super.getKey("numberOfRoundsPolled")
    }

    fun fightSponsor(): FightSponsor {
        // Parsed on the first call only; later calls return the same FightSponsor.
        if (fightSponsor == null) {
            fightSponsor = FightSponsor(super.getJSONObject("fightSponsor"))
        }
        return fightSponsor!!
    }

    fun hasPast(): Boolean {
        // Returns false when fightStatus() gives null; otherwise the integer status decides.
        var status = fightStatus() ?: return false
        return fightStatusInt() == FightStatus.StatusPast.ordinal
    }

    private fun fightStatusInt(): Int {
        // Returns -1 when the key is missing or not numeric; since enum ordinals start at 0, every
        // status check is then false.
        return dataObject.optInt("fightStatus", -1)
    }

    fun hasEnded(): Boolean {
        return if (dataObject == null) false else fightStatusInt() == FightStatus.StatusPast.ordinal
    }

    fun isLive(): Boolean {
        return if (dataObject == null) false else fightStatusInt() == FightStatus.StatusLive.ordinal
    }

    fun isUpcoming(): Boolean {
        return if (dataObject == null) false else fightStatusInt() == FightStatus.StatusUpcoming.ordinal
    }

    fun userFightBallotExists(): Boolean {
        return try {
            // Any exception thrown while building or reading the poll counts as no ballot.
            fightPolls() != null && fightPolls()?.userFightBallot() != null
        } catch (ex: Exception) {
            false
        }
    }
}
