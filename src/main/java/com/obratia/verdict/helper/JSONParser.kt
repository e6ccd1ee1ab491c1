/*
 * Null-tolerant helpers over org.json: a null input or a wrong type gives null instead of
 * throwing, because every step uses the opt methods and safe calls.
 */
package com.obratia.verdict.helper

import com.obratia.verdict.models.User
import org.json.JSONArray
import org.json.JSONObject

object JSONParser {

    /**
     * Null when the key is missing or does not hold an array.
     */
    fun toJSONArray(response: JSONObject?, key: String): JSONArray? = response?.optJSONArray(key)

    /**
     * Null when the index is out of range or the element is not an object.
     */
    fun toUserObject(array: JSONArray?, index: Int): User? = array?.optJSONObject(index)?.let { User(it) }
}
