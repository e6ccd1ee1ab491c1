/*
 * Feeds a RecyclerView with one row per fight of an event, picking one of two layouts by whether
 * userEntries holds a ballot at that row's position. The list position is the shared key: the same
 * index reads event.fights and userEntries, so the map has to be keyed by list position and not by
 * fight number. Ballot rows show the user's picked fighter, victory term and round, mark each pick
 * correct or incorrect once the fight is over, and show boosted XP, a blinking LIVE label or XP
 * earned. Plain fight rows show both fighters and restyle the winner's and loser's names. A tap on
 * either kind of row calls listener with that fight's fightNumber.
 */
package com.obratia.verdict.tournament

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obratia.verdict.FightBallotVictoryTerm
import com.obratia.verdict.FightVictor
import com.obratia.verdict.R
import com.obratia.verdict.components.FighterImageView
import com.obratia.verdict.extensions.spanWith
import com.obratia.verdict.fight.Fight
import com.obratia.verdict.helper.FightStatus
import com.obratia.verdict.helper.Util
import com.obratia.verdict.models.BFFEvent
import com.obratia.verdict.models.BFFFight
import com.obratia.verdict.models.FightBallot

/**
 * event may be null, and then the list is empty; listener receives the fightNumber of the tapped
 * row, which is nullable.
 */
