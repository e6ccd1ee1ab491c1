/*
 * Lets the view request a challenge link, optionally for one contact.
 */
package com.obratia.verdict.challenge

import com.obratia.verdict.models.Contacts

interface ChallengeContactsPresenter {
    fun getChallengeLink(contact: Contacts?, tournamentID: String, eventID: String)
}
