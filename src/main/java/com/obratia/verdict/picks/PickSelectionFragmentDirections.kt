/*
 * Builds the navigation action from the pick selection screen to the boxing pick screen, packing
 * eventID, fightNumber and userID into a Bundle under those key names. The private constructor
 * leaves the companion factory as the only way to get one.
 */
package com.obratia.verdict.picks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obratia.verdict.R

class PickSelectionFragmentDirections private constructor() {
    private data class ActionPickFragmentToBoxingPickFragment(
        val eventID: String,
        val fightNumber: String,
        val userID: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_pickFragment_to_boxingPickFragment

        /**
         * Builds a new Bundle from the current fields on each read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventID", this.eventID)
                result.putString("fightNumber", this.fightNumber)
                result.putString("userID", this.userID)
                return result
            }
    }

    companion object {
        /**
         * Returns the private data class typed as NavDirections, so callers see only actionId and
         * arguments.
         */
        fun actionPickFragmentToBoxingPickFragment(
            eventID: String,
            fightNumber: String,
            userID: String
        ): NavDirections = ActionPickFragmentToBoxingPickFragment(
            eventID,
            fightNumber,
            userID
        )
    }
}
