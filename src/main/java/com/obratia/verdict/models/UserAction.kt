/*
 * Wraps a JSON action offered to the user, exposing title, subtitle, link text and whether joining
 * is allowed.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class UserAction(dataObject: JSONObject) : DataObject(dataObject) {

    fun isAbleToJoin(): Boolean {
        // Joining is allowed unless the key says false.
        return dataObject.optBoolean("isAbleToJoin", true)
    }

    fun title(): String? {
        return super.getKey("title")
    }

    fun subtitle(): String? {
        return super.getKey("subtitle")
    }

    fun link(): String? {
        return super.getKey("link")
    }

}
