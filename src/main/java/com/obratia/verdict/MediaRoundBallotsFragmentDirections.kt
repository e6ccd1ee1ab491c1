/*
 * Builds the navigation action that leads from the media round ballots screen to the score card
 * screen, carrying six string arguments. Callers go through the companion factory, which hands
 * back the private data class as a plain NavDirections. The navigation component then reads
 * actionId and the arguments Bundle.
 */
package com.obratia.verdict

import android.os.Bundle
import androidx.navigation.NavDirections

class MediaRoundBallotsFragmentDirections private constructor() {
  private data class ActionMediaRoundBallotsFragmentToScoreCardFragment(
    val eventID: String?,
    val fightNumber: String?,
    val userID: String?,
    val username: String = "",
    val type: String = "",
    val eventShortTitle: String = "",
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_mediaRoundBallotsFragment_to_scoreCardFragment

    /**
     * A fresh Bundle is built on each read, with keys matching the property names; the three IDs
     * may be put as null, while the other three default to empty strings.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventID", this.eventID)
        result.putString("fightNumber", this.fightNumber)
        result.putString("userID", this.userID)
        result.putString("username", this.username)
        result.putString("type", this.type)
        result.putString("eventShortTitle", this.eventShortTitle)
        return result
      }
  }

  companion object {
    fun actionMediaRoundBallotsFragmentToScoreCardFragment(
      eventID: String?,
      fightNumber: String?,
      userID: String?,
      username: String = "",
      type: String = "",
      eventShortTitle: String = "",
    ): NavDirections = ActionMediaRoundBallotsFragmentToScoreCardFragment(eventID,
        fightNumber, userID, username, type, eventShortTitle)
  }
}
