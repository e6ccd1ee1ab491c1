/*
 * Reads an action's title and link from a wrapped JSON object; either may come back null.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class Action(dataObject: JSONObject) : DataObject(dataObject) {
    fun title(): String? {
        return super.getKey("title")
    }

    fun link(): String? {
        return super.getKey("link")
    }
}
