/*
 * Maps a fighter ID to the Tally object stored under that key.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class GlobalTally (dataObject: JSONObject) : DataObject(dataObject) {

    fun tally(fighterID: String): Tally  {
        return  Tally (getJSONObject(fighterID))
    }
}
