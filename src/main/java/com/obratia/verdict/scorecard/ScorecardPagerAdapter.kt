/*
 * Supplies one ViewPager2 page per tab name. Each page is a BFFLayoutFragment whose "path"
 * argument points at the scorecard endpoint for the event, the fight, an optional user and that
 * tab.
 */
package com.obratia.verdict.scorecard

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obratia.verdict.extensions.isNumeric
import com.obratia.verdict.tournament.BFFLayoutFragment
import java.util.Locale

class ScorecardPagerAdapter(
  fragment: Fragment,
  val tabs: Array<String>,
  private val eventIdentifier: String,
  private val fightIdentifier: String,
  val userID: String
) : FragmentStateAdapter(fragment) {

  override fun getItemCount(): Int = tabs.size

  /**
   * Query parameters start as slugs. Both switch to eventID and fightNumber when isNumeric accepts
   * the event identifier, so the fight parameter follows the event's test. userID is appended only
   * when it is non-empty, and the tab is lowercased with Locale.ROOT. For example, if isNumeric
   * rejects "spring-card", then fight "main", user "7" and tab "Overall" give
   * /api/v1/bff/scorecard?eventSlug=spring-card&fightSlug=main&userID=7&tab=overall-scorecard.
   */
  override fun createFragment(position: Int): Fragment {
    val bffLayoutFragment = BFFLayoutFragment()

    var eventSlug = "eventSlug=${eventIdentifier}"
    var fightSlug = "fightSlug=${fightIdentifier}"
    var userIDString = ""

    if(userID.isNotEmpty()) {
      userIDString = "&userID=${userID}"
    }

    // Numeric identifiers are sent as IDs instead of slugs
    if(eventIdentifier.isNumeric()) {
      eventSlug = "eventID=${eventIdentifier}"
      fightSlug = "fightNumber=${fightIdentifier}"
    }

    val bundle = Bundle().apply {
      putString("path", "/api/v1/bff/scorecard?${eventSlug}&${fightSlug}${userIDString}&tab=${tabs[position].lowercase(
        Locale.ROOT)}-scorecard")
      putString("title", "")
    }

    bffLayoutFragment.arguments = bundle

    return bffLayoutFragment
  }
}
