/*
 * Exposes a fighter JSON object's fields as strings through the DataObject base and joins first
 * and last names into a full name.
 */
package com.obratia.verdict.models

import org.json.JSONObject

class Fighter (dataObject: JSONObject) : DataObject(dataObject) {

    fun fighterID(): String {
        return super.getKey ("fighterID")
    }

    fun fighterFirstName(): String {
        return super.getKey ("fighterFirstName")
    }

    fun fighterLastName(): String {
        return super.getKey ("fighterLastName")
    }

    fun fighterRank(): String {
        return super.getKey ("fighterRank")
    }

    fun fighterImageURL(): String {
        return super.getKey ("fighterImageURL")
    }

    /**
     * Unlike the other accessors, a missing fighterCardURL gives an empty string via optString.
     */
    fun fighterCardURL(): String {
        return  getDataObject().optString("fighterCardURL", "")
    }

    fun fighterFullName(): String {
        return "${fighterFirstName()} ${fighterLastName()}"
    }

}
