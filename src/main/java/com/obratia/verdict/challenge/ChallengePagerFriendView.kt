/*
 * Callbacks for showing friends, contacts, or the text of a failed response.
 */
package com.obratia.verdict.challenge

import com.obratia.verdict.models.BFFUser

interface ChallengePagerFriendView {
    fun displayFriendsList(users: ArrayList<BFFUser>)
    fun displayContactList()
    fun onFailedResponse(response: String)
}
