/*
 * Lets the contacts list report which contact row was tapped.
 */
package com.obratia.verdict.challenge

import com.obratia.verdict.models.Contacts

interface OnChallengeContactsListener {
    fun onChallengeRowClick(contact: Contacts)
}
