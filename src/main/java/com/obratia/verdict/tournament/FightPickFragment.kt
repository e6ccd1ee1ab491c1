/*
 * Builds the pick sheet for one fight and passes every argument as a string: ids become decimal
 * text, and a missing fight or ballot becomes an empty string rather than an absent key.
 */
package com.obratia.verdict.tournament

import androidx.core.os.bundleOf
import com.obratia.verdict.models.BFFTournament
import com.obratia.verdict.models.FightBallot

/**
 * The pick sheet for one fight of a tournament being joined or edited. The submitted pick is
 * published as FightPickSubmitted with the fight's position in the event.
 */
class FightPickFragment : TournamentPickSelectionFragment() {

    companion object {
        fun newInstance(tournament: BFFTournament, fightIndex: Int?, fightBallot: FightBallot?): FightPickFragment {
            // A null or out-of-range fightIndex gives a null fight, so fightNumber ends up empty.
            val fight = fightIndex?.let { tournament.event?.fights?.getOrNull(it) }
            // Falls back from the tournament's eventID to its event's eventID, then to 0.
            val eventID = tournament.eventID ?: tournament.event?.eventID ?: 0
            return FightPickFragment().apply {
                arguments = bundleOf(
                    "eventID" to eventID.toString(),
                    "fightNumber" to (fight?.fightNumber?.toString() ?: ""),
                    "tournamentID" to tournament.tournamentID.toString(),
                    "userID" to (tournament.user?.userID ?: 0).toString(),
                    "fightBallot" to (fightBallot?.toString() ?: "")
                )
            }
        }
    }
}
