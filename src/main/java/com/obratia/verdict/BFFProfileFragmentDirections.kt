/*
 * Builds the navigation actions that leave the BFF profile screen, each pairing a fixed action ID
 * with a Bundle of arguments. Callers go through the companion factories, which return the private
 * data classes typed only as NavDirections, and a NavController can then read actionId and
 * arguments from them. Each read of arguments builds a new Bundle from the immutable fields. Every
 * string argument defaults to "0" when the caller leaves it out.
 */
package com.obratia.verdict

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way in, and no instance of
 * the outer class is ever created.
 */
class BFFProfileFragmentDirections private constructor() {
  /**
   * Carries an event ID and a user ID, so a call with no arguments still yields a bundle with both
   * keys set to "0".
   */
  private data class ActionBffProfileFragmentToNavigation(
    public val eventID: String = "0",
    public val userID: String = "0"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bffProfileFragment_to_navigation

    public override val arguments: Bundle
      get() {
        // Keys are the exact strings the destination has to read the values back under.
        val bundle = Bundle()
        bundle.putString("eventID", this.eventID)
        bundle.putString("userID", this.userID)
        return bundle
      }
  }

  private data class ActionBffProfileFragmentToFollowingFragment(
    public val userID: String = "0"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bffProfileFragment_to_followingFragment

    public override val arguments: Bundle
      get() {
        val bundle = Bundle()
        bundle.putString("userID", this.userID)
        return bundle
      }
  }

  private data class ActionBffProfileFragmentToFollowersFragment(
    public val userID: String = "0"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bffProfileFragment_to_followersFragment

    public override val arguments: Bundle
      get() {
        val bundle = Bundle()
        bundle.putString("userID", this.userID)
        return bundle
      }
  }

  private data class ActionBffProfileFragmentToBaseFollowFragment(
    public val userID: String = "0",
    public val type: FollowType = FollowType.FOLLOWING
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bffProfileFragment_to_baseFollowFragment

    public override val arguments: Bundle
      get() {
        val bundle = Bundle()
        bundle.putString("userID", this.userID)
        // The check picks how FollowType is stored: as a Parcelable if it implements that,
        // otherwise as a Serializable. If it implements neither, no "type" key is written, so the
        // destination finds it missing rather than getting FOLLOWING.
        if (Parcelable::class.java.isAssignableFrom(FollowType::class.java)) {
          bundle.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FollowType::class.java)) {
          bundle.putSerializable("type", this.type as Serializable)
        }
        return bundle
      }
  }

  /**
   * The placement percent travels as a String, not a number, with "0" as its default.
   */
  private data class ActionBffProfileFragmentToPlacementEventsFragment(
    public val userID: String = "0",
    public val placementPercent: String = "0"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bffProfileFragment_to_placementEventsFragment

    public override val arguments: Bundle
      get() {
        val bundle = Bundle()
        bundle.putString("userID", this.userID)
        bundle.putString("placementPercent", this.placementPercent)
        return bundle
      }
  }

  /**
   * Each factory repeats its class's defaults and hides the concrete type behind NavDirections.
   */
  public companion object {
    public fun actionBffProfileFragmentToNavigation(eventID: String = "0", userID: String = "0"):
        NavDirections = ActionBffProfileFragmentToNavigation(eventID, userID)

    public fun actionBffProfileFragmentToFollowingFragment(userID: String = "0"): NavDirections =
        ActionBffProfileFragmentToFollowingFragment(userID)

    public fun actionBffProfileFragmentToFollowersFragment(userID: String = "0"): NavDirections =
        ActionBffProfileFragmentToFollowersFragment(userID)

    public fun actionBffProfileFragmentToBaseFollowFragment(userID: String = "0", type: FollowType =
        FollowType.FOLLOWING): NavDirections = ActionBffProfileFragmentToBaseFollowFragment(userID,
        type)

    public fun actionBffProfileFragmentToPlacementEventsFragment(userID: String = "0",
        placementPercent: String = "0"): NavDirections =
        ActionBffProfileFragmentToPlacementEventsFragment(userID, placementPercent)
  }
}