class JoinTournamentAdapter constructor(
    val context: Context,
    val event: BFFEvent?,
    val userEntries: HashMap<Int, FightBallot>,
    val listener: (Int?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder; the ballot
     * type is 0 and the plain fight type is 1.
     */
    val FIGHTBALLOT_TYPE = 0
    val FIGHTVIEW_TYPE = 1

    /**
     * Assigned once in init from context and read by getCurrentFightDisplayText to load the live
     * label string.
     */
    internal var res: Resources
    val displayMetrics = DisplayMetrics()
    /**
     * Opacity given to the text of a wrong pick; each ballot bind first resets all three pick
     * texts to 1f.
     */
    val incorrectAlpha = 0.7f

    /**
     * Common base type, so onCreateViewHolder can return either holder class under one declared
     * type.
     */
    open inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    init {
        res = context.resources
    }

    /**
     * onBindViewHolder repeats this same containsKey test and casts the holder to match it, so
     * userEntries must not change between creating and binding a row without notifying the
     * adapter.
     */
    override fun getItemViewType(position: Int): Int {
        return if (userEntries.containsKey(position)) {
            FIGHTBALLOT_TYPE
        } else FIGHTVIEW_TYPE
    }

    /**
     * attachToRoot is false because the RecyclerView adds the inflated row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == FIGHTBALLOT_TYPE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.tournament_fight_ballot, parent, false)
            FightBallotViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.tournament_fight, parent, false)
            FightViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (userEntries.containsKey(position)) {
            loadFightBallot(holder as FightBallotViewHolder, position)
        } else {
            loadFightViewHolder(holder as FightViewHolder, position)
        }
    }

    /**
     * Does nothing when event is null. Otherwise the position selects both the fight and the
     * ballot, and all indicators are reset before they are set again, because recycled holders
     * still carry the state of their previous row.
     */
    private fun loadFightBallot(fightBallotViewHolder: FightBallotViewHolder, position: Int) {

        val fightBallot = userEntries[position]

        event?.let {
            val fight = it.fights[position]
            val fightNumber = fight.fightNumber

            // The listener is set again on every bind, so a recycled row reports its current fight
            // number and not the one it showed before.
            fightBallotViewHolder.rootLayout.setOnClickListener { listener(fightNumber) }


            // Headline is the picked fighter followed by " vs. " and the opponent. For example, if
            // the ballot's fighterID equals fighter1's ID, the opponent text is fighter2's full
            // name. If the ID matches neither fighter, the text ends with " vs. " and nothing
            // after it.
            val fighterName = Util.getFighterNameFromFight(fight, fightBallot!!.fighterID().toInt())
            var text = SpannableString(fighterName + " vs. "
                    + if (fight.fighter1.fighterID == fightBallot.fighterID().toInt()) {
                fight.fighter2.fighterFullName.toString()
            } else if (fight.fighter2.fighterID == fightBallot.fighterID().toInt()) {
                fight.fighter1.fighterFullName.toString()
            } else {
                ""
            })
            // Passes fighterName as the target text to spanWith, together with a normal-style span
            // and exclusive flags.
            text.spanWith(fighterName.toString()) {
                this.what = StyleSpan(Typeface.NORMAL)
                this.flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }

            // Hidden and full-opacity defaults. Without this reset, a recycled holder would keep
            // the icons and dimming of an earlier fight.
            fightBallotViewHolder.fightPick_iv.setVisibility(View.INVISIBLE)
            fightBallotViewHolder.termPick_iv.setVisibility(View.INVISIBLE)
            fightBallotViewHolder.roundPick_iv.setVisibility(View.INVISIBLE)
            fightBallotViewHolder.fightPick_tv.alpha = 1f
            fightBallotViewHolder.termPick_tv.alpha = 1f
            fightBallotViewHolder.roundPick_tv.alpha = 1f

            // indicate result for fight pick
            if (fight.hasPast && fight.fightVictor != null) {
                // A wrong fighter pick gets the incorrect icon, dimmed text and a strikethrough
                // over the picked fighter's name. A right pick only gets the correct icon.
                if (fightBallot.fighterIDCorrect()) {
                    fightBallotViewHolder.fightPick_iv.setImageDrawable(
                        context.getDrawable(
                            R.drawable.ic_correct_circle
                        )
                    )
                    fightBallotViewHolder.fightPick_iv.setVisibility(View.VISIBLE)
                } else {
                    fightBallotViewHolder.fightPick_iv.setImageDrawable(
                        context.getDrawable(
                            R.drawable.ic_incorrect_circle
                        )
                    )
                    fightBallotViewHolder.fightPick_iv.setVisibility(View.VISIBLE)
                    fightBallotViewHolder.fightPick_tv.alpha = incorrectAlpha
                    text.spanWith(fighterName.toString()) {
                        this.what = StrikethroughSpan()
                        this.flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    }
                }
            }

            // Compares the ballot's term code with the enum ordinals. Any code other than the
            // DECISION or SUBMISSION ordinal is shown as "Knockout".
            val fightPickTextString = if (fightBallot.fightVictoryTerms() == FightBallotVictoryTerm.DECISION.ordinal) {
                SpannableString("Decision")
            } else if (fightBallot.fightVictoryTerms() == FightBallotVictoryTerm.SUBMISSION.ordinal) {
                SpannableString("Submission")
            } else {
                SpannableString("Knockout")
            }

            // indicate result for victory term; nothing is shown if the fight result was a Decision
            if (fight.hasPast && fight.fightVictoryTerms != FightBallotVictoryTerm.DECISION.ordinal) {
                // Unlike the fighter pick, this check needs only hasPast and does not need a
                // non-null fightVictor.
                if (fightBallot.fightVictoryTermsCorrect()) {
                    fightBallotViewHolder.termPick_iv.setImageDrawable(context.getDrawable(R.drawable.ic_correct_circle))
                    fightBallotViewHolder.termPick_iv.setVisibility(View.VISIBLE)
                } else {
                    fightBallotViewHolder.termPick_iv.setImageDrawable(context.getDrawable(R.drawable.ic_incorrect_circle))
                    fightBallotViewHolder.termPick_iv.setVisibility(View.VISIBLE)
                    fightPickTextString.spanWith(fightPickTextString.toString()) {
                        this.what = StrikethroughSpan()
                        this.flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    }
                    fightBallotViewHolder.termPick_tv.alpha = incorrectAlpha
                }
            }

            // The texts are assigned only after any strikethrough spans have been added to them.
            fightBallotViewHolder.fightPick_tv.text = text
            fightBallotViewHolder.termPick_tv.text = fightPickTextString
            // Round pick
            if (fightBallot.roundNumber().toInt() > 0 && fightBallot.fightVictoryTerms() != FightBallotVictoryTerm.DECISION.ordinal) {
                // The round row is shown only for a positive round on a non-decision pick. A KO
                // pick in round 3 shows "Round 3", while a Decision pick hides the row but keeps
                // its space, since INVISIBLE is used.
                fightBallotViewHolder.roundPick_ll.visibility = View.VISIBLE
                fightBallotViewHolder.roundPick_tv.text = "Round " + fightBallot.roundNumber()
            } else {
                fightBallotViewHolder.roundPick_ll.visibility = View.INVISIBLE
            }

            // show correct/incorrect for the round pick on completed fights
            if (!fight.isUpcoming && !fight.isLive) {
                // Runs for any fight that is neither upcoming nor live.
                checkRoundFightBallot(fight, fightBallot!!, fightBallotViewHolder)
            }

            // fighter icon initialization
            val fighter = if (fight.fighter1.fighterID == fightBallot.fighterID().toInt()) {
                fight.fighter1
            } else {
                fight.fighter2
            }

            Util.loadImage(context, fighter.fighterImageURL, fightBallotViewHolder.fighterIcon)

            var xp : SpannableString
            // Stops any blinking left over from a LIVE row this holder showed earlier.
            fightBallotViewHolder.xpEarned_tv.clearAnimation()
            if (fight.isUpcoming) {
                // Upcoming fights show the side bet plus 100. A side bet of 50 gives "150" with
                // "XP BOOSTED" on a second line, shrunk to 60% size and greyed, and the progress
                // circle is removed from layout.
                xp = SpannableString((fightBallot.experienceSideBet().toInt() + 100).toString() + "\nXP BOOSTED")
                xp.spanWith("XP BOOSTED") {
                    this.what = RelativeSizeSpan(0.6f)
                    this.flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                }
                xp.spanWith("XP BOOSTED") {
                    this.what =
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.default_grey_400
                            )
                        )
                    this.flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                }
                fightBallotViewHolder.xpEarnedProgress.visibility = View.GONE
            } else if (fight.isLive) {
                xp = SpannableString("LIVE")
                xp.spanWith("LIVE") {
                    this.what = ForegroundColorSpan(ContextCompat.getColor(context, R.color.red))
                    this.flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                }
                // Fades the LIVE label from transparent to opaque over 1000 ms, reversing without
                // end, until the next bind clears it.
                val animation = AlphaAnimation(0.0f, 1.0f)
                animation.duration = 1000
                animation.repeatMode = Animation.REVERSE
                animation.repeatCount = Animation.INFINITE
                fightBallotViewHolder.xpEarned_tv.startAnimation(animation)
            } else {
                // Finished fights show the progress circle and the XP gained, with a smaller grey
                // "XP" on the second line.
                fightBallotViewHolder.xpEarnedProgress.visibility = View.VISIBLE
                xp = SpannableString(fightBallot.experienceGained().toString() + "\nXP")
                xp.spanWith("XP") {
                    this.what = RelativeSizeSpan(0.6f)
                    this.flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                }
                xp.spanWith("XP") {
                    this.what = ForegroundColorSpan(ContextCompat.getColor(context, R.color.default_grey_400))
                    this.flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                }
            }

            fightBallotViewHolder.xpEarned_tv.text = xp
            // The progress circle's max and value are set in every branch, even when the circle is
            // hidden. For example, 40 gained of a possible 120 fills a third of it.
            val xpGained = fightBallot.experienceGained()
            fightBallotViewHolder.xpEarnedProgress.max = fightBallot.maxPossibleExperienceGained()
            fightBallotViewHolder.xpEarnedProgress.progress = xpGained
        }

    }

    /**
     * Returns without marking anything when the fight has no lastRound or it is 0. On a correct
     * round, the text set by loadFightBallot stays as it is. On a wrong round, that text is
     * replaced by a struck-through "Round N" and dimmed.
     */
    private fun checkRoundFightBallot(
        fight: BFFFight,
        fightBallot: FightBallot,
        fightBallotViewHolder: FightBallotViewHolder
    ) {
        if (fight.lastRound == null || fight.lastRound == 0) {
            return
        }
        var rp = "Round " + fightBallot.roundNumber()
        val roundPickText = SpannableString(rp)
        if (fightBallot.roundNumberCorrect()) {
            fightBallotViewHolder.roundPick_iv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_correct_circle))
            fightBallotViewHolder.roundPick_iv.setVisibility(View.VISIBLE)
        } else {
            fightBallotViewHolder.roundPick_iv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_incorrect_circle))
            fightBallotViewHolder.roundPick_iv.setVisibility(View.VISIBLE)
            roundPickText.spanWith(rp) {
                this.what = StrikethroughSpan()
                this.flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            fightBallotViewHolder.roundPick_tv.text = roundPickText
            fightBallotViewHolder.roundPick_tv.alpha = incorrectAlpha
        }
    }

    /**
     * Holds the views of one ballot row; each lookup is done once per holder rather than on every
     * bind.
     */
    inner class FightBallotViewHolder(view: View) : ViewHolder(view) {

        var fighterIcon: ImageView
        var fightPick_iv: ImageView
        var termPick_iv: ImageView
        var roundPick_iv: ImageView
        var fightPick_tv: TextView
        var termPick_tv: TextView
        var roundPick_tv: TextView
        var xpEarned_tv : TextView
        var xpEarnedProgress : ProgressBar
        var roundPick_ll: LinearLayout
        var rootLayout: ConstraintLayout

        init {
            fighterIcon = view.findViewById<View>(R.id.fighterIcon) as ImageView
            fightPick_iv = view.findViewById<View>(R.id.fightPick_iv) as ImageView
            termPick_iv = view.findViewById<View>(R.id.termPick_iv) as ImageView
            roundPick_iv = view.findViewById<View>(R.id.roundPick_iv) as ImageView
            fightPick_tv = view.findViewById<View>(R.id.fightPick_tv) as TextView
            termPick_tv = view.findViewById<View>(R.id.termPick_tv) as TextView
            roundPick_tv = view.findViewById<View>(R.id.roundPick_tv) as TextView
            xpEarned_tv = view.findViewById<View>(R.id.xp_earned) as TextView
            xpEarnedProgress = view.findViewById<View>(R.id.xp_earned_progress_circle) as ProgressBar
            roundPick_ll = view.findViewById<View>(R.id.roundPick_ll) as LinearLayout
            rootLayout = view.findViewById<View>(R.id.rootLayout) as ConstraintLayout

        }
    }

    /**
     * Holds the views of one plain fight row, looked up once when the holder is created.
     */
    inner class FightViewHolder(view: View) : ViewHolder(view) {
        var fighter1Image: FighterImageView
        var fighter1Name: TextView
        var crown: ImageView
        var versus: TextView
        var fightStatus: TextView
        var fighter2Name: TextView
        var fighter2Image: FighterImageView
        var rootLayout: ConstraintLayout

        init {
            fighter1Image = view.findViewById<View>(R.id.fighter1Image) as FighterImageView
            fighter1Name = view.findViewById<View>(R.id.fighter1Name) as TextView
            crown = view.findViewById<View>(R.id.crown) as ImageView
            versus = view.findViewById<View>(R.id.versus) as TextView
            fightStatus = view.findViewById<View>(R.id.fightStatus) as TextView
            fighter2Name = view.findViewById<View>(R.id.fighter2Name) as TextView
            fighter2Image = view.findViewById<View>(R.id.fighter2Image) as FighterImageView
            rootLayout = view.findViewById<View>(R.id.rootLayout) as ConstraintLayout
        }
        /**
         * Captures fighter1Name's original colors so loadRowData can restore them on recycled
         * rows. It must stay below the init block, because property initializers and init blocks
         * run in order and fighter1Name is only assigned inside init.
         */
        val defaultNameColors = fighter1Name.textColors
    }

    /**
     * Gives each view a transition name that is unique per position, for example
     * "transFighter1Name2" at position 2. Binds fight data only when event is not null.
     */
    fun loadFightViewHolder(
        holder: FightViewHolder,
        position: Int
    ) {

        holder.fighter1Name.transitionName = "transFighter1Name$position"
        holder.fighter2Name.transitionName = "transFighter2Name$position"
        holder.crown.transitionName = "transCrown$position"
        holder.versus.transitionName = "transVersus$position"
        holder.fightStatus.transitionName = "transfightStatus$position"

        event?.let {
            loadRowData(holder, it.fights[position])
        }
    }

    /**
     * Zero rows when there is no event or it has no fights list.
     */
    override fun getItemCount(): Int = event?.fights?.size ?: 0

    /**
     * Loads both fighter images and the tinted crown, then resets both names to plain styling
     * before any winner or loser styling is applied, so a recycled row does not keep an earlier
     * result. Any exception thrown inside is caught and ends the binding at that point.
     */
    fun loadRowData(holder: FightViewHolder, fight: BFFFight) {
        try {
            holder.fighter1Image.setFighterCardURL(fight.fighter1.fighterCardURL)
            holder.fighter1Image.setFighterImageURL(fight.fighter1.fighterImageURL)
            holder.fighter2Image.setFighterCardURL(fight.fighter2.fighterCardURL)
            holder.fighter2Image.setFighterImageURL(fight.fighter2.fighterImageURL)

            holder.crown.setImageResource(R.drawable.crown_smallpng)
            // Tints the crown bitmap with a color chosen by Util for this fight; SRC_ATOP applies
            // the color only where the image has pixels.
            holder.crown.setColorFilter(Util.getCrownColor(context, fight), PorterDuff.Mode.SRC_ATOP)

            val fightNumber = fight.fightNumber

            holder.rootLayout.setOnClickListener{listener(fightNumber)}

            // Each name is shown as first name and last name on two lines.
            holder.fighter1Name.text = fight.fighter1.fighterFirstName + "\n" + fight.fighter1.fighterLastName
            holder.fighter2Name.text = fight.fighter2.fighterFirstName + "\n" + fight.fighter2.fighterLastName
            holder.fighter1Name.setTextColor(holder.defaultNameColors)
            holder.fighter2Name.setTextColor(holder.defaultNameColors)
            // ANDing with the inverted flag clears only the strikethrough bit and keeps the other
            // paint flags.
            holder.fighter1Name.paintFlags = holder.fighter1Name.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.fighter2Name.paintFlags = holder.fighter2Name.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            // When fighter1 won, the method returns early and the fighter2 check is skipped. When
            // there is no victor, both names keep the plain styling set above.
            if (fight.fightVictor != null && fight.fightVictor == FightVictor.Fighter1.fightVictor) {
                // Set fighter1 as winner
                updateLosersView(holder.fighter2Name)
                updateWinnersView(holder.fighter1Name)
                return
            }

            // Reached only when fighter1 did not win.
            if (fight.fightVictor != null && fight.fightVictor == FightVictor.Fighter2.fightVictor) {
                // Set fighter2 as winner
                updateLosersView(holder.fighter1Name)
                updateWinnersView(holder.fighter2Name)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Winner styling: grey_400 color, normal typeface and no strikethrough.
     */
    private fun updateWinnersView(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.default_grey_400))
        textView.setTypeface(null, Typeface.NORMAL)
        textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    /**
     * Loser styling: grey_200 color and normal typeface; the subpixel and strikethrough bits are
     * added to the existing paint flags with OR.
     */
    private fun updateLosersView(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.default_grey_200))
        textView.setTypeface(null, Typeface.NORMAL)
        textView.paintFlags = textView.paintFlags or Paint.SUBPIXEL_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Parses the fight's status string and compares it with FightStatus ordinals. A live status
     * gives the localized live label, and a past status gives the short victory-term code. Any
     * other status, or any exception such as a non-numeric status, returns an empty string.
     */
    fun getCurrentFightDisplayText(fight: Fight): String {
        // Live fight returns the live label, past fight its Victory terms (dec, ko, sub, etc)
        try {
            val status = Integer.parseInt(fight.fightStatus())
            if (status == FightStatus.StatusLive.ordinal) {
                return res.getString(R.string.live)
            }
            return if (status == FightStatus.StatusPast.ordinal) {
                setFightVictoryTerm(fight.fightVictoryTerms()!!)
            } else "" // fight is Upcoming, return empty string
        } catch (ignored: Exception) {
        }

        return ""
    }

    /**
     * Maps a numeric term code to a short label. For example, "4" gives "TKO", while 0 or any code
     * outside 0 to 7 gives "". Non-numeric input throws NumberFormatException to the caller.
     */
    fun setFightVictoryTerm(fightVictoryTerm: String): String {
        var outcome = ""
        when (Integer.parseInt(fightVictoryTerm)) {
            0 -> outcome = ""
            1 -> outcome = "DEC"
            2 -> outcome = "SUB"
            3 -> outcome = "DRAW"
            4 -> outcome = "TKO"
            5 -> outcome = "KO"
            6 -> outcome = "DQ"
            7 -> outcome = "NC"
        }
        return outcome
    }
}
