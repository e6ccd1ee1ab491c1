/*
 * Binds a fight's rounds into a RecyclerView list of score rows: one row per round, plus a
 * final-score row when the fight's roundSummary ballot for the chosen type is marked complete.
 * onBindViewHolder routes each position to one of three fillers: the summary row at the last
 * position, a tap-to-submit prompt for a signed-in user's polling round on the "user" ballot, or
 * the round's stored ballot. Each row shows two fighter scores, and each fighter has a pair of
 * bars whose alpha marks a score band. A point deduction is shown as the struck original score
 * beside the adjusted one. Ballot data is read from JSON on every bind, and every row uses the
 * same layout and ViewHolderScore.
 */
package com.obratia.verdict.scorecard

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obratia.verdict.R
import com.obratia.verdict.extensions.round
import com.obratia.verdict.extensions.spanWith
import com.obratia.verdict.fight.Fight
import com.obratia.verdict.helper.RecyclerItemClickListener
import com.obratia.verdict.helper.Util
import com.obratia.verdict.models.Round
import com.obratia.verdict.models.RoundBallot
import java.text.DecimalFormat

/**
 * roundBallotType is the key looked up inside each roundBallots JSON object; the code compares it
 * with "user", "friends" and "global". listener receives every row tap.
 */
class ScoreCardRoundBallotAdapter(private val context: Context, private val mFight: Fight, private val rounds: List<Round>, var isSignedInUser: Boolean = false, private val roundBallotType: String, internal var listener: RecyclerItemClickListener) : RecyclerView.Adapter<ScoreCardRoundBallotAdapter.ViewHolder>() {

    val mAnimationSet: AnimatorSet? = null
    var showRoundSummary = false
    /**
     * Alpha applied to a score bar that is dimmed; 1f marks a bar that is fully shown.
     */
    val translucent = 0.3f

    /**
     * The summary row, when present, is the extra last item at index rounds.size.
     */
    override fun getItemCount(): Int {
        return if (showRoundSummary(mFight)) {
            rounds.size + 1
        } else {
            rounds.size
        }
    }

    /**
     * The summary check must run first: at position rounds.size, rounds[position] would be out of
     * range, so the other branches may only index rounds once it is ruled out.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(showRoundSummary(mFight) && position == rounds.size) {
            loadRoundSummary(holder as ViewHolderScore)
        } else if (isSignedInUser && roundBallotType == "user" && Util.roundIsPolling(rounds[position])) {
            loadLiveOrPollingRound(holder as ViewHolderScore, position)
        } else {
            loadRoundBallot(holder as ViewHolderScore, position)
        }
    }

    /**
     * viewType is not read, so the round rows and the summary row are inflated from the same
     * round_score_row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        val view: View
            view = LayoutInflater.from(parent.context).inflate(R.layout.round_score_row, parent, false)
            holder = ViewHolderScore(view)
        // The listener gets the holder's current adapterPosition at tap time, not the position at
        // creation. A tap on the summary row therefore reports rounds.size.
        view.setOnClickListener { view -> listener.onItemClick(view, (holder as ViewHolderScore).adapterPosition) }

        return holder
    }


    /**
     * Only the label is set here; the scores, bars and badge in the row are left as they are.
     */
    fun loadLiveOrPollingRound(holder: ViewHolderScore, position: Int) {
        holder.roundLabel.text = "Tap to submit for round " + (position + 1)
    }

    /**
     * Fills a round row from the ballot stored under roundBallotType, then sets the badge shown
     * next to the round.
     */
    fun loadRoundBallot(holder: ViewHolderScore, position: Int) {
        // The label uses the round's own roundNumber(), not position + 1 as the polling prompt
        // does.
        holder.roundLabel.text = "Round " + rounds[position].roundNumber()
        // Scores are drawn only when roundBallots exists and holds an object for this ballot type;
        // otherwise the score views are not touched.
        if (rounds[position].roundBallots() != null && rounds[position].roundBallots()!!.optJSONObject(roundBallotType) != null) {
            val fighterRoundBallot = RoundBallot(rounds[position].roundBallots()!!.optJSONObject(roundBallotType))
            loadfighterScore(holder, rounds[position], fighterRoundBallot)
        }

        // The badge has three states: the exp-earned text in green when the user's ballot for this
        // round is live on the "user" list, the live text in grey when the round itself is live,
        // and hidden otherwise.
        if(rounds[position].userRoundBallotIsLive()!! && roundBallotType == "user") {
            updateBonusExpText(holder, context.resources.getString(R.string.vote_exp_earned), ContextCompat.getColor(context, R.color.points_green))
        } else if(Util.roundIsLive(rounds[position])) {
            updateBonusExpText(holder, context.resources.getString(R.string.live), ContextCompat.getColor(context, R.color.default_grey_950))
        } else {
            holder.voteExpEarned.visibility = View.GONE
        }
    }

