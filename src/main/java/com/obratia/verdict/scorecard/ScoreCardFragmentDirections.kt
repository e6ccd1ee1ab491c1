/*
 * Builds the navigation requests that move from the score card screen to seven other destinations.
 * Callers use the companion's factory functions. Each one wraps its arguments in a private data
 * class that implements NavDirections, so a NavController reads actionId to choose the route and
 * arguments to fill the destination's Bundle. The string keys put into each Bundle must match the
 * argument names the receiving destination reads, or that destination will not find its values.
 * Because the holders are data classes, two requests built from equal values compare equal.
 */
package com.obratia.verdict.scorecard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obratia.verdict.R

/**
 * The constructor is private, so this class is never instantiated; every request comes from the
 * companion functions.
 */
class ScoreCardFragmentDirections private constructor() {
  private data class ActionScoreCardFragmentToPickSelectionFragment(
    val eventID: String,
    val fightNumber: String,
    val userID: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_scoreCardFragment_to_pickSelectionFragment

    /**
     * The getter builds a new Bundle on each read, so editing a returned Bundle does not change
     * the request or later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventID", this.eventID)
        result.putString("fightNumber", this.fightNumber)
        result.putString("userID", this.userID)
        return result
      }
  }

  private data class ActionScoreCardFragmentToProfileFragment(
    val userID: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_scoreCardFragment_to_profileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userID", this.userID)
        return result
      }
  }

  /**
   * roundNumber may be null, and isFinalScore defaults to false when a caller leaves it out.
   */
  private data class ActionScoreCardFragmentToFriendsRoundBallotsFragment(
    val eventID: String,
    val fightNumber: String,
    val userID: String,
    val roundNumber: String?,
    val isFinalScore: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_scoreCardFragment_to_friendsRoundBallotsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventID", this.eventID)
        result.putString("fightNumber", this.fightNumber)
        result.putString("userID", this.userID)
        // A null roundNumber is still stored, so the key is present in the Bundle and maps to
        // null.
        result.putString("roundNumber", this.roundNumber)
        result.putBoolean("isFinalScore", this.isFinalScore)
        return result
      }
  }

  /**
   * This is the only request here that carries eventType and no userID.
   */
  private data class ActionScoreCardFragmentToGlobalRoundBallotsFragment(
    val eventID: String,
    val eventType: String,
    val fightNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_scoreCardFragment_to_globalRoundBallotsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventID", this.eventID)
        result.putString("eventType", this.eventType)
        result.putString("fightNumber", this.fightNumber)
        return result
      }
  }

  /**
   * This has the same three keys as the pick-selection and friends-pick requests; only actionId
   * tells them apart.
   */
  private data class ActionScoreCardFragmentToBoxingPickFragment(
    val eventID: String,
    val fightNumber: String,
    val userID: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_scoreCardFragment_to_boxingPickFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventID", this.eventID)
        result.putString("fightNumber", this.fightNumber)
        result.putString("userID", this.userID)
        return result
      }
  }

  /**
   * Both fields default to the string "0", so a call with no arguments yields infoText="0" and
   * title="0".
   */
  private data class ActionScorecardFragmentToInfoFragment(
    val infoText: String = "0",
    val title: String = "0"
  ) : NavDirections {
    /**
     * This id spells "scorecard" in lowercase, and it must match the resource name exactly as
     * written.
     */
    override val actionId: Int = R.id.action_scorecardFragment_to_infoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("infoText", this.infoText)
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionScoreCardFragmentToFriendsPickFragment(
    val eventID: String,
    val fightNumber: String,
    val userID: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_scoreCardFragment_to_friendsPickFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventID", this.eventID)
        result.putString("fightNumber", this.fightNumber)
        result.putString("userID", this.userID)
        return result
      }
  }

  companion object {
    fun actionScoreCardFragmentToPickSelectionFragment(
      eventID: String,
      fightNumber: String,
      userID: String
    ): NavDirections = ActionScoreCardFragmentToPickSelectionFragment(eventID, fightNumber, userID)

    fun actionScoreCardFragmentToProfileFragment(userID: String): NavDirections =
        ActionScoreCardFragmentToProfileFragment(userID)

    /**
     * These defaults mirror the data class, so a call such as (eventID, fightNumber, userID, null)
     * sends isFinalScore=false and a null roundNumber.
     */
    fun actionScoreCardFragmentToFriendsRoundBallotsFragment(
      eventID: String,
      fightNumber: String,
      userID: String,
      roundNumber: String?,
      isFinalScore: Boolean = false
    ): NavDirections = ActionScoreCardFragmentToFriendsRoundBallotsFragment(eventID, fightNumber,
        userID, roundNumber, isFinalScore)

    fun actionScoreCardFragmentToGlobalRoundBallotsFragment(
      eventID: String,
      eventType: String,
      fightNumber: String
    ): NavDirections = ActionScoreCardFragmentToGlobalRoundBallotsFragment(eventID, eventType,
        fightNumber)

    fun actionScoreCardFragmentToBoxingPickFragment(
      eventID: String,
      fightNumber: String,
      userID: String
    ): NavDirections = ActionScoreCardFragmentToBoxingPickFragment(eventID, fightNumber, userID)

    /**
     * Calling with only infoText still puts title="0" into the Bundle.
     */
    fun actionScorecardFragmentToInfoFragment(infoText: String = "0", title: String = "0"):
        NavDirections = ActionScorecardFragmentToInfoFragment(infoText, title)

    fun actionScoreCardFragmentToFriendsPickFragment(
      eventID: String,
      fightNumber: String,
      userID: String
    ): NavDirections = ActionScoreCardFragmentToFriendsPickFragment(eventID, fightNumber, userID)
  }
}
