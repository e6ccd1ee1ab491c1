/*
 * Reads tallies from a JSON object: a top-level count plus a "terms" object whose entries keyed
 * "0", "1" and "2" supply decisionCount, koCount and subCount in turn.
 */
package com.obratia.verdict.models

import android.util.Log
import org.json.JSONException
import org.json.JSONObject

class Tally internal constructor(dataObject: JSONObject) : DataObject(dataObject) {
    fun count(): String {
        return super.getKey("count")
    }

    fun decisionCount(): String {
        val terms = super.getJSONObject("terms")
        var value = "0"
        // If the "0" entry or its count field is absent, the JSONException is logged and "0" is
        // returned instead; koCount and subCount handle keys "1" and "2" the same way.
        value = try {
            terms.getJSONObject("0").getString("count")
        } catch (e: JSONException) {
            Log.i("Error", e.toString())
            "0"
        }
        return value
    }


    fun koCount(): String {
        val terms = super.getJSONObject("terms")
        var value = "0"
        value = try {
            terms.getJSONObject("1").getString("count")
        } catch (e: JSONException) {
            Log.i("Error", e.toString())
            "0"
        }
        return value
    }

    fun subCount(): String {
        val terms = super.getJSONObject("terms")
        var value = "0"
        value = try {
            terms.getJSONObject("2").getString("count")
        } catch (e: JSONException) {
            Log.i("Error", e.toString())
            "0"
        }
        return value
    }


}
