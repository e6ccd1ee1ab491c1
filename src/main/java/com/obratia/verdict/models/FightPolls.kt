/*
 * Wraps a fight poll JSON object and builds typed models from its parts: per-fighter Rates from
 * the rates array, a BetRange and FightBallotViewModel ballots. Lookups of rates, bet range and
 * the user ballot catch failures and return null or false.
 */
package com.obratia.verdict.models

import android.util.Log
import org.json.JSONException
import org.json.JSONObject

class FightPolls (dataObject: JSONObject) : DataObject(dataObject) {
    // Functions that deals with JSON and extracts the needed variables

    fun getFightBallots(): JSONObject {
        return super.getJSONObject( "fightBallots")
    }

    fun fightPollDescription(): String {
        return super.getKey ("fightPollDescription")
    }

    /**
     * Fighter one is element 0 of rates; an empty array throws JSONException, which is logged and
     * leaves null.
     */
    fun fighter1Rates(): Rates? {
        var rates:Rates? = null

        try {
            val jsonPollRates = super.getJSONArray("rates")
            Log.i("jsonFightPolls length", "" + jsonPollRates.length())
            val jsonRates = jsonPollRates.getJSONObject(0)
            rates = Rates(jsonRates)
        } catch (ex: JSONException) {
            Log.e("MainActivity", "Exception Caught",ex );
        }

        return rates
    }

    /**
     * Element 1, so a one-entry rates array gives null here while fighter1Rates still succeeds.
     */
    fun fighter2Rates(): Rates? {
        var rates:Rates? = null

        try {
            val jsonPollRates = super.getJSONArray("rates")
            Log.i("jsonFightPolls length", "" + jsonPollRates.length())
            val jsonRates = jsonPollRates.getJSONObject(1)
            rates = Rates(jsonRates)
        } catch (ex: JSONException) {
            Log.e("MainActivity", "Exception Caught",ex );
        }
        return rates
    }

    /**
     * getJSONObject throws when betRange is absent or not an object, so the result is null.
     */
    fun betRange(): BetRange? {
        try {
            val jsonBetRange = super.getDataObject().getJSONObject("betRange")
            return BetRange(jsonBetRange)
        }catch (e: JSONException) {
            e.printStackTrace()
        }

        return null
    }

    fun fightBallot(): FightBallotViewModel {
        return FightBallotViewModel(super.getJSONObject("fightBallot"))
    }


    /**
     * Any exception reading fightBallots.user is logged and becomes null.
     */
    fun userFightBallot(): FightBallotViewModel? {

        try {
            val jsonFightPollBallots = super.getJSONObject("fightBallots")
            val jsonFightBallot = jsonFightPollBallots.getJSONObject("user")
            return FightBallotViewModel(jsonFightBallot)
        } catch (ex: Exception) {
            Log.e("MainActivity", "Exception Caught",ex );
        }
        return null
    }

    /**
     * has() alone is not enough: optJSONObject returns null when user is JSON null or not an
     * object.
     */
    fun userFightBallotExists(): Boolean {
        try {
            val jsonFightPollBallots = super.getJSONObject("fightBallots")
            if (jsonFightPollBallots.has("user") && jsonFightPollBallots.optJSONObject("user") != null) {
                return true
            } else {
                return false
            }

        } catch (ex: Exception) {
            Log.e("MainActivity", "Exception Caught",ex );
            return false
        }
    }
}
