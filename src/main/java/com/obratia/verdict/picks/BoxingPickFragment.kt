/*
 * Builds the pick screen for a boxing fight by extending the shared pick screen with rounds six
 * through twelve. loadFightBallotView inflates every ballot row, wires the term and round rows to
 * this fragment as click listener, and attaches only the fighter row to the table. Rounds one to
 * five use fields kept by the parent. This class adds rounds six to twelve; rounds seven to twelve
 * are bound only when mFight is set, and are shown or hidden by its roundsCount. onClick and
 * displayRoundBadge handle rounds six to twelve here and pass every other case up to the parent.
 */
package com.obratia.verdict.picks

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.obratia.verdict.R
import com.obratia.verdict.models.EventSponsor

/**
 * A [PickSelectionFragment] subclass for boxing fights with up to twelve rounds.
 */
class BoxingPickFragment: PickSelectionFragment() {

    /**
     * Nullable because they are assigned only in initializeRoundSelectionView: round six always,
     * rounds seven to twelve only when mFight is non-null, so they stay null if there is no fight.
     */
    private var round6Badge: ImageView? = null
    private var round7Badge: ImageView? = null
    private var round8Badge: ImageView? = null
    private var round9Badge: ImageView? = null
    private var round10Badge: ImageView? = null
    private var round11Badge: ImageView? = null
    private var round12Badge: ImageView? = null

    /**
     * Same lifetime as the badges above; a click listener is set on an icon only for rounds the
     * fight actually has.
     */
    private var round6Icon: ImageView? = null
    private var round7Icon: ImageView? = null
    private var round8Icon: ImageView? = null
    private var round9Icon: ImageView? = null
    private var round10Icon: ImageView? = null
    private var round11Icon: ImageView? = null
    private var round12Icon: ImageView? = null

    internal var roundBadges = ArrayList<ImageView>()
    internal var roundIcons = ArrayList<ImageView>()

    /**
     * mFight should be set before this runs, because initializeRoundSelectionView reads it to bind
     * and size rounds seven to twelve.
     */
    override fun loadFightBallotView(inflater: LayoutInflater) {
        // Inflated with a null parent and attachToRoot false so each row stays detached and can be
        // added to tableLayout later; only the fighter row is added at the end of this method.
        fighterSelection = inflater.inflate(R.layout.tablerow_fighterselection, null, false)
        termSelection = inflater.inflate(R.layout.boxing_term_selection, null, false)
        roundSelection = inflater.inflate(R.layout.tablerow_boxing_rounds, null, false)
        wagerSelection = inflater.inflate(R.layout.tablerow_wager, null, false)
        payoutDetails = inflater.inflate(R.layout.tablerow_payoutdetails, null, false)
        submitButtonLayout = inflater.inflate(R.layout.tablerow_submit, null, false)

        // Both views are looked up from the payout row before initializePayoutDetails runs.
        payoutLayout = payoutDetails.findViewById(R.id.payoutLayout) as RelativeLayout
        progressDialog = payoutDetails.findViewById(R.id.payoutProgress) as ProgressBar

        initializeFighterSelectionViews(fighterSelection)
        initializeTermSelectionView(termSelection)
        initializeRoundSelectionView(roundSelection)
        initializePayoutDetails()
        initalizeSubmitButton()

        // Add the views to the parent table view.
        tableLayout.addView(fighterSelection)
    }

    /**
     * Only the two icons get the click listener, and their clicks fall through to the parent's
     * onClick. The badges are tinted orange and raised above their icons in z-order so they draw
     * on top when shown.
     */
    override fun initializeTermSelectionView(termSelectionView: View) {
        koTermIcon = termSelectionView.findViewById(R.id.koTermIcon) as ImageView
        koTermBadge = termSelectionView.findViewById(R.id.koTermBadge) as ImageView
        decTermIcon = termSelectionView.findViewById(R.id.decisionTermIcon) as ImageView
        decTermBadge = termSelectionView.findViewById(R.id.decisionTermBadge) as ImageView
        koTermRate = termSelectionView.findViewById(R.id.koRateText) as TextView
        decTermRate = termSelectionView.findViewById(R.id.decisionRateText) as TextView

        // Make ImageViews respond to a click.
        koTermIcon.setOnClickListener(this)
        koTermBadge.bringToFront()
        decTermIcon.setOnClickListener(this)
        decTermBadge.bringToFront()

        setOrangeColorFilter(koTermBadge)
        setOrangeColorFilter(decTermBadge)

    }

