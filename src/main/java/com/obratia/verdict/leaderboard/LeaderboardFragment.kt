package com.obratia.verdict.leaderboard

import com.obratia.verdict.helper.BaseFragment

/**
 * Base of the event leaderboard pages; the sponsor and ad hooks come from BaseFragment.
 */
abstract class LeaderboardFragment : BaseFragment()
