/*
 * Declares the message payloads as data classes nested in RxEvent, each carrying only read-only
 * fields, so two instances with equal fields compare equal and can be copied with changed values.
 */
package com.obratia.verdict.helper

import com.obratia.verdict.models.Event
import com.obratia.verdict.models.FightBallot
import com.obratia.verdict.models.ImportEntries
import com.obratia.verdict.models.Sponsor
import org.json.JSONObject

/**
 * RxEvent has no state of its own, and its nested classes are not inner, so each is built
 * directly, e.g. RxEvent.RefreshLobby(true), without an RxEvent instance.
 */
class RxEvent {

    // System alerts
    data class AlertDialog(val message: String)
    /**
     * JSONObject is mutable, so parameters can still change after the event is created.
     */
    data class AnalyticsEvent(val eventName: String, val parameters: JSONObject)
    data class NotifyTitleChange(val title: String)

    // Update events
    data class BalanceUpdate(val balanceUpdate: Double)
    /**
     * Both codes are plain Strings, and no format or emptiness check is applied here.
     */
    data class LocationServiceUpdate(val countryCode: String, val regionCode: String)
    data class RefreshFights(val event: Event)
    data class RefreshLobby(val isUpdated: Boolean)
    data class SettingsUpdated(val isUpdated: Boolean)

    // Permission events
    data class ContactsPermissionGranted(val permissionGranted: Boolean)

    // Coordinate events
    data class LocationServiceCoordinates(val latitude: Double, val longitude: Double, val hasAccess: Boolean)

    // Choose fight events
    data class FightPickSubmitted(val fightBallot: FightBallot, val fightIndex: Int)
    data class PicksRefreshed(val isUpdated: Boolean)

    // Import Entry
    data class ImportEntryEvent(val entryRows: ArrayList<ImportEntries>)

    // Leaderboard Sponsor
    data class LeaderboardSponsor(val sponsor: Sponsor)

    data class WebViewDismissed(val refresh: Boolean)
}
