/*
 * Holds one trait's display text, icon URL and color, each read as a string through getKey.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class Traits internal constructor(dataObject: JSONObject) : DataObject(dataObject) {
    fun text(): String {
        return super.getKey("text")
    }

    fun iconURL(): String {
        return super.getKey("iconURL")
    }

    fun color(): String {
        return super.getKey("color")
    }
}