    /**
     * Makes the badge visible and sets its text and colour together, so every shown state sets all
     * three.
     */
    fun updateBonusExpText(holder: ViewHolderScore, expText: String, color: Int) {
        holder.voteExpEarned.visibility = View.VISIBLE
        holder.voteExpEarned.text = expText
        holder.voteExpEarned.setTextColor(color)
    }

    /**
     * Draws one round's two scores and bar pairs. If either score is 0 or below, nothing in the
     * row changes. Red drawables are used for fighter 1 and blue for fighter 2.
     */
    fun loadfighterScore(holder: ViewHolderScore, round: Round, roundBallot: RoundBallot) {
        val fighter1Score = roundBallot.fighter1Score()
        val fighter2Score = roundBallot.fighter2Score()
        // Bands for each fighter's bars: above 9 both bars are opaque; from 8 to 9 inclusive the
        // ten bar is dimmed and the nine bar's alpha is not set; below 8 both bars are dimmed. For
        // example, 9.0 dims only the ten bar and 7.5 dims both.
        if (fighter1Score > 0 && fighter2Score > 0) {
            val resources = context.resources
            if (fighter1Score > 9) {
                holder.fighter1Score.setTypeface(null, Typeface.NORMAL)
                holder.fighter1TenScoreBar.background = resources.getDrawable(R.drawable.red_score_bar)
                holder.fighter1NineScoreBar.background = resources.getDrawable(R.drawable.red_score_bar)
                holder.fighter1TenScoreBar.alpha = 1f
                holder.fighter1NineScoreBar.alpha = 1f
            } else if (fighter1Score in 8.0..9.0) {
                holder.fighter1TenScoreBar.background = resources.getDrawable(R.drawable.red_score_bar)
                holder.fighter1NineScoreBar.background = resources.getDrawable(R.drawable.red_score_bar)
                holder.fighter1TenScoreBar.alpha = translucent
            } else {
                holder.fighter1TenScoreBar.background = resources.getDrawable(R.drawable.red_score_bar)
                holder.fighter1NineScoreBar.background = resources.getDrawable(R.drawable.red_score_bar)
                holder.fighter1TenScoreBar.alpha = translucent
                holder.fighter1NineScoreBar.alpha = translucent
            }

            if (fighter2Score > 9) {
                holder.fighter2Score.setTypeface(null, Typeface.NORMAL)
                holder.fighter2TenScoreBar.background = resources.getDrawable(R.drawable.blue_score_bar)
                holder.fighter2NineScoreBar.background = resources.getDrawable(R.drawable.blue_score_bar)
                holder.fighter2TenScoreBar.alpha = 1f
                holder.fighter2NineScoreBar.alpha = 1f
            } else if (fighter2Score in 8.0..9.0) {
                holder.fighter2TenScoreBar.background = resources.getDrawable(R.drawable.blue_score_bar)
                holder.fighter2NineScoreBar.background = resources.getDrawable(R.drawable.blue_score_bar)
                holder.fighter2TenScoreBar.alpha = translucent
            } else {
                holder.fighter2TenScoreBar.background = resources.getDrawable(R.drawable.blue_score_bar)
                holder.fighter2NineScoreBar.background = resources.getDrawable(R.drawable.blue_score_bar)
                holder.fighter2TenScoreBar.alpha = translucent
                holder.fighter2NineScoreBar.alpha = translucent
            }

            // "#.##" prints at most two decimals and drops trailing zeros, so 10.0 shows "10", 9.5
            // shows "9.5" and 9.333 shows "9.33".
            val df = DecimalFormat("#.##")

            if (roundBallotType == "friends" || roundBallotType == "global") {
                holder.fighter1Score.text = df.format(fighter1Score)
                holder.fighter2Score.text = df.format(fighter2Score)
            } else {
                holder.fighter1Score.text = df.format(fighter1Score)
                holder.fighter2Score.text = df.format(fighter2Score)
            }

            // Runs if either fighter has a deduction, so both fighters' adjusted totals are
            // computed for the bars that follow, even for the side with no deduction.
            if (fighterOneHasPointDeduction(round) || fighterTwoHasPointDeuction(round)) {
                val fighter1PointDeduction = round.fighterOnePointDeduction()
                val fighter1TotalRounded = round(fighter1Score, 2)
                // The adjusted total is the value of round(score, 2) minus the deduction, passed
                // through round(…, 2) again. The formatted total is shown after the original,
                // which is struck through.
                val fighter1Total = round(fighter1TotalRounded - fighter1PointDeduction, 2)

                if (fighter1PointDeduction > 0) {
                    val result = df.format(fighter1Total)
                    val fighter1ScoreOriginalFormatted = df.format(fighter1TotalRounded)

                    // For a rounded score of 10 with a deduction of 1, fighter 1 shows "10 9" with
                    // the 10 struck. spanWith is given the original text and a StrikethroughSpan
                    // with exclusive-exclusive flags.
                    val fighter1ScoreWithAdjstmentsSpannable =
                            SpannableString("$fighter1ScoreOriginalFormatted $result")
                    fighter1ScoreWithAdjstmentsSpannable.spanWith(fighter1ScoreOriginalFormatted) {
                        StrikethroughSpan().let {
                            what = it
                            flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        }
                    }
                    holder.fighter1Score.text = fighter1ScoreWithAdjstmentsSpannable
                }
                val fighter2PointDeduction = round.fighterTwoPointDeduction()
                val fighter2TotalRounded = round(fighter2Score, 2)
                val fighter2Total = round(fighter2TotalRounded - fighter2PointDeduction, 2)
                if (fighter2PointDeduction > 0) {
                    val result = df.format(fighter2Total)
                    val fighter2ScoreOriginalFormatted = df.format(fighter2TotalRounded)

                    // Fighter 2's order is reversed: the adjusted value comes first, so the same
                    // case shows "9 10" with the 10 struck.
                    val fighter2ScoreWithAdjstmentsSpannable =
                            SpannableString("$result $fighter2ScoreOriginalFormatted")
                    fighter2ScoreWithAdjstmentsSpannable.spanWith(fighter2ScoreOriginalFormatted) {
                        StrikethroughSpan().let {
                            what = it
                            flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        }
                    }
                    holder.fighter2Score.text = fighter2ScoreWithAdjstmentsSpannable
                }

                if (fighter1Total > fighter2Total) {
                    holder.fighter1Score.setTypeface(null, Typeface.NORMAL)
                    holder.fighter2Score.setTypeface(null, Typeface.NORMAL)
                } else if (fighter2Total > fighter1Total) {
                    holder.fighter2Score.setTypeface(null, Typeface.NORMAL)
                    holder.fighter1Score.setTypeface(null, Typeface.NORMAL)
                } else {
                    holder.fighter1Score.setTypeface(null, Typeface.NORMAL)
                    holder.fighter2Score.setTypeface(null, Typeface.NORMAL)
                }

                // The bars are banded again from the adjusted totals. Here the above-9 branch sets
                // only the backgrounds, so those bars keep the alpha set by the first pass.
                if (fighter1Total > 9) {
                    holder.fighter1Score.setTypeface(null, Typeface.NORMAL)
                    holder.fighter1TenScoreBar.background = resources.getDrawable(R.drawable.red_score_bar)
                    holder.fighter1NineScoreBar.background = resources.getDrawable(R.drawable.red_score_bar)
                } else if (fighter1Total in 8.0..9.0) {
                    holder.fighter1TenScoreBar.background = resources.getDrawable(R.drawable.red_score_bar)
                    holder.fighter1NineScoreBar.background = resources.getDrawable(R.drawable.red_score_bar)
                    holder.fighter1TenScoreBar.alpha = translucent
                } else {
                    holder.fighter1TenScoreBar.background = resources.getDrawable(R.drawable.red_score_bar)
                    holder.fighter1NineScoreBar.background = resources.getDrawable(R.drawable.red_score_bar)
                    holder.fighter1TenScoreBar.alpha = translucent
                    holder.fighter1NineScoreBar.alpha = translucent
                }
                if (fighter2Total > 9) {
                    holder.fighter2Score.setTypeface(null, Typeface.NORMAL)
                    holder.fighter2TenScoreBar.background = resources.getDrawable(R.drawable.blue_score_bar)
                    holder.fighter2NineScoreBar.background = resources.getDrawable(R.drawable.blue_score_bar)
                } else if (fighter2Total in 8.0..9.0) {
                    holder.fighter2TenScoreBar.background = resources.getDrawable(R.drawable.blue_score_bar)
                    holder.fighter2NineScoreBar.background = resources.getDrawable(R.drawable.blue_score_bar)
                    holder.fighter2TenScoreBar.alpha = translucent
                } else {
                    holder.fighter2TenScoreBar.background = resources.getDrawable(R.drawable.blue_score_bar)
                    holder.fighter2NineScoreBar.background = resources.getDrawable(R.drawable.blue_score_bar)
                    holder.fighter2TenScoreBar.alpha = translucent
                    holder.fighter2NineScoreBar.alpha = translucent
                }
            }
        }
    }

