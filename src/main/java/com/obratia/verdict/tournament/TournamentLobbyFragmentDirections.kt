/*
 * Builds NavDirections for the two navigation actions that leave the lobby screen. Callers use the
 * companion factories, and the class itself cannot be instantiated. Each factory returns a private
 * data class that pairs an action id from R with a Bundle, which is built fresh on every read of
 * arguments.
 */
package com.obratia.verdict.tournament

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obratia.verdict.R

class TournamentLobbyFragmentDirections private constructor() {
    /**
     * entryID defaults to -1 when omitted, and both ints are always put in the Bundle, so the
     * destination gets -1 rather than a missing key.
     */
    private data class ActionTournamentLobbyFragmentToTournamentEntryFragment(
            val tournamentID: Int,
            val entryID: Int = -1
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_tournamentLobbyFragment_to_TournamentEntryFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("tournamentID", this.tournamentID)
            result.putInt("entryID", this.entryID)
            return result
        }
    }

    /**
     * Here tournamentID is a String, unlike the Int used for the entry action, and it is written
     * with putString under the same key name.
     */
    private data class ActionTournamentLobbyFragmentToJoinTournamentFragment(
            val tournamentID: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_tournamentLobbyFragment_to_JoinTournamentFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("tournamentID", this.tournamentID)
            return result
        }
    }

    companion object {
        fun actionTournamentLobbyFragmentToTournamentEntryFragment(tournamentID: Int, entryID: Int = -1):
                NavDirections = ActionTournamentLobbyFragmentToTournamentEntryFragment(tournamentID, entryID)

        fun actionTournamentLobbyFragmentToJoinTournamentFragment(tournamentID: String): NavDirections =
                ActionTournamentLobbyFragmentToJoinTournamentFragment(tournamentID)
    }
}
