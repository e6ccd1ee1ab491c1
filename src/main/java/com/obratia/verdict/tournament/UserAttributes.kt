/*
 * Reads a user's region code, first and last name, country code, postal code and date of birth by
 * key from the JSON object that DataObject wraps.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.models.DataObject

import org.json.JSONObject

class UserAttributes(dataObject: JSONObject): DataObject(dataObject) {

    fun regionCode(): String = super.getKey("regionCode")
    fun firstName(): String = super.getKey("firstName")
    fun lastName(): String = super.getKey("lastName")
    fun countryCode(): String = super.getKey("countryCode")
    fun postalCode(): String = super.getKey("postalCode")
    fun dateOfBirth(): String = super.getKey("dateOfBirth")
}
