/*
 * Navigation action from this fragment to the profile screen, carrying username and userID as
 * string arguments. Instances come only from the companion factory.
 */
package com.obratia.verdict.tournament

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obratia.verdict.R

class TournamentEntryFragmentDirections private constructor() {
    private data class ActionTournamentEntryFragmentToProfileFragment(
        val username: String = "",
        val userID: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_tournamentEntryFragment_to_profileFragment

        /**
         * The bundle is rebuilt on each read, and both keys are always written, empty when not
         * given.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("username", this.username)
            result.putString("userID", this.userID)
            return result
        }
    }

    companion object {
        fun actionTournamentEntryFragmentToProfileFragment(
            username: String = "",
            userID: String = ""
        ): NavDirections =
            ActionTournamentEntryFragmentToProfileFragment(username, userID)
    }
}
