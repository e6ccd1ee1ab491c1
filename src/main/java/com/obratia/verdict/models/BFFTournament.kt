/*
 * Holds one tournament record deserialized with kotlinx.serialization and derives display strings
 * from its start time, which is kept in Unix seconds. timeRemaining is the base value.
 * timeRemainingFormatted sorts it into days, minutes, hours or lastCallString, and the countdown
 * getter builds on both. dateStatusString picks a label from status and, for upcoming tournaments,
 * from calendar-day comparisons done by the private helpers. Every getter reads the system clock,
 * so two reads can return different text.
 */
package com.obratia.verdict.models

import com.obratia.verdict.TournamentStatus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.serialization.Serializable

@Serializable
data class BFFTournament(
        val tournamentID: Int,
        val code: String = "",
        val parentTournamentID: Int? = null,
        val internalName: String? = null,
        val externalName: String="",
        val externalDescription: String? = null,
        val mainImageURL: String? = null,
        val altImageURL: String? = null,
        val tournamentType: Int? = null,
        val numberOfEntriesRequired: Int? =null,
        val maxEntryPerUser: Int? = null,
        val userNumberOfEntries: Int? = null,
        val status: Int? = null,
        val entryCost: Int? = null,
        val maxNumberOfEntries: Int? = null,
        val currentNumberOfEntries: Int? = null,
        val seedingCandidacy: Int? = null,
        val totalPrize: Int? = null,
        val payoutStructure: String? = null,
        val payoutStructureFinalized: String? = null,
        val payoutList: ArrayList<PayoutPosition> = ArrayList(),
        val payout: Payout? = null,
        val eventID: Int? = null,
        val spotsRemainingBeforeRecreate: Int? = null,
        val rules: String = "",
        val displayOrder: Int? = null,
        val highlight: String = "",
        val highlights: ArrayList<Highlight> = ArrayList(),
        val created: Long? = null,
        val lastUpdated: Long? = null,
        val tournamentHeader: String = "",
        val timeStarting: Long? = null,
        val userAction: BFFUserAction? = null,
        val traits: ArrayList<BFFTraits> = ArrayList(),
        val event: BFFEvent? = null,
        val user: BFFUser? = null,
        val entries: ArrayList<BFFEntry>? = null,
        val userEntries: ArrayList<BFFEntry>? = null,
        val bffRowUser1v1Cell: BFFRow? = null
) {
    // This is also the sentinel that the countdown and icon getters compare against, so those
    // checks follow any change to this text.
    val lastCallString = "Last Call"

    val timeRemaining: Long
        get() {
            // The result is in seconds and turns negative once the start has passed; a missing
            // start yields 0.
            return if (timeStarting == null) 0 else timeStarting - System.currentTimeMillis() / 1000
        }


    // Example with 7200 s left: minutes is 120 and hours is 2, so days is 0. 120 is outside 5..90,
    // and hours > 1 gives "2 hours". With 3000 s left, minutes is 50, which gives "50 minutes".
    // With 200 s or a negative value, minutes is below 5 and hours is not above 1, which gives
    // lastCallString.
    val timeRemainingFormatted: String
        get() {
            val diff = timeRemaining
            val secondsTillTimeStarting = diff.toFloat()
            val minutesTillTimeStarting =
                    ceil((secondsTillTimeStarting / 60).toDouble())
                            .toFloat()
            val hoursTillTimeStarting =
                    ceil((minutesTillTimeStarting / 60).toDouble())
                            .toFloat()
            // Hours are rounded up before this floor, so 23.5 hours becomes 24 hours and then "1
            // day".
            val daysTillTimeStarting = floor((hoursTillTimeStarting / 24).toDouble()).toFloat()

            return (if (daysTillTimeStarting > 0) {
                val days = daysTillTimeStarting.toInt()
                "$days day${if (days == 1) "" else "s"}"
            } else if (minutesTillTimeStarting <= 90 && minutesTillTimeStarting >= 5) {
                val minutes = minutesTillTimeStarting.toInt()
                "$minutes minute${if (minutes == 1) "" else "s"}"
            } else if (hoursTillTimeStarting > 1) {
                val hours = hoursTillTimeStarting.toInt()
                "$hours hour${if (hours == 1) "" else "s"}"
            } else {
                lastCallString
            })
        }

    // Only more than one whole day prints as days. For example, 90000 s prints "25h 0m", because
    // hours are not wrapped at 24, and 5400 s prints "1h 30m".
    val timeRemainingFormattedAsCountdownWithoutSeconds: String
        get() {
            return if (timeRemainingFormatted != lastCallString &&
                    timeRemaining > 0
            ) {
                val days = timeRemaining / 86400
                if (days > 1) {
                    "$days Days"
                } else {
                    val hours = timeRemaining / 3600
                    val minutes = timeRemaining / 60 % 60
                    val finalCountdownString = "${hours}h ${minutes}m"
                    finalCountdownString
                }
            } else {
                lastCallString
            }
        }

    val dateStatusString: String
        get() {
            // Returns an empty string when status is null or matches none of the four ordinals.
            var dateString: String? = ""
            when {
                status == TournamentStatus.UPCOMING.ordinal -> {
                     if (timeStarting != null) {
                        val date = timeStarting
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val today = Calendar.getInstance()
                        val cal = Calendar.getInstance()
                        // timeStarting is in seconds, while Calendar and SimpleDateFormat take
                        // milliseconds.
                        cal.timeInMillis = date * 1000

                        // isNextDay and isSameDay only match within the same year. A start on 1
                        // January seen on 31 December therefore falls through to the "MMMM d"
                        // pattern.
                        if (isNextDay(cal, today)) {
                            sdf.applyPattern("'Tomorrow at' ha")
                            dateString = sdf.format(date * 1000)
                        } else if (isSameDay(cal, today)) {
                            // Integer division means exactly 4 hours still shows "Today at". Under
                            // 4 hours, or a start earlier today, shows the countdown, which gives
                            // lastCallString once timeRemaining is 0 or less.
                            dateString = if (timeRemaining / 3600 >= 4) {
                                sdf.applyPattern("'Today at' ha")
                                sdf.format(date * 1000)
                            } else {
                                timeRemainingFormattedAsCountdownWithoutSeconds
                            }
                        } else if (isSameWeek(cal, today)) {
                            sdf.applyPattern("EEEE 'at' ha")
                            dateString = sdf.format(date * 1000)
                        } else if (today.timeInMillis > date * 1000) {
                            dateString = lastCallString
                        } else {
                            sdf.applyPattern("MMMM d 'at' ha")
                            dateString = sdf.format(date * 1000)
                        }
                    } else {
                        dateString = "Upcoming"
                    }
                }
                status == TournamentStatus.DISCONTINUED.ordinal -> {
                    dateString = "Discontinued"
                }
                status == TournamentStatus.ACTIVE.ordinal -> {
                    dateString = "Live"
                }
                status == TournamentStatus.COMPLETE.ordinal -> {
                    dateString = "Complete"
                }
            }
            return dateString ?: ""
        }

    private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }

    // Adds 1 to today's day of year without wrapping, so it can never match across a year end.
    private fun isNextDay(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) + 1
    }

    /**
     * Matches a rolling window of two to six days after [cal2] within the same year.
     * @param cal1
     * @param cal2
     * @return
     */
    private fun isSameWeek(cal1: Calendar, cal2: Calendar): Boolean {
        // These names hold day-of-year numbers, not week numbers. The window starts at 2 so it
        // does not overlap isNextDay.
        val week1 = cal1[Calendar.DAY_OF_YEAR]
        val week2 = cal2[Calendar.DAY_OF_YEAR]
        val diff = week1 - week2 // cal1 minus cal2
        return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && 2 <= diff && diff < 7
    }

    // timeRemaining is negative once the start has passed, so a past start also counts as under 4
    // hours. When timeStarting is null, timeRemaining is 0, and only the final null check keeps
    // the flag false.
    val dateStringHasIcon: Boolean
        get() {
            return (timeRemaining / 3600 < 4 ||
                    timeRemainingFormatted == lastCallString) && timeStarting != null
        }

    // Uses the local hour of the start, from 8 through 13 inclusive, so a start at 13:59 still
    // counts while 14:00 does not.
    val hasEarlyStart: Boolean
        get() {
            if (timeStarting != null) {
                val date = timeStarting
                val cal = Calendar.getInstance()
                cal.timeInMillis = date * 1000
                val hour = cal[Calendar.HOUR_OF_DAY]
                if (hour <= 13 && hour >= 8) {
                    return true
                }
            }
            return false
        }


}
