/*
 * Reads placement counts from a JSON object whose keys are the numeric strings 10, 25, 40 and 60.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class PlacementCount(dataObject: JSONObject) : DataObject(dataObject) {
    fun top10Count(): String? { return super.getKey("10") }
    fun top25Count(): String? { return super.getKey("25") }
    fun top40Count(): String? { return super.getKey("40") }
    fun top60Count(): String? { return super.getKey("60") }
}
