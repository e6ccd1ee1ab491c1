/*
 * Declares two operations, with no arguments and no result, that a fight presenter implements.
 */
package com.obratia.verdict.fight

interface FightPresenter {
  fun callLeaderboardNavigation()
  fun getEventDetail()
}
