/*
 * Scorecard callbacks on top of ProfileClickListener: the three ballot taps pass their Fight,
 * while sponsor-image short and long clicks pass nothing.
 */
package com.obratia.verdict.helper

import com.obratia.verdict.fight.Fight

interface ScorecardClickListener: ProfileClickListener {
    fun onFriendBallotClick(fight: Fight)
    fun onGlobalBallotClick(fight: Fight)
    fun onUserBallotClick(fight: Fight)
    fun onSponsorImageShortClick()
    fun onSponsorImageLongClick()
}
