/*
 * Declares three callbacks: a click on an entry ID, a click on a user's profile image, and
 * onLastEntry.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.models.User

interface OnEntryListener {
    fun entryClick(entryID: Int)
    fun onProfileImageClick(user: User)
    fun onLastEntry()
}
