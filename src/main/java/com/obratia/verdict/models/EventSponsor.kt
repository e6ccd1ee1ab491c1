/*
 * Sponsor view over JSON where enabled reads 0 and URLs read empty when absent.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class EventSponsor(jsonObject: JSONObject) : DataObject(jsonObject) {

    fun enabled() = getInt("enabled")
    fun name() = getKey("name")
    fun imageURL() = dataObject.optString("imageURL", "")
    fun clickURL() = dataObject.optString("clickURL", "")
}
