/*
 * Carries the leaderboard pager's two navigation arguments, the event ID and the short title. It
 * converts them to and from a Bundle or a SavedStateHandle under the keys "eventID" and
 * "eventShortTitle". Both directions use the same keys and defaults, so a value written by
 * toBundle or toSavedStateHandle reads back unchanged.
 */
package com.obratia.verdict.leaderboard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LeaderboardPagerFragmentArgs(
  val eventID: String = "0",
  val eventShortTitle: String = ""
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventID", this.eventID)
    result.putString("eventShortTitle", this.eventShortTitle)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventID", this.eventID)
    result.set("eventShortTitle", this.eventShortTitle)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LeaderboardPagerFragmentArgs {
      bundle.setClassLoader(LeaderboardPagerFragmentArgs::class.java.getClassLoader())
      val __eventID : String
      // A missing key falls back to "0", but a key that is present with a null value throws
      // IllegalArgumentException instead of using the default.
      if (bundle.containsKey("eventID")) {
        __eventID = bundle.getString("eventID") ?:
            throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value.")
      } else {
        __eventID = "0"
      }
      val __eventShortTitle : String
      // The title follows the same rule: a missing key gives the default, and a present key
      // holding null throws.
      if (bundle.containsKey("eventShortTitle")) {
        __eventShortTitle = bundle.getString("eventShortTitle") ?:
            throw IllegalArgumentException("Argument \"eventShortTitle\" is marked as non-null but was passed a null value.")
      } else {
        __eventShortTitle = ""
      }
      return LeaderboardPagerFragmentArgs(__eventID, __eventShortTitle)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LeaderboardPagerFragmentArgs {
      val __eventID : String?
      if (savedStateHandle.contains("eventID")) {
        // Null is rejected as in fromBundle; only an absent key yields "0".
        __eventID = savedStateHandle["eventID"]
        if (__eventID == null) {
          throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value")
        }
      } else {
        __eventID = "0"
      }
      val __eventShortTitle : String?
      if (savedStateHandle.contains("eventShortTitle")) {
        __eventShortTitle = savedStateHandle["eventShortTitle"]
        if (__eventShortTitle == null) {
          throw IllegalArgumentException("Argument \"eventShortTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        __eventShortTitle = ""
      }
      // Past the checks both locals are smart-cast to non-null, so they can be passed to the
      // constructor's non-null parameters.
      return LeaderboardPagerFragmentArgs(__eventID, __eventShortTitle)
    }
  }
}
