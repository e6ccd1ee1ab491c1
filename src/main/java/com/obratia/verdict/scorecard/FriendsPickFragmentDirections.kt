/*
 * Builds the navigation from the friends pick screen to the fight pager. The companion function
 * wraps eventID and userID in a private NavDirections, whose action ID and argument bundle the
 * NavController reads.
 */
package com.obratia.verdict.scorecard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obratia.verdict.R

class FriendsPickFragmentDirections private constructor() {
  private data class ActionFriendsPickFragmentToFightPagerFragment(
    val eventID: String = "0",
    val userID: String? = "0"
  ) : NavDirections {
    override val actionId: Int = R.id.action_friendsPickFragment_to_fightPagerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventID", this.eventID)
        // A null userID goes into the bundle as null.
        result.putString("userID", this.userID)
        return result
      }
  }

  companion object {
    fun actionFriendsPickFragmentToFightPagerFragment(eventID: String = "0", userID: String? = "0"):
        NavDirections = ActionFriendsPickFragmentToFightPagerFragment(eventID, userID)
  }
}
