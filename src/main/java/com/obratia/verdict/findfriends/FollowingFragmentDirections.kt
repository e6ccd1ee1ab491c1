/*
 * Builds a navigation action from the following screen to the profile screen, carrying a user ID
 * in a Bundle that the navigation library reads.
 */
package com.obratia.verdict.findfriends

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obratia.verdict.R

public class FollowingFragmentDirections private constructor() {
  private data class ActionFollowingFragmentToProfileFragment(
    public val userID: String = "0",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_followingFragment_to_profileFragment

    public override val arguments: Bundle
      get() {
        // Each read builds a fresh Bundle holding only the userID string under the "userID" key.
        val result = Bundle()
        result.putString("userID", this.userID)
        return result
      }
  }

  public companion object {
    /**
     * Calling this without an argument sends the string "0" as the user ID.
     */
    public fun actionFollowingFragmentToProfileFragment(userID: String = "0"): NavDirections =
        ActionFollowingFragmentToProfileFragment(userID)
  }
}
