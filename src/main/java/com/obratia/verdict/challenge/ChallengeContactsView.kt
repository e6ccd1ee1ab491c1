/*
 * Callbacks a challenge screen uses to show a link and text a contact.
 */
package com.obratia.verdict.challenge

import com.obratia.verdict.models.Contacts

interface ChallengeContactsView {
fun displayCopyLinkMessage(link: String)
fun sendChallengeSMSToContact(message: String, contact: Contacts)
}
