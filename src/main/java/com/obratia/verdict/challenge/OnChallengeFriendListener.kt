/*
 * Lets the friend list report a row tap or a checkbox tap, along with the row position.
 */
package com.obratia.verdict.challenge

import com.obratia.verdict.models.BFFUser

interface OnChallengeFriendListener {
    fun onChallengeRowClick(user: BFFUser, position: Int)
    fun onCheckBoxClick(user: BFFUser, position: Int)

}
