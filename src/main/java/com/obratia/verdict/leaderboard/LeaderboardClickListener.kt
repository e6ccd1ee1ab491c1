/*
 * Adds a placement-badge tap callback to the profile click listener contract.
 */
package com.obratia.verdict.leaderboard

import android.view.View
import com.obratia.verdict.helper.ProfileClickListener

interface LeaderboardClickListener : ProfileClickListener {

	fun onPlacementBadgeClick(view: View, placement: Int)
}
