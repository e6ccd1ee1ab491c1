/*
 * Wraps an org.json JSONObject with typed getters that mostly fall back to defaults instead of
 * throwing, and subclasses such as EventSponsor read their fields through it. The object must be
 * set, through the one-argument constructor or by assignment, before any getter runs, or lateinit
 * access throws.
 */
package com.obratia.verdict.models

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class DataObject {

    lateinit var dataObject: JSONObject

    lateinit var jsonArray: JSONArray

    constructor()

    constructor(dataObject: JSONObject) {
        this.dataObject = dataObject
    }

    @JvmName("dataObjectValue")
    fun getDataObject(): JSONObject = dataObject

    /**
     * A missing key gives optString's empty string, while a value whose text is "null" is returned
     * as "0".
     */
    fun getKey(key: String): String {
        var value = dataObject.optString(key)
        if (value == "null") value = "0"
        return value
    }

    fun getInt(key: String): Int {
        return dataObject.optInt(key, 0)
    }

    fun getDouble(key: String): Double {
        return dataObject.optDouble(key, 0.0)
    }

    fun getBoolean(key: String): Boolean {
        return dataObject.optBoolean(key, false)
    }

    /**
     * A missing or non-array value returns a fresh empty array and leaves the jsonArray field
     * unchanged.
     */
    fun getJSONArray(key: String): JSONArray {
        try {
            jsonArray = dataObject.getJSONArray(key)
        } catch (e: JSONException) {
            return JSONArray()
        }
        return jsonArray
    }

    /**
     * Unlike optJSONObject below, this throws JSONException when the key is missing or not an
     * object.
     */
    fun getJSONObject(key: String): JSONObject {
        return dataObject.getJSONObject(key)
    }

    fun optJSONObject(key: String): JSONObject? {
        return dataObject.optJSONObject(key)
    }
}
