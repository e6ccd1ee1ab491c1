/*
 * Reads one round scoring ballot from JSON. Scores are read again on each call, and negative
 * values are reported as 0.0.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class RoundBallot(dataObject: JSONObject) : DataObject(dataObject) {

    internal var fighter1Score: Double = 0.toDouble()
    internal var fighter2Score: Double = 0.toDouble()

    fun fighter1Score(): Double {
        fighter1Score = getDouble("fighter1Score")
        // The field keeps the raw value. After reading -1.0, the field holds -1.0 while the method
        // returns 0.0.
        return if (fighter1Score > 0) fighter1Score else 0.0
    }


    fun fighter2Score(): Double {
        fighter2Score = getDouble("fighter2Score")
        return if (fighter2Score > 0) fighter2Score else 0.0
    }

    fun fighterOnePointDeduction(): Int {
        return getInt("fighter1PointDeduction")
    }

    fun fighterTwoPointDeduction(): Int {
        return getInt("fighter2PointDeduction")
    }

    fun complete(): Boolean {
        return getBoolean("complete")
    }
}
