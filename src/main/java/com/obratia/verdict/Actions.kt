/*
 * Both accessors read straight from the wrapped JSON through the inherited getKey, so whether they
 * return null is up to getKey.
 */
package com.obratia.verdict

import com.obratia.verdict.models.DataObject
import org.json.JSONObject

/**
 * One button of a notice: its title and the link it opens.
 */
class Actions(dataObject: JSONObject) : DataObject(dataObject) {
    fun title(): String? {
        return super.getKey("title")
    }

    fun link(): String? {
        return super.getKey("link")
    }
}
