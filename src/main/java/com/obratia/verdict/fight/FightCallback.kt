/*
 * Lets a listener be told to show a fight's scorecard.
 */
package com.obratia.verdict.fight

interface FightCallback {
    fun displayScorecard()
}
