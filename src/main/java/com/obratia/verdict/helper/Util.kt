package com.obratia.verdict.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.obratia.verdict.EventStatus
import com.obratia.verdict.FightVictor
import com.obratia.verdict.R
import com.obratia.verdict.fight.Fight
import com.obratia.verdict.models.BFFFight
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.FightBallotViewModel
import com.obratia.verdict.models.Round
import com.obratia.verdict.models.RoundBallot
import com.squareup.picasso.Picasso
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun displayPlacementTooltip(context: Context, view: View, placement: Int) {
    // Only 100, 60, 40, 25 and 10 have their own layout; any other placement, including zero or
    // negative, gets the special-event layout.
    val layout = when (placement) {
        100 -> R.layout.tooltip_placement_100
        60 -> R.layout.tooltip_placement_60
        40 -> R.layout.tooltip_placement_40
        25 -> R.layout.tooltip_placement_25
        10 -> R.layout.tooltip_placement_10
        else -> R.layout.tooltip_placement_special_event
    }
    // Tapping outside the tooltip dismisses it.
    TooltipDialog(context)
        .setLayoutResourceId(layout)
        .setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        .setLocationByAttachedView(view)
        .setGravity(2)
        .setTouchOutsideDismiss(true)
        .setMarginLeftAndRight(275, 275)
        .setOutsideColor(ContextCompat.getColor(context, R.color.background_color_black))
        .show()
}

object Util {

    // Names of the app's SharedPreferences files.
    const val loginPreference = "LOGIN_PREFERENCE"
    const val deviceSharedPreference = "DEVICE_PREFERENCE"
    const val showcasePreference = "showcase"

    // Extra keys under which a model's JSON text is passed to another screen.
    const val userObject = "userObject"
    const val eventObject = "eventObject"
    const val fightObject = "fightObject"

    const val fortyPercentAlpha = 0.4f
    const val hundredPercentAlpha = 1.0f

    /**
     * Screen density captured at start-up by setDensity; 1.0 until then.
     */
    var density = 1.0f
        private set

    fun getShowcasePreference(): String = showcasePreference

    fun setDensity(context: Context) {
        density = context.resources.displayMetrics.density
    }

    /**
     * Keys of the victory-term averages in a round's averageFightBallots.
     */
    enum class FightTerm {
        Decision,
        Submission,
        Knockout
    }

