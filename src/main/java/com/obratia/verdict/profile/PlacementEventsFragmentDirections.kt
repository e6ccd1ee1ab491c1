/*
 * Builds the navigation action from the placement events screen to the fight pager, packing
 * eventID and userID into its argument Bundle. Both values default to "0".
 */
package com.obratia.verdict.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obratia.verdict.R

/**
 * The private constructor means actions are only created through the companion factory.
 */
class PlacementEventsFragmentDirections private constructor() {
  private data class ActionPlacementEventsFragmentToFightPagerFragment(
    val eventID: String = "0",
    val userID: String = "0"
  ) : NavDirections {
    override val actionId: Int = R.id.action_placementEventsFragment_to_fightPagerFragment

    /**
     * A new Bundle is built on every read.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("eventID", this.eventID)
        result.putString("userID", this.userID)
        return result
      }
  }

  companion object {
    fun actionPlacementEventsFragmentToFightPagerFragment(eventID: String = "0", userID: String =
        "0"): NavDirections = ActionPlacementEventsFragmentToFightPagerFragment(eventID, userID)
  }
}
