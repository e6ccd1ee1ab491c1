/*
 * Builds navigation actions for the home screen. Each public factory method in the companion wraps
 * its arguments in a private data class implementing NavDirections, so callers only ever see that
 * interface. Each class pairs one fixed action id from R.id with an arguments getter that packs
 * every field into a new Bundle, under a key spelled like the field. The navigation controller
 * then reads actionId and arguments from the returned object.
 */
package com.obratia.verdict.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obratia.verdict.R

class HomeFragmentDirections private constructor() {
  private data class ActionHomeFragmentToNavigation(
    val eventID: String = "0",
    val userID: String = "0"
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_navigation

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // When the caller omits them, both ids arrive as the string "0" and are stored as given.
        result.putString("eventID", this.eventID)
        result.putString("userID", this.userID)
        return result
      }
  }

  private data class ActionEventsFragmentToScoreCardFragment(
    val username: String?,
    val fightNumber: String?,
    val userID: String?,
    val eventID: String,
    val eventShortTitle: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_eventsFragment_to_scoreCardFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null, so a null username, fightNumber or userID is stored as a null
        // entry under its key.
        result.putString("username", this.username)
        result.putString("fightNumber", this.fightNumber)
        result.putString("userID", this.userID)
        result.putString("eventID", this.eventID)
        result.putString("eventShortTitle", this.eventShortTitle)
        return result
      }
  }

  companion object {
    public
        fun actionHomeFragmentToNavigation(eventID: String = "0", userID: String = "0"):
        NavDirections = ActionHomeFragmentToNavigation(eventID, userID)

    public
        fun actionEventsFragmentToScoreCardFragment(
      username: String?,
      fightNumber: String?,
      userID: String?,
      eventID: String,
      eventShortTitle: String = ""
    ): NavDirections =
        ActionEventsFragmentToScoreCardFragment(username, fightNumber, userID, eventID,
      eventShortTitle)
  }
}
