/*
 * Builds the navigation actions that lead away from the fight pager screen to four destinations:
 * score card, leaderboard pager, boxing pick and pick selection. Each companion factory wraps its
 * arguments in a private data class that implements NavDirections. That class supplies a
 * navigation-graph action id and packs every argument into a Bundle as a string under a fixed key.
 * Callers only ever see the NavDirections interface. Omitted ids default to "0" and omitted text
 * defaults to an empty string.
 */
package com.obratia.verdict.fight

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obratia.verdict.R

/**
 * The private constructor blocks instances, so directions can only come from the companion
 * factories.
 */
public class FightPagerFragmentDirections private constructor() {
  private data class ActionFightPagerFragmentToScoreCardFragment(
    public val eventID: String = "0",
    public val fightNumber: String = "0",
    public val userID: String = "0",
    public val username: String = "",
    public val type: String = "",
    public val eventShortTitle: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fightPagerFragment_to_scoreCardFragment

    /**
     * A new Bundle is built on every read. Its keys must match the argument names the destination
     * declares, or the destination will not find the values.
     */
    public override val arguments: Bundle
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

  private data class ActionFightPagerFragmentToLeaderboardPagerFragment(
    public val eventID: String = "0",
    public val eventShortTitle: String = "",
    public val userID: String = "0",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fightPagerFragment_to_leaderboardPagerFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventID", this.eventID)
        result.putString("eventShortTitle", this.eventShortTitle)
        result.putString("userID", this.userID)
        return result
      }
  }

  /**
   * This action carries fightID, unlike the score card and pick selection actions, which carry
   * fightNumber.
   */
  private data class ActionFightPagerFragmentToBoxingPickFragment(
    public val eventID: String = "0",
    public val fightID: String = "0",
    public val userID: String = "0",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fightPagerFragment_to_boxingPickFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventID", this.eventID)
        result.putString("fightID", this.fightID)
        result.putString("userID", this.userID)
        return result
      }
  }

  private data class ActionFightPagerFragmentToPickSelectionFragment(
    public val eventID: String = "0",
    public val fightNumber: String = "0",
    public val userID: String = "0",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fightPagerFragment_to_pickSelectionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventID", this.eventID)
        result.putString("fightNumber", this.fightNumber)
        result.putString("userID", this.userID)
        return result
      }
  }

  public companion object {
    /**
     * For example, calling this with only eventID = "12" gives a bundle with eventID "12",
     * fightNumber "0", userID "0", and empty username, type and eventShortTitle.
     */
    public fun actionFightPagerFragmentToScoreCardFragment(
      eventID: String = "0",
      fightNumber: String = "0",
      userID: String = "0",
      username: String = "",
      type: String = "",
      eventShortTitle: String = "",
    ): NavDirections = ActionFightPagerFragmentToScoreCardFragment(eventID, fightNumber, userID,
        username, type, eventShortTitle)

    /**
     * The parameter order here is eventID, eventShortTitle, userID, which differs from the other
     * factories, so positional calls must follow it.
     */
    public fun actionFightPagerFragmentToLeaderboardPagerFragment(
      eventID: String = "0",
      eventShortTitle: String = "",
      userID: String = "0",
    ): NavDirections = ActionFightPagerFragmentToLeaderboardPagerFragment(eventID, eventShortTitle,
        userID)

    public fun actionFightPagerFragmentToBoxingPickFragment(
      eventID: String = "0",
      fightID: String = "0",
      userID: String = "0",
    ): NavDirections = ActionFightPagerFragmentToBoxingPickFragment(eventID, fightID, userID)

    public fun actionFightPagerFragmentToPickSelectionFragment(
      eventID: String = "0",
      fightNumber: String = "0",
      userID: String = "0",
    ): NavDirections = ActionFightPagerFragmentToPickSelectionFragment(eventID, fightNumber, userID)
  }
}
