/*
 * Wraps a notice JSON object, reading its image URL, title and subtitle by key through
 * DataObject.getKey.
 */
package com.obratia.verdict

import com.obratia.verdict.models.DataObject
import org.json.JSONObject

class Notice(dataObject: JSONObject) : DataObject(dataObject) {
    fun imageURL(): String {
        return this.getKey("imageURL")
    }

    fun title(): String {
        return this.getKey("title")
    }

    fun subTitle(): String {
        return this.getKey("subtitle")
    }
    /**
     * Only the first element of "actions" is used; a missing or empty array, or any other
     * exception, gives null.
     */
    fun actions(): Actions? {
        try {
            val action = this.getJSONArray("actions").getJSONObject(0)
            return Actions(action)
        } catch (e: Exception) {
            return null
        }
    }
}
