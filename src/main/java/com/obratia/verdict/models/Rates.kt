/*
 * Reads fighter rate data from a JSON object through the DataObject accessors and finds nested
 * rate entries by their victory term. Each finder walks the "subrates" array in order, wraps every
 * element in a new Rates, and returns the first whose fightVictoryTerms matches. Nothing is
 * cached, so each call parses the array again.
 */
package com.obratia.verdict.models

import android.util.Log
import com.obratia.verdict.FightBallotVictoryTerm
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Rates(dataObject: JSONObject) : DataObject(dataObject) {

    fun fighterID(): String {
        return getKey("fighterID")
    }

    fun multiplier(): String {
        return getKey("multiplier")
    }

    fun fightVictoryTerms(): String {
        return getKey("fightVictoryTerms")
    }

    /**
     * Returns the subrates entry whose term is KO. Returns null if no entry is KO
     */
    fun koTermRates(): Rates? {
        // Stays null when no element matches, and that null is what the caller gets back.
        var returnRates: Rates? = null
        val subRatesArray: JSONArray = getJSONArray("subrates")
        for (i in 0 until subRatesArray.length()) {
            try {
                val rates: JSONObject = subRatesArray.getJSONObject(i)
                val subRates = Rates(rates)
                // The term is stored as a string, so it is parsed to an Int and compared with KO's
                // position in the FightBallotVictoryTerm enum.
                if (subRates.fightVictoryTerms()
                        .toInt() == FightBallotVictoryTerm.KO.ordinal
                ) {
                    returnRates = subRates
                    break
                }
            } catch (e: JSONException) {
                Log.e(
                    "MainActivity",
                    "Exception Caught",
                    e
                )
            }
        }

        return returnRates

    }

    fun subTermRates(): Rates? {
        var returnRates: Rates? = null
        val subRatesArray: JSONArray = getJSONArray("subrates")
        for (i in 0 until subRatesArray.length()) {
            try {
                val rates: JSONObject = subRatesArray.getJSONObject(i)
                val subRates = Rates(rates)
                // Same scan as koTermRates, but matched against SUBMISSION's ordinal.
                if (subRates.fightVictoryTerms()
                        .toInt() == FightBallotVictoryTerm.SUBMISSION.ordinal
                ) {
                    returnRates = subRates
                    break
                }
            } catch (e: JSONException) {
                Log.e(
                    "MainActivity",
                    "Exception Caught",
                    e
                )
            }
        }
        return returnRates
    }

    fun decTermRates(): Rates? {
        var returnRates: Rates? = null
        val subRatesArray: JSONArray = getJSONArray("subrates")
        for (i in 0 until subRatesArray.length()) {
            try {
                val rates: JSONObject = subRatesArray.getJSONObject(i)
                val subRates = Rates(rates)
                // Compares the raw string with "0" instead of parsing it, so a value such as "00"
                // does not match here.
                if (subRates.fightVictoryTerms() == "0") {
                    returnRates = subRates
                    break
                }
            } catch (e: JSONException) {
                Log.e(
                    "MainActivity",
                    "Exception Caught",
                    e
                )
            }
        }
        return returnRates
    }

    /**
     * Counts every entry, including ones the finders skip as malformed.
     */
    fun countSubrates(): Int {
        return getJSONArray("subrates").length()
    }

}
