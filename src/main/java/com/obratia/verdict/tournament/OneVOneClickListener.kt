/*
 * Single callback receiving a picked user's ID together with a fight number.
 */
package com.obratia.verdict.tournament

interface OneVOneClickListener {
    fun onUserPick(userID: Int, fightNumber: Int)
}