    /**
     * GONE removes both term badges from layout, so neither term shows as chosen until a badge is
     * shown again.
     */
    override fun hideAllTermBadges() {
        koTermBadge.visibility = View.GONE
        decTermBadge.visibility = View.GONE
    }

    /**
     * Maps the ballot's round string to its badge; for example "10" selects round10Badge, while
     * "3" or any unmatched string goes to the parent. If the fight was null at setup, rounds seven
     * to twelve pass a null badge to setRoundBadge.
     */
    override fun displayRoundBadge(fightBallotRoundNumber: String) {
        when(fightBallotRoundNumber){
            "6" -> {
                setRoundBadge(round6Badge)
                updateRoundBadgeResult(round6Badge)
            }
            "7" -> {
                setRoundBadge(round7Badge)
                updateRoundBadgeResult(round7Badge)
            }
            "8" -> {
                setRoundBadge(round8Badge)
                updateRoundBadgeResult(round8Badge)
            }
            "9" -> {
                setRoundBadge(round9Badge)
                updateRoundBadgeResult(round9Badge)
            }
            "10" -> {
                setRoundBadge(round10Badge)
                updateRoundBadgeResult(round10Badge)
            }
            "11" -> {
                setRoundBadge(round11Badge)
                updateRoundBadgeResult(round11Badge)
            }
            "12" -> {
                setRoundBadge(round12Badge)
                updateRoundBadgeResult(round12Badge)
            }
            else -> super.displayRoundBadge(fightBallotRoundNumber)
        }
    }

