/*
 * Callback the scorecard presenter uses to show a fight's header.
 */
package com.obratia.verdict.scorecard

import com.obratia.verdict.models.BFFFight

interface ScorecardView {
    fun displayFightHeader(fight: BFFFight)
}