    /**
     * Joins the pairs as "key=value" with "&", both parts URL-encoded, e.g. {"a": "1 2"} gives
     * "a=1+2".
     */
    fun mapToQueryString(map: Map<String, String>): String =
        map.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }

    fun buildLocationParameters(coordinates: RxEvent.LocationServiceCoordinates): HashMap<String, String> =
        hashMapOf(
            "latitude" to coordinates.latitude.toString(),
            "longitude" to coordinates.longitude.toString()
        )

    fun setProgressBarVisible(progressBar: View) {
        progressBar.visibility = View.VISIBLE
    }

    fun setProgressBarGone(progressBar: View) {
        progressBar.visibility = View.GONE
    }

    /**
     * The belt drawable for a level, e.g. "3" gives belt_level_3. An unknown or missing level
     * gives the white belt, belt_level_0.
     */
    fun getBeltImageByRank(level: String?, context: Context): Int {
        val resourceId = context.resources.getIdentifier("belt_level_$level", "drawable", context.packageName)
        return if (resourceId != 0) resourceId else R.drawable.belt_level_0
    }

    /**
     * Placements are top-N% buckets: up to 10 gives the top 10 badge, then 25, 40, 60 and 100. A
     * placement of 0 or less means no participation.
     */
    fun getPlacementPercentBadge(placementPercent: Int, context: Context): Int {
        return when {
            placementPercent <= 0 -> R.drawable.ic_no_participation_badge
            placementPercent <= 10 -> R.drawable.placement10
            placementPercent <= 25 -> R.drawable.placement25
            placementPercent <= 40 -> R.drawable.placement40
            placementPercent <= 60 -> R.drawable.placement60
            else -> R.drawable.placement100
        }
    }

    /**
     * Picasso rejects an empty path, so an empty or missing URL clears the image instead.
     */
    fun loadImage(context: Context?, url: String?, imageView: ImageView) {
        if (url.isNullOrEmpty()) {
            imageView.setImageDrawable(null)
            return
        }
        Picasso.get().load(url).into(imageView)
    }

    fun fightIsOver(fight: Fight): Boolean = fight.hasEnded()

    fun fightIsLive(fight: Fight): Boolean = fight.isLive()

    fun fightUpcoming(fight: Fight): Boolean = fight.isUpcoming()

    /**
     * Championship fights are scheduled for five rounds.
     */
    fun fiveRoundFight(fight: Fight): Boolean = fight.roundsCount() == 5

    fun eventIsOver(event: Event): Boolean = event.eventStatus() == EventStatus.PAST.status

    /**
     * Round status 1: the round is over and its ballot is open.
     */
    internal fun roundIsPolling(round: Round): Boolean = round.roundStatus() == "1"

    /**
     * Round status 2: the round is being fought.
     */
    internal fun roundIsLive(round: Round): Boolean = round.roundStatus() == "2"

    /**
     * Two decimals, e.g. "12.5" gives "12.50". Text that is not a number is returned as it is,
     * and null gives "".
     */
    fun FormatTwoDecimal(value: String?): String {
        val number = value?.toDoubleOrNull() ?: return value ?: ""
        return String.format(Locale.US, "%.2f", number)
    }

    /**
     * Icon of a victory-term code (FightBallotVictoryTerm): 0 decision, 1 submission, 2 knockout.
     */
    fun TermImage(fightVictoryTerms: Int): Int {
        return when (fightVictoryTerms) {
            0 -> R.drawable.ic_decision
            1 -> R.drawable.ic_submission
            2 -> R.drawable.ic_knockout
            else -> R.drawable.ic_round_question_mark
        }
    }

    /**
     * Round icon for a pick on this fight. A fight without a round count is taken as twelve
     * rounds in a boxing event (type 1) and three rounds otherwise.
     */
    fun RoundImage(roundNumber: String, event: Event?, fight: Fight): Int {
        var totalRounds = fight.roundsCount()
        if (totalRounds <= 0) {
            totalRounds = if (event?.eventType() == 1) 12 else 3
        }
        return roundNumberImage(roundNumber.toIntOrNull() ?: 0, totalRounds)
    }

    /**
     * Icons exist for fights of 3, 5 and 12 rounds; other lengths use the next larger set. A round
     * outside the set gives the question mark.
     */
    fun roundNumberImage(roundNumber: Int, totalRounds: Int): Int {
        val set = when {
            totalRounds <= 3 -> 3
            totalRounds <= 5 -> 5
            else -> 12
        }
        if (roundNumber !in 1..set) return R.drawable.ic_round_question_mark
        return when (set) {
            3 -> arrayOf(R.drawable.ic_round1of3, R.drawable.ic_round2of3, R.drawable.ic_round3of3)
            5 -> arrayOf(
                R.drawable.ic_round1of5, R.drawable.ic_round2of5, R.drawable.ic_round3of5,
                R.drawable.ic_round4of5, R.drawable.ic_round5of5
            )
            else -> arrayOf(
                R.drawable.ic_round1of12, R.drawable.ic_round2of12, R.drawable.ic_round3of12,
                R.drawable.ic_round4of12, R.drawable.ic_round5of12, R.drawable.ic_round6of12,
                R.drawable.ic_round7of12, R.drawable.ic_round8of12, R.drawable.ic_round9of12,
                R.drawable.ic_round10of12, R.drawable.ic_round11of12, R.drawable.ic_round12of12
            )
        }[roundNumber - 1]
    }

    /**
     * The crown takes the winner's corner colour, red for fighter 1 and blue for fighter 2, once
     * the fight is over; otherwise it is grey.
     */
    fun getCrownColor(context: Context, fight: Fight): Int =
        crownColor(context, fight.hasEnded(), fight.fightVictor())

    fun getCrownColor(context: Context, fight: BFFFight): Int =
        crownColor(context, fight.hasPast, fight.fightVictor)

    private fun crownColor(context: Context, isOver: Boolean, victor: Int?): Int {
        val colorId = when {
            isOver && victor == FightVictor.Fighter1.fightVictor -> R.color.points_red
            isOver && victor == FightVictor.Fighter2.fightVictor -> R.color.points_blue
            else -> R.color.default_grey_300
        }
        return ContextCompat.getColor(context, colorId)
    }

    fun getRoundBadgePadding(context: Context): Int = dpToPx(context, 4)

    fun getTermIconPadding(context: Context): Int = dpToPx(context, 6)

    fun getQuestionMarkBadgePadding(context: Context): Int = dpToPx(context, 8)

    fun threeDpPadding(context: Context): Int = dpToPx(context, 3)

    private fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density).toInt()

    /**
     * Corner of a friend's round ballot: red when fighter 1 scored higher, blue when fighter 2
     * did, blank for an even round or no ballot.
     */
    internal fun getRoundBallotCorner(context: Context, roundBallot: RoundBallot?): Drawable? {
        val difference = if (roundBallot == null) 0.0 else finalScore1(roundBallot) - finalScore2(roundBallot)
        val drawableId = when {
            difference > 0 -> R.drawable.red_corner
            difference < 0 -> R.drawable.blue_corner
            else -> R.drawable.blank_corner
        }
        return ContextCompat.getDrawable(context, drawableId)
    }

    /**
     * Corner of a fight pick: red for a pick of fighter 1, blue for fighter 2, blank otherwise.
     */
    fun getFighterBallotCorner(context: Context, fight: Fight, fightBallot: FightBallotViewModel): Drawable? {
        val drawableId = when (fightBallot.fighterID()) {
            fight.fighter1().fighterID() -> R.drawable.red_corner
            fight.fighter2().fighterID() -> R.drawable.blue_corner
            else -> R.drawable.blank_corner
        }
        return ContextCompat.getDrawable(context, drawableId)
    }

    /**
     * A round ballot as "Scored 10-9 Name", higher score first and named after the fighter who
     * won the round, or "Scored 10-10 Draw". Point deductions are taken off first.
     */
    internal fun getRoundScoreText(context: Context, roundBallot: RoundBallot?, fight: Fight): String =
        "Scored " + scoreText(roundBallot, fight)

    /**
     * The same as getRoundScoreText for the final score of the fight.
     */
    internal fun getFinalScoreText(context: Context, roundBallot: RoundBallot?, fight: Fight): String =
        "Final " + scoreText(roundBallot, fight)

    private fun scoreText(roundBallot: RoundBallot?, fight: Fight): String {
        if (roundBallot == null) return "-"
        val score1 = finalScore1(roundBallot)
        val score2 = finalScore2(roundBallot)
        val format = DecimalFormat("#.##")
        val high = format.format(maxOf(score1, score2))
        val low = format.format(minOf(score1, score2))
        val winner = when {
            score1 > score2 -> fight.fighter1().fighterLastName()
            score2 > score1 -> fight.fighter2().fighterLastName()
            else -> "Draw"
        }
        return "$high-$low $winner"
    }

    private fun finalScore1(roundBallot: RoundBallot): Double =
        roundBallot.fighter1Score() - roundBallot.fighterOnePointDeduction()

    private fun finalScore2(roundBallot: RoundBallot): Double =
        roundBallot.fighter2Score() - roundBallot.fighterTwoPointDeduction()

    /**
     * Base bet plus side bet, e.g. "10" and "15" give "25". A part that is not a number counts as
     * 0.
     */
    fun userTotalBet(fightBallot: FightBallotViewModel): String {
        val total = (fightBallot.experienceBaseBet().toIntOrNull() ?: 0) +
                (fightBallot.experienceSideBet().toIntOrNull() ?: 0)
        return total.toString()
    }

    /**
     * Image of the fighter with this ID; any ID other than fighter 1's gives fighter 2's image.
     */
    fun FighterImageUrlByID(fight: Fight, fighterID: String): String =
        if (fight.fighter1().fighterID() == fighterID) fight.fighter1().fighterImageURL()
        else fight.fighter2().fighterImageURL()

    /**
     * Full name of the fighter with this ID, or "" when neither fighter matches.
     */
    fun getFighterNameFromFight(fight: BFFFight, fighterID: Int): String =
        when (fighterID) {
            fight.fighter1.fighterID -> fight.fighter1.fighterFullName
            fight.fighter2.fighterID -> fight.fighter2.fighterFullName
            else -> ""
        }

    /**
     * Epoch seconds as a date like "Mar 05, 2024" in the device's time zone. Text that is not a
     * number is returned as it is.
     */
    fun convertDate(created: String): String {
        val seconds = created.toLongOrNull() ?: return created
        return SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(Date(seconds * 1000))
    }
}