    /**
     * Fills the final-score row from mFight's roundSummary ballot for roundBallotType. Any
     * exception, such as a missing roundBallots or type key, is caught at the end, and the row
     * keeps whatever it showed before.
     */
    fun loadRoundSummary(viewHolder: ViewHolderScore){
        try {
            val roundSummary = mFight.optJSONObject("roundSummary")
            if (roundSummary != null) {
                // getJSONObject throws when roundBallotType is absent; the catch below absorbs it,
                // so the label and scores are not set in that case.
                val fighterRoundSummary = RoundBallot(roundSummary.optJSONObject("roundBallots").getJSONObject(roundBallotType))

                var fighter1TotalScore = fighterRoundSummary.fighter1Score()
                var fighter2TotalScore = fighterRoundSummary.fighter2Score()
                var fighter1PointDeduction: Int
                var fighter2PointDeduction: Int
                val df2 = DecimalFormat("0.00")
                viewHolder.roundLabel.text = "Final Score"
                viewHolder.roundLabel.setTextColor(ContextCompat.getColor(context, R.color.default_grey_950))

                val df = DecimalFormat("#.##")
                // Unlike a round row, the summary is drawn when at least one total is above 0.
                if (fighter1TotalScore > 0 || fighter2TotalScore > 0) {
                    if (roundBallotType == "friends" || roundBallotType == "global") {
                        viewHolder.fighter1Score.text = df.format(fighter1TotalScore)
                        viewHolder.fighter2Score.text = df.format(fighter2TotalScore)
                    } else {
                        // Ballot types other than friends and global show whole numbers: toInt()
                        // truncates, so 28.9 is shown as "28".
                        viewHolder.fighter1Score.text = df.format(fighter1TotalScore.toInt())
                        viewHolder.fighter2Score.text = df.format(fighter2TotalScore.toInt())
                    }


                    if (fighter1TotalScore > fighter2TotalScore) {
                        viewHolder.fighter1Score.setTypeface(null, Typeface.NORMAL)
                    } else if (fighter2TotalScore > fighter1TotalScore) {
                        viewHolder.fighter2Score.setTypeface(null, Typeface.NORMAL)
                    } else {
                        viewHolder.fighter1Score.setTypeface(null, Typeface.NORMAL)
                        viewHolder.fighter2Score.setTypeface(null, Typeface.NORMAL)
                    }

                    viewHolder.fighter1TenScoreBar.background = context.resources.getDrawable(R.drawable.red_score_bar)
                    viewHolder.fighter1NineScoreBar.background = context.resources.getDrawable(R.drawable.red_score_bar)
                    viewHolder.fighter2TenScoreBar.background = context.resources.getDrawable(R.drawable.blue_score_bar)
                    viewHolder.fighter2NineScoreBar.background = context.resources.getDrawable(R.drawable.blue_score_bar)

                    // Totals go through getRoundSummaryScoreValue's cut-off table as integers to
                    // choose each fighter's bar band.
                    setRoundSummaryBar(viewHolder.fighter1NineScoreBar, viewHolder.fighter1TenScoreBar, fighter1TotalScore.toInt())

                    setRoundSummaryBar(viewHolder.fighter2NineScoreBar, viewHolder.fighter2TenScoreBar, fighter2TotalScore.toInt())

                    // With a deduction, the text and bars are redone from the adjusted totals. The
                    // subtraction is not passed through round again, unlike in loadfighterScore.
                    if (fighterOneHasPointDeduction(fighterRoundSummary) || fighterTwoHasPointDeuction(fighterRoundSummary)) {
                        fighter1PointDeduction = fighterRoundSummary.fighterOnePointDeduction()
                        fighter1TotalScore = round(fighter1TotalScore, 2)
                        var fighter1Total = fighter1TotalScore - fighter1PointDeduction

                        // The text layout matches the round rows: fighter 1 shows "original
                        // adjusted" and fighter 2 shows "adjusted original", with the original
                        // struck in both.
                        if (fighter1PointDeduction > 0) {
                            val result = df.format(fighter1Total)
                            val fighter1ScoreOriginalFormatted = df.format(fighter1TotalScore)
                            val fighter1ScoreWithAdjstmentsSpannable =
                                    SpannableString("$fighter1ScoreOriginalFormatted $result")
                            fighter1ScoreWithAdjstmentsSpannable.spanWith(fighter1ScoreOriginalFormatted) {
                                StrikethroughSpan().let {
                                    what = it
                                    flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                }
                            }
                            viewHolder.fighter1Score.text = fighter1ScoreWithAdjstmentsSpannable
                        }
                        fighter2PointDeduction = fighterRoundSummary.fighterTwoPointDeduction()
                        fighter2TotalScore = round(fighter2TotalScore, 2)
                        var fighter2Total = fighter2TotalScore - fighter2PointDeduction

                        if (fighter2PointDeduction > 0) {
                            val result = df.format(fighter2Total)
                            val fighter2ScoreOriginalFormatted = df.format(fighter2TotalScore)
                            val fighter2ScoreWithAdjstmentsSpannable =
                                    SpannableString("$result $fighter2ScoreOriginalFormatted")
                            fighter2ScoreWithAdjstmentsSpannable.spanWith(fighter2ScoreOriginalFormatted) {
                                StrikethroughSpan().let {
                                    what = it
                                    flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                }
                            }
                            viewHolder.fighter2Score.text = fighter2ScoreWithAdjstmentsSpannable
                        }

                        if (fighter1Total > fighter2Total) {
                            viewHolder.fighter1Score.setTypeface(null, Typeface.NORMAL)
                            viewHolder.fighter2Score.setTypeface(null, Typeface.NORMAL)
                        } else if (fighter2Total > fighter1Total) {
                            viewHolder.fighter2Score.setTypeface(null, Typeface.NORMAL)
                            viewHolder.fighter1Score.setTypeface(null, Typeface.NORMAL)
                        } else {
                            viewHolder.fighter1Score.setTypeface(null, Typeface.NORMAL)
                            viewHolder.fighter2Score.setTypeface(null, Typeface.NORMAL)
                        }
                        // Bars are rebanded from the adjusted totals. For example, 29 minus a
                        // deduction of 2 gives 27, which falls in the first row's 9 band (27 ≤ 28
                        // and 27 > 26).
                        setRoundSummaryBar(viewHolder.fighter1NineScoreBar, viewHolder.fighter1TenScoreBar, fighter1Total.toInt())

                        setRoundSummaryBar(viewHolder.fighter2NineScoreBar, viewHolder.fighter2TenScoreBar, fighter2Total.toInt())
                    }
                }
            }
        }catch(e: Exception){}
    }

