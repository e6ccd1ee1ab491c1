/*
 * Declares the callbacks a fight screen implements, so the presenter can push event data, progress
 * state, sponsor or banner content and navigation requests to it without touching Android UI
 * classes.
 */
package com.obratia.verdict.fight

import com.obratia.verdict.models.Event
import com.obratia.verdict.models.User

/**
 * View contract for the fight screen, driven by FightPresenterImpl
 */
interface FightView {
    fun loadFightFragments(event: Event)
    fun setToolbar(event: Event)
    fun stopRefreshingIndicator()
    fun hideProgressBar()
    fun displayScorecard(eventID: String, fightNumber: String, userID: String)
    fun displayPickSelection(eventID: String, fightNumber: String, userID: String)
    fun displayBoxingPickSelection(eventID: String, fightNumber: String, userID: String)
    /**
     * Receives the sponsor's image and click URLs when the event has a sponsor enabled.
     */
    fun displaySponsorImage(imageUrl: String, clickUrl: String)
    fun displayLeaderboardFragment(eventID: String, eventShortName: String, userID: String)
    fun displayFightCard()
    fun displayUserPicks()
    /**
     * The presenter calls this with an empty id when the event has no sponsor enabled.
     */
    fun displayAdMobBanner(admobId: String)
    fun displayPlacementDialog(placementPercent: Int, user: User, event: Event)
    fun displayLatestFightData(event: Event)
}
