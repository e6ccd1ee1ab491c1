/*
 * Callbacks the challenge presenter uses to show friends, the empty state, challenge results and a
 * share link.
 */
package com.obratia.verdict.challenge

import com.obratia.verdict.models.BFFUser

interface ChallengeFriendView {
    fun addFriendsView()
    fun displayFriendsList(users: ArrayList<BFFUser>)
    fun displayTooManyInvitesModal()
    fun displayErrorMessage(message: String)
    fun displayChallengeConfirmation()
    fun displayCopyLinkIntent(link: String)
}
