/*
 * Wraps a sponsor JSON object; enabled is true only for the string "1" and false on any exception.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class FightSponsor (dataObject: JSONObject) : DataObject(dataObject) {

    internal var name: String? = null

    fun enabled(): Boolean {
        try {
            return super.getKey ("enabled") == "1"
        } catch (e: Exception) {
            return false
        }

    }

    /**
     * Caches the first getKey result; imageURL and clickURL do the same, and a non-null value set
     * from inside the module wins over the JSON.
     */
    fun name(): String? {
        if (name == null) {
            name = super.getKey ("name")
        }
        return name
    }

    internal var imageURL: String? = null
    fun imageURL(): String? {
        if (imageURL == null) {
            imageURL = super.getKey ("imageURL")
        }
        return imageURL
    }

    internal var clickURL: String? = null
    fun clickURL(): String? {
        if (clickURL == null) {
            clickURL = super.getKey ("clickURL")
        }
        return clickURL
    }
}
