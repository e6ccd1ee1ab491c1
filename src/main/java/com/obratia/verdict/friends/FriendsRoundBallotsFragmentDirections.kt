/*
 * Defines the navigation action from the friends round ballots screen to the score card screen.
 * The outer class has a private constructor and the action type is private, so callers obtain the
 * action only through the companion factory, typed as NavDirections. The action pairs a fixed
 * destination action id with a Bundle built from its six fields.
 */
package com.obratia.verdict.friends

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obratia.verdict.R

class FriendsRoundBallotsFragmentDirections private constructor() {
    /**
     * eventID, fightNumber and userID accept null and are written into the bundle as null. The
     * other three default to empty strings.
     */
    private data class ActionFriendsRoundBallotsFragmentToScoreCardFragment(
        val eventID: String?,
        val fightNumber: String?,
        val userID: String?,
        val username: String = "",
        val type: String = "",
        val eventShortTitle: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_friendsRoundBallotsFragment_to_scoreCardFragment

        /**
         * Builds a new Bundle on every access, so changes made to one returned bundle do not
         * appear in later reads. Key names must match what the destination reads.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("eventID", this.eventID)
                bundle.putString("fightNumber", this.fightNumber)
                bundle.putString("userID", this.userID)
                bundle.putString("username", this.username)
                bundle.putString("type", this.type)
                bundle.putString("eventShortTitle", this.eventShortTitle)
                return bundle
            }
    }

    companion object {
        /**
         * Omitting username, type or eventShortTitle still puts those keys in the bundle, holding
         * empty strings rather than being absent.
         */
        fun actionFriendsRoundBallotsFragmentToScoreCardFragment(
            eventID: String?,
            fightNumber: String?,
            userID: String?,
            username: String = "",
            type: String = "",
            eventShortTitle: String = ""
        ): NavDirections =
            ActionFriendsRoundBallotsFragmentToScoreCardFragment(eventID, fightNumber, userID, username, type, eventShortTitle)
    }
}
