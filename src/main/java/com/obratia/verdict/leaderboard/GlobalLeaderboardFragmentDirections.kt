/*
 * Defines the global leaderboard's action to the fight pager: the companion function wraps the two
 * string IDs in a private data class, and navigation reads its actionId and arguments.
 */
package com.obratia.verdict.leaderboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obratia.verdict.R

class GlobalLeaderboardFragmentDirections private constructor() {
  private data class ActionGlobalLeaderboardPagerFragmentToFightPagerFragment(
    val eventID: String = "0",
    val userID: String = "0"
  ) : NavDirections {
    override val actionId: Int = R.id.action_globalLeaderboardPagerFragment_to_fightPagerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both IDs go in as strings under their own names, so a default passes through as "0".
        result.putString("eventID", this.eventID)
        result.putString("userID", this.userID)
        return result
      }
  }

  companion object {
    fun actionGlobalLeaderboardPagerFragmentToFightPagerFragment(eventID: String = "0",
        userID: String = "0"): NavDirections =
        ActionGlobalLeaderboardPagerFragmentToFightPagerFragment(eventID, userID)
  }
}