    /**
     * Sets the alpha of one fighter's bar pair from the band value returned by
     * getRoundSummaryScoreValue.
     */
    fun setRoundSummaryBar(nineScoreBar: View, tenScorecardBar: View, fighterTotalScore: Int) {
        // A value of 10 makes both bars opaque. The value 0, meaning no cut-off matched, dims
        // both bars just like 8.
        when(getRoundSummaryScoreValue(fighterTotalScore)){
            10 -> {
                nineScoreBar.setAlpha(1f)
                tenScorecardBar.setAlpha(1f)
            }
            // Band 9 sets only the ten bar's alpha; the nine bar keeps whatever alpha it already
            // had.
            9 -> {
                tenScorecardBar.setAlpha(translucent)
            }
            8 -> {
                nineScoreBar.setAlpha(translucent)
                tenScorecardBar.setAlpha(translucent)
            }
            else -> {
                nineScoreBar.setAlpha(translucent)
                tenScorecardBar.setAlpha(translucent)
            }
        }
    }

    // Maps a fight's total score onto a per-round value (10, 9 or 8) using the cut-offs of each fight length; 0 if none match.
    fun getRoundSummaryScoreValue(fighterTotalScore: Int): Int {
        // Each row is read as a lower bound, two split points and a top value; a band's range
        // excludes its lower edge and includes its upper edge.
        val cutOffs = arrayOf(
            arrayOf(20, 26, 28, 30), arrayOf(34, 44, 47, 50), arrayOf(83, 107, 114, 120)
        )

        // Rows are tried in order and the first match wins. For example, 29 matches the first
        // row's 10 band (29 ≤ 30 and 29 > 28). 45 misses the first row and then falls in the
        // second row's 9 band (45 ≤ 47 and 45 > 44).
        for (cutOff in cutOffs) {
            val nineStart = cutOff[0]
            val clean = cutOff[1]
            val tenEnd = cutOff[2]
            val tenStart = cutOff[3]

            if (fighterTotalScore <= tenStart && fighterTotalScore > tenEnd) {
                return 10
            } else if (fighterTotalScore <= tenEnd && fighterTotalScore > clean) {
                return 9
            } else if (fighterTotalScore <= clean && fighterTotalScore > nineStart) {
                return 8
            }
        }
        // Totals outside every row return 0, for example 20 or less, 31 to 34, 51 to 83, or above
        // 120.
        return 0
    }

