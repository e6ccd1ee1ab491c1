/*
 * Wraps a JSON object and exposes its description and experience values as nullable strings
 * through getKey.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class PayoutComponent(dataObject: JSONObject) : DataObject(dataObject) {
    fun description(): String? {
        return super.getKey("description")
    }

    fun experience(): String? {
        return super.getKey("experience")
    }

}
