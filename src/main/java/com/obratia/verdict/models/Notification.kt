/*
 * Wraps a JSON object and reads notification fields from it through DataObject.getKey.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class Notification(dataObject: JSONObject) : DataObject(dataObject) {
    var enabled: Boolean = false

    fun notificationID(): String? {
        return super.getKey("notificationID")
    }

    fun name(): String? {
        return super.getKey("name")
    }

    /**
     * A missing or non-boolean enabled value reads as false, and this method never reads the
     * enabled property.
     */
    fun enabled(): Boolean {
        return dataObject.optBoolean("enabled", false)
    }

}