    /**
     * Overloads for Round and RoundBallot let the per-round path and the summary path share the
     * same test: a deduction counts only when it is above 0.
     */
    private fun fighterOneHasPointDeduction(round: Round): Boolean {
        return round.fighterOnePointDeduction() > 0
    }

    private fun fighterOneHasPointDeduction(round: RoundBallot): Boolean {
        return round.fighterOnePointDeduction() > 0
    }

    private fun fighterTwoHasPointDeuction(round: Round): Boolean {
        return round.fighterTwoPointDeduction() > 0
    }

    private fun fighterTwoHasPointDeuction(round: RoundBallot): Boolean {
        return round.fighterTwoPointDeduction() > 0
    }

    /**
     * Sets fighter 1's ten bar red and dims both of fighter 1's bars. For fighter 2 it sets both
     * bars blue and dims only the nine bar.
     */
    fun giveScoreBarColours(holder: ViewHolderScore) {
        holder.fighter1TenScoreBar.background = context.resources.getDrawable(R.drawable.red_score_bar)
        holder.fighter1TenScoreBar.alpha = translucent
        holder.fighter1NineScoreBar.alpha = translucent
        holder.fighter2TenScoreBar.background = context.resources.getDrawable(R.drawable.blue_score_bar)
        holder.fighter2NineScoreBar.background = context.resources.getDrawable(R.drawable.blue_score_bar)
        holder.fighter2NineScoreBar.alpha = translucent
    }

