/*
 * Builds the navigation action from the follow list to the profile screen, sending the username
 * under the "username" key. The private constructor blocks instantiation, so callers use the
 * companion factory, which returns the action as NavDirections.
 */
package com.obratia.verdict

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections

class BaseFollowFragmentDirections private constructor() {
    private data class ActionFollowingFragmentToBffProfileFragment(
        public val username: String = "",
    ) : NavDirections {
        @IdRes
        public override val actionId: Int =
            R.id.action_followingFragment_to_bffProfileFragment

        /**
         * Builds a new Bundle on each read, so changes made to one copy do not carry into later
         * navigations.
         */
        public override val arguments: Bundle
            get() {
                val __result = Bundle()
                __result.putString("username", this.username)
                return __result
                    }
                }

    public companion object {
        public fun actionFollowingFragmentToBffProfileFragment(username: String = "",
                ): NavDirections =
                ActionFollowingFragmentToBffProfileFragment(username)
                    }
                }
