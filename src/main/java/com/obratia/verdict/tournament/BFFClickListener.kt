/*
 * Declares the tap callbacks an implementer receives for events, tournaments, trophies, joining,
 * links, the guaranteed icon, home and entries, each returning nothing.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.models.BFFEntry
import com.obratia.verdict.models.BFFEvent

interface BFFClickListener {
    fun onEventClick(event: BFFEvent)
    fun onTournamentClick(tournamentID: Int)
    fun onTrophyClick(placementPercent: Int)
    fun displayOnJoinTournament(tournamentID: Int)
    fun resolveDynamicLink(link: String)
    fun onGuaranteedIconClick()
    fun onHomeClick(link: String, title: String)
    fun onDisplayEntryClick(entry: BFFEntry)
}