    /**
     * Returns the "complete" flag of the roundSummary ballot for roundBallotType, or false when
     * the summary is absent, the flag is missing, or the lookup throws. getItemCount and
     * onBindViewHolder both call it on every pass, so they must agree on whether a summary row
     * exists at index rounds.size.
     */
    fun showRoundSummary(fight: Fight): Boolean {
        try {
            val roundSummary = fight.optJSONObject("roundSummary")

            if (roundSummary != null) {
                // A missing roundBallots object or type key throws here; the empty catch turns
                // either case into false.
                val userRoundBallots = roundSummary.optJSONObject("roundBallots").getJSONObject(roundBallotType)
                return userRoundBallots.optBoolean("complete", false)
            }

        }catch(e: Exception) {
        }

        return false
    }

    /**
     * Common base type so onCreateViewHolder can return any row holder; the bind methods cast it
     * back to ViewHolderScore.
     */
    open inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    /**
     * Looks up each row view once, by id, when the holder is created. Every id must exist in
     * round_score_row, or findViewById fails the non-null property.
     */
    inner class ViewHolderScore(view: View) : ViewHolder(view) {

        var roundLabel: TextView = view.findViewById(R.id.roundLabel)
        var gravelIcon: ImageView = view.findViewById(R.id.gavelIcon)
        var voteExpEarned: TextView = view.findViewById(R.id.voteExpEarned)
        var fighter1Score: TextView = view.findViewById(R.id.fighter1Score)
        var fighter2Score: TextView = view.findViewById(R.id.fighter2Score)
        var fighter1TenScoreBar: View = view.findViewById(R.id.fighter1TenScoreBar)
        var fighter1NineScoreBar: View = view.findViewById(R.id.fighter1NineScoreBar)
        var fighter2TenScoreBar: View = view.findViewById(R.id.fighter2TenScoreBar)
        var fighter2NineScoreBar: View = view.findViewById(R.id.fighter2NineScoreBar)

    }

    /**
     * Looks up a label and two arrow images by id; the view it is given must contain roundLabel,
     * leftArrow and rightArrow.
     */
    inner class ViewHolderLive(view: View) : ViewHolder(view) {

        var liveLabel: TextView = view.findViewById(R.id.roundLabel)
        var leftArrow: ImageView = view.findViewById(R.id.leftArrow)
        var rightArrow: ImageView = view.findViewById(R.id.rightArrow)

    }

}
