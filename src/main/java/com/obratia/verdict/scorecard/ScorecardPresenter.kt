/*
 * Declares one call that loads a fight from its event ID and fight number.
 */
package com.obratia.verdict.scorecard

interface ScorecardPresenter {
  fun getFight(
    eventID: String,
    fightNumber: String)
}
