/*
 * Wraps a poll JSON object, reading both fighter score fields as strings through the inherited
 * getKey lookup.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class Poll : DataObject {
    constructor(dataObject: JSONObject) : super(dataObject)

    fun fighterOneScore(): String {
        return super.getKey("fighter1Score")
    }

    fun fighterTwoScore(): String {
        return super.getKey("fighter2Score")
    }
}
