/*
 * Screen-side contract for the user information flow: alerts, failure text, attribute updates,
 * progress dismissal, GPS location requests and verification descriptions.
 */
package com.obratia.verdict.tournament

import java.text.ParseException

interface CollectionUserInformationView {
    fun dismissView()
    fun displaySuccessfulAlert(message: String, title: String)
    fun onFailedResponse(response: String)
    @Throws(ParseException::class)
    fun updateUserAttributes(userAttributes: UserAttributes)
    fun dismissProgressDialog()
    fun requestLocationFromGPS()
    fun displaySecondaryVerificationDescription(description: String)
}