    /**
     * Rounds one to six are always bound, tinted and made clickable; rounds seven to twelve depend
     * on mFight. A layout id missing from tablerow_boxing_rounds makes findViewById return null
     * and the non-null cast throw.
     */
    override fun initializeRoundSelectionView(roundSelection: View) {
        // Initialize the badge images of the round selection table row.
        round1Badge = roundSelection.findViewById(R.id.roundOneBadge) as ImageView
        round2Badge = roundSelection.findViewById(R.id.roundTwoBadge) as ImageView
        round3Badge = roundSelection.findViewById(R.id.roundThreeBadge) as ImageView
        round4Badge = roundSelection.findViewById(R.id.roundFourBadge) as ImageView
        round5Badge = roundSelection.findViewById(R.id.roundFiveBadge) as ImageView
        round6Badge = roundSelection.findViewById(R.id.roundSixBadge) as ImageView

        // Initialize the icon images of the round selection table row.
        round1Icon = roundSelection.findViewById(R.id.roundOne) as ImageView
        round2Icon = roundSelection.findViewById(R.id.roundTwo) as ImageView
        round3Icon = roundSelection.findViewById(R.id.roundThree) as ImageView
        round4Icon = roundSelection.findViewById(R.id.roundFour) as ImageView
        round5Icon = roundSelection.findViewById(R.id.roundFive) as ImageView
        round6Icon = roundSelection.findViewById(R.id.roundSix) as ImageView

        // Set the click listeners for the icon images
        round1Icon.setOnClickListener(this)
        round2Icon.setOnClickListener(this)
        round3Icon.setOnClickListener(this)
        round4Icon.setOnClickListener(this)
        round5Icon.setOnClickListener(this)
        round6Icon!!.setOnClickListener(this)

        setOrangeColorFilter(round1Badge)
        setOrangeColorFilter(round2Badge)
        setOrangeColorFilter(round3Badge)
        setOrangeColorFilter(round4Badge)
        setOrangeColorFilter(round5Badge)
        setOrangeColorFilter(round6Badge!!)

        // Make the round badges selectable by bringing them in front of the icon image views.
        round1Badge.bringToFront()
        round2Badge.bringToFront()
        round3Badge.bringToFront()
        round4Badge.bringToFront()
        round5Badge.bringToFront()
        round6Badge!!.bringToFront()

        // Without a fight, rounds seven to twelve stay null and their rows keep whatever
        // visibility the layout file gives them.
        if(mFight != null) {
            val rounds = mFight!!.roundsCount()

            // Initialize the round selection views
            round7Badge = roundSelection.findViewById(R.id.roundSevenBadge) as ImageView
            round7Icon = roundSelection.findViewById(R.id.roundSeven) as ImageView
            round8Badge = roundSelection.findViewById(R.id.roundEightBadge) as ImageView
            round8Icon = roundSelection.findViewById(R.id.roundEight) as ImageView
            round9Badge = roundSelection.findViewById(R.id.roundNineBadge) as ImageView
            round9Icon = roundSelection.findViewById(R.id.roundNine) as ImageView

            round10Badge = roundSelection.findViewById(R.id.roundTenBadge) as ImageView
            round10Icon = roundSelection.findViewById(R.id.roundTen) as ImageView
            round11Badge = roundSelection.findViewById(R.id.roundElevenBadge) as ImageView
            round11Icon = roundSelection.findViewById(R.id.roundEleven) as ImageView
            round12Badge = roundSelection.findViewById(R.id.roundTwelveBadge) as ImageView
            round12Icon = roundSelection.findViewById(R.id.roundTwelve) as ImageView

            // Show or hide views based on the number of rounds in the fight.
            val firstRowLayout = roundSelection.findViewById(R.id.rounds7to9) as LinearLayout

            // Each test "rounds > n" enables round n+1. For roundsCount 8, rounds seven and eight
            // are enabled, round nine is made invisible, and the ten to twelve row is collapsed.
            if(rounds > 6) {    // Seventh round.
                round7Icon!!.setOnClickListener(this)
                setOrangeColorFilter(round7Badge!!)
                round7Badge!!.bringToFront()
            } else {    // No seventh round: hide the whole row of rounds 7 to 9.
                // GONE on the row frees its space; the badge and icon are also made invisible in
                // case the row is shown again.
                firstRowLayout.visibility = View.GONE
                round7Badge!!.visibility = View.INVISIBLE
                round7Icon!!.visibility = View.INVISIBLE
            }

            if(rounds > 7) {
                round8Icon!!.setOnClickListener(this)
                setOrangeColorFilter(round8Badge!!)
                round8Badge!!.bringToFront()
            } else { // No round eight
                // INVISIBLE rather than GONE keeps the cell's space, so the visible rounds in the
                // row keep their positions; the label and rate text are hidden along with the
                // badge and icon.
                roundSelection.findViewById<View>(R.id.round8Label).visibility = View.INVISIBLE
                roundSelection.findViewById<View>(R.id.round8Rate).visibility = View.INVISIBLE
                round8Badge!!.visibility = View.INVISIBLE
                round8Icon!!.visibility = View.INVISIBLE
            }

            if(rounds > 8) {
                round9Icon!!.setOnClickListener(this)
                setOrangeColorFilter(round9Badge!!)
                round9Badge!!.bringToFront()
            } else { // No round nine
                roundSelection.findViewById<View>(R.id.round9Label).visibility = View.INVISIBLE
                roundSelection.findViewById<View>(R.id.round9Rate).visibility = View.INVISIBLE
                round9Badge!!.visibility = View.INVISIBLE
                round9Icon!!.visibility = View.INVISIBLE
            }

            // Container for rounds ten to twelve, collapsed as a whole when the fight has nine
            // rounds or fewer.
            val secondRowLayout = roundSelection.findViewById(R.id.rounds10to12) as LinearLayout

            // For roundsCount 10 only round ten is enabled here; rounds eleven and twelve are made
            // invisible in the branches below.
            if(rounds > 9) { // Tenth round.
                round10Icon!!.setOnClickListener(this)
                setOrangeColorFilter(round10Badge!!)
                round10Badge!!.bringToFront()
            } else { // No tenth round: hide the whole row of rounds 10 to 12.
                secondRowLayout.visibility = View.GONE
                round10Badge!!.visibility = View.INVISIBLE
                round10Icon!!.visibility = View.INVISIBLE
            }

            if(rounds > 10) { // Eleventh round.
                round11Icon!!.setOnClickListener(this)
                setOrangeColorFilter(round11Badge!!)
                round11Badge!!.bringToFront()
            } else { // No round eleven
                roundSelection.findViewById<View>(R.id.round11Label).visibility = View.INVISIBLE
                roundSelection.findViewById<View>(R.id.round11Rate).visibility = View.INVISIBLE
                round11Badge!!.visibility = View.INVISIBLE
                round11Icon!!.visibility = View.INVISIBLE
            }

            if(rounds > 11) { // Twelfth round.
                round12Icon!!.setOnClickListener(this)
                setOrangeColorFilter(round12Badge!!)
                round12Badge!!.bringToFront()
            } else { // No round twelve
                roundSelection.findViewById<View>(R.id.round12Label).visibility = View.INVISIBLE
                roundSelection.findViewById<View>(R.id.round12Rate).visibility = View.INVISIBLE
                round12Badge!!.visibility = View.INVISIBLE
                round12Icon!!.visibility = View.INVISIBLE
            }
        } // End of if(mFight != null)
    }

