/*
 * Builds the navigation action from the media pick screen to the fight pager. The companion
 * factory wraps the event and user IDs in a private NavDirections object. Its arguments getter
 * packs both IDs into a new Bundle under the keys "eventID" and "userID" each time it is read, and
 * both default to "0".
 */
package com.obratia.verdict.scorecard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obratia.verdict.R

class MediaPickFragmentDirections private constructor() {
  private data class ActionMediaPickFragmentToFightPagerFragment(
    val eventID: String = "0",
    val userID: String = "0"
  ) : NavDirections {
    override val actionId: Int = R.id.action_mediaPickFragment_to_fightPagerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventID", this.eventID)
        result.putString("userID", this.userID)
        return result
      }
  }

  companion object {
    fun actionMediaPickFragmentToFightPagerFragment(eventID: String = "0", userID: String = "0"):
        NavDirections = ActionMediaPickFragmentToFightPagerFragment(eventID, userID)
  }
}
