/*
 * Builds the navigation action from the friends leaderboard pager to the fight pager, carrying an
 * event ID and a user ID that both default to "0"; the companion function is the only public way
 * to create it.
 */
package com.obratia.verdict.leaderboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obratia.verdict.R

class FriendsLeaderboardFragmentDirections private constructor() {
  private data class ActionFriendsLeaderboardPagerFragmentToFightPagerFragment(
    val eventID: String = "0",
    val userID: String = "0"
  ) : NavDirections {
    override val actionId: Int = R.id.action_friendsLeaderboardPagerFragment_to_fightPagerFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so no caller shares or mutates
        // another's copy.
        val result = Bundle()
        result.putString("eventID", this.eventID)
        result.putString("userID", this.userID)
        return result
      }
  }

  companion object {
    fun actionFriendsLeaderboardPagerFragmentToFightPagerFragment(eventID: String = "0",
        userID: String = "0"): NavDirections =
        ActionFriendsLeaderboardPagerFragmentToFightPagerFragment(eventID, userID)
  }
}