    /**
     * Badges are hidden in order, so when a later badge is null the non-null assertion throws and
     * the catch ends the method. For example, with no fight, rounds one to six are hidden and the
     * throw happens at round7Badge.
     */
    override fun hideAllRoundBadges(){
        try {
            round1Badge.visibility = View.GONE
            round2Badge.visibility = View.GONE
            round3Badge.visibility = View.GONE
            round4Badge.visibility = View.GONE
            round5Badge.visibility = View.GONE
            round6Badge!!.visibility = View.GONE
            round7Badge!!.visibility = View.GONE
            round8Badge!!.visibility = View.GONE
            round9Badge!!.visibility = View.GONE
            round10Badge!!.visibility = View.GONE
            round11Badge!!.visibility = View.GONE
            round12Badge!!.visibility = View.GONE
        } catch(e: Exception){
            // Do nothing, not all round badges may be initialized.
        }
    }

    /**
     * Every round click takes the same four steps: mark the badge, store the round on the ballot,
     * add the wager row, then run the payout call, so the round is already stored when the payout
     * call runs. All other ids, including rounds one to five and the term icons, go to the parent.
     */
    override fun onClick(v: View) {

        when(v.id) {
            R.id.roundSix -> {
                setRoundBadge(round6Badge)
                // Stored as the same string keys that displayRoundBadge matches, so a ballot shown
                // again marks the same badge.
                fightBallot.setRoundNumber("6")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }

            R.id.roundSeven -> {
                setRoundBadge(round7Badge)
                fightBallot.setRoundNumber("7")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }

            R.id.roundEight -> {
                setRoundBadge(round8Badge)
                fightBallot.setRoundNumber("8")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }

            R.id.roundNine -> {
                setRoundBadge(round9Badge)
                fightBallot.setRoundNumber("9")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }

            R.id.roundTen -> {
                setRoundBadge(round10Badge)
                fightBallot.setRoundNumber("10")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }

            R.id.roundEleven -> {
                setRoundBadge(round11Badge)
                fightBallot.setRoundNumber("11")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }

            R.id.roundTwelve -> {
                setRoundBadge(round12Badge)
                fightBallot.setRoundNumber("12")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }

            else -> super.onClick(v)
        }
    }

    /**
     * Overridden with an empty body so this override displays no ad on the boxing screen.
     */
    override fun displayGoogleAdMob() {
        // Intentionally empty.
    }

    /**
     * Overridden with an empty body so this override displays no global sponsor on the boxing
     * screen.
     */
    override fun displayGlobalSponsor(sponsor: EventSponsor) {
        // Intentionally empty.
    }

}
