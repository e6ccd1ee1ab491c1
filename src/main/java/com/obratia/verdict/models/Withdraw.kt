/*
 * Reads two balance strings and an FAQ array by key from the JSON object that Withdraw passes to
 * DataObject.
 */
package com.obratia.verdict.models

import org.json.JSONArray
import org.json.JSONObject

class Withdraw(dataObject: JSONObject) : DataObject(dataObject) {
    fun balanceWithdrawable(): String {
        // A missing key yields an empty string instead of an exception.
        return dataObject.optString("balanceWithdrawable", "")
    }

    fun balanceTotal(): String {
        return dataObject.optString("balanceTotal", "")
    }

    fun frequentlyAskedQuestions(): JSONArray? {
        // Null when the key is absent or not an array, so callers must check.
        return dataObject.optJSONArray("frequentlyAskedQuestions")
    }
}
