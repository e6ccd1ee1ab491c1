/*
 * Wraps a rank JSON object, returning level, rank, name, stripes and experience fields as strings
 * through getKey, while nameCondensed reads the raw object.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class Rank : DataObject {
    constructor(dataObject: JSONObject) : super(dataObject)

    constructor(key: String) {
        super.getJSONObject(key)
    }

    fun level(): String {
        return super.getKey("level")
    }

    fun rank(): String {
        return super.getKey("rank")
    }

    fun name(): String {
        return super.getKey("name")
    }
    /**
     * Bypasses getKey and calls optString on the underlying JSONObject, so an absent nameCondensed
     * key yields the given fallback instead.
     */
    fun nameCondensed(): String {
        return super.getDataObject().optString("nameCondensed","")
    }

    fun stripes(): String {
        return super.getKey("stripes")
    }

    fun baseExperience(): String {
        return super.getKey("baseExperience")
    }

    fun sideExperience(): String {
        return super.getKey("sideExperience")
    }

    fun requiredExperience(): String {
        return super.getKey("requiredExperience")
    }
}
