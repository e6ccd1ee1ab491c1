/*
 * Builds the navigation request from the followers screen to the profile screen. The factory
 * returns a NavDirections carrying the profile action id and a Bundle with userID under "userID".
 * The private constructor leaves the companion factory as the only way to get one.
 */
package com.obratia.verdict.findfriends

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obratia.verdict.R

class FollowersFragmentDirections private constructor() {
    private data class ActionFollowersFragmentToProfileFragment(
        val userID: String = "0"
    ) : NavDirections {
        override val actionId: Int = R.id.action_followersFragment_to_profileFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("userID", this.userID)
            return result
        }
    }

    companion object {
        fun actionFollowersFragmentToProfileFragment(userID: String = "0"): NavDirections =
                ActionFollowersFragmentToProfileFragment(userID)
    }
}
