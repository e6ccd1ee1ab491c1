/*
 * Exposes a bet range's minimum, maximum and increment step, each read as a string through the
 * inherited getKey lookup.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class BetRange(dataObject: JSONObject) : DataObject(dataObject) {
    fun minimum(): String {
        return getKey("minimum")
    }

    fun maximum(): String {
        return getKey("maximum")
    }

    fun increments(): String {
        return getKey("increments")
    }
}
