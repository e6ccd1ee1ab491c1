/*
 * Wraps one balance transaction record as read-only accessors. Every field comes back as a string
 * via getKey except delta, which is read as a number.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class Transaction internal constructor(dataObject: JSONObject) : DataObject(dataObject) {
    fun transactionID(): String {
        return super.getKey("transactionID")
    }
    fun userID(): String {
        return super.getKey("userID")
    }
    /**
     * optDouble without a fallback yields NaN when delta is absent or not numeric, so check isNaN
     * before doing arithmetic.
     */
    fun delta(): Double {
        return dataObject.optDouble("delta")
    }
    fun oldBalance(): String {
        return super.getKey("oldBalance")
    }
    fun newBalance(): String {
        return super.getKey("newBalance")
    }
    fun reason(): String {
        return super.getKey("reason")
    }
    fun meta(): String {
        return super.getKey("meta")
    }
    fun transactionType(): String {
        return super.getKey("transactionType")
    }
    fun created(): String {
        return super.getKey("created")
    }
    fun readableString(): String {
        return super.getKey("readableString")
    }
    fun iconURL(): String {
        return super.getKey("iconURL")
    }
    fun readableTitle(): String {
        return super.getKey("readableTitle")
    }
}
