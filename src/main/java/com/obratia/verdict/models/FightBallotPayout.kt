/*
 * Wraps a JSON payout object, reading payout strings through the DataObject base and building
 * PayoutComponent objects from its payoutComponent array.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class FightBallotPayout (dataObject: JSONObject) : DataObject(dataObject) {

    fun payout(): String {
        return super.getKey ("payout")
    }

    fun potentialPayout(): String {
        return super.getKey ("potentialPayout")
    }

    fun payoutComponents(): List<PayoutComponent> {
        var pcList:MutableList<PayoutComponent> = mutableListOf<PayoutComponent>()
        // Any exception is swallowed, so a failure returns the components built before it, or an
        // empty list.
        try {
            val jsonPayouts = super.getJSONArray("payoutComponent")
            for (i in 0 until jsonPayouts.length()) {
                val jsonPayout = jsonPayouts.getJSONObject(i)
                val payoutComponent = PayoutComponent (jsonPayout)
                pcList.add (payoutComponent)
            }

        } catch (ex: Exception) {

        }
        return pcList
    }
}
