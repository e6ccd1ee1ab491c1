/*
 * Contract the fragment drives: load friends, challenge selected friends to a tournament or event,
 * and fetch a share link.
 */
package com.obratia.verdict.challenge

import com.obratia.verdict.models.BFFUser

interface ChallengeFriendPresenter {
    fun getChallengeFriendList()

    fun challengeFriendToTournament(users: ArrayList<BFFUser>, tournamentID: String, eventID : String)

    fun challengeFriendToEvent(users: ArrayList<BFFUser>, eventID : String)
    fun getChallengeFriendLink(tournamentID : String, eventID: String)
}
