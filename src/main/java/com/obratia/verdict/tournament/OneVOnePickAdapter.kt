/*
 * Shows one row per fight of an event, comparing two users' picks side by side. Each row's type
 * depends on whether user 1 has a ballot stored under that row's position. Ballot rows show user
 * 1's fighter, victory term and round. When the tournament is not upcoming, they also show the
 * opponent's ballot from the same position. Once the fight is past, loadPastEntryState swaps the
 * pick frames for earned XP and marks each pick correct or incorrect. Rows without a ballot show a
 * prompt, and tapping either kind of row goes to the listener.
 */
package com.obratia.verdict.tournament

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.obratia.verdict.FightResultVictoryTerm
import com.obratia.verdict.R
import com.obratia.verdict.TournamentStatus
import com.obratia.verdict.databinding.RowOneVOneEntryBinding
import com.obratia.verdict.databinding.RowOneVOnePicksBinding
import com.obratia.verdict.extensions.spanWith
import com.obratia.verdict.models.BFFEvent
import com.obratia.verdict.models.BFFFight
import com.obratia.verdict.models.BFFTournament
import com.obratia.verdict.models.FightBallot
import com.obratia.verdict.setFightVictoryTerm

/**
 * Both ballot maps are keyed by row position, not fight number. A null user2Entries means no
 * opponent ballots are shown, and a null user2ID selects the empty-picks icon instead of the
 * hide-picks icon.
 */
class OneVOnePickAdapter(
    val context: Context,
    val event: BFFEvent?,
    val tournament: BFFTournament?,
    val user1ID: Int?,
    val user2ID: Int?,
    val user1Entries: HashMap<Int, FightBallot>,
    val user2Entries: HashMap<Int, FightBallot>?,
    val listener: OneVOneClickListener
) : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    internal var res: Resources = context.resources

    /**
     * View type 0 is for rows where user 1 has a ballot. It can be read from outside but only
     * changed inside the adapter.
     */
    var FIGHTBALLOT_TYPE = 0
        private set
    val displayMetrics = DisplayMetrics()
    val incorrectAlpha = .7f
    /**
     * This must differ from FIGHTBALLOT_TYPE, because onCreateViewHolder only tests for
     * FIGHTBALLOT_TYPE and sends every other type to the pick layout.
     */
    val FIGHTVIEW_TYPE = 1


    /**
     * There is one row per fight, so a null event gives an empty list.
     */
    override fun getItemCount(): Int {
        return if (event != null) event.fights.size else 0
    }

    /**
     * For example, with three fights and user1Entries keys 0 and 2, the types are 0, 1, 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (user1Entries.containsKey(position)) return FIGHTBALLOT_TYPE
        return FIGHTVIEW_TYPE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        if (viewType == FIGHTBALLOT_TYPE) {
            val binding =
                RowOneVOneEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false);
            return OneVOneEntryViewHolder(binding)
        } else {
            val binding =
                RowOneVOnePicksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OneVOneMakePickViewHolder(binding)
        }
    }

    open inner class ViewHolder(v: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v)


    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        /**
         * This repeats the test in getItemViewType, so each cast matches the holder made for that
         * type. The entry maps therefore must not change without notifying the adapter.
         */
        if (user1Entries.containsKey(position)) {
            loadFightEntry(holder as OneVOneEntryViewHolder, position)
        } else {
            loadMakePicksView(holder as OneVOneMakePickViewHolder, position)
        }
    }

    /**
     * User is making picks
     *
     */
    private fun loadMakePicksView(holder: OneVOneMakePickViewHolder, position: Int) {
        // A fresh listener is set on every bind, replacing the one from the holder's previous row.
        // It captures this position and sends user1ID and the fight number, each falling back to 0
        // when null.
        holder.binding.rootLayout.setOnClickListener {
            event?.let {
                val fight = event.fights[position]
                listener.onUserPick((user1ID ?: 0), fight.fightNumber ?: 0)
            }
        }
        event?.let {
            val fight = event.fights[position]
            // A null fighter puts the literal text "null" into the name.
            holder.binding.fightName.text = "${fight.fighter1?.fighterLastName} vs. ${fight.fighter2?.fighterLastName}"
        }

        // The opponent icon shows hide-picks when there is an opponent, and empty-picks otherwise.
        if (user2ID != null) {
            holder.binding.oppPick.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_hide_picks
                )
            )
        } else {
            holder.binding.oppPick.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_empty_picks
                )
            )
        }
    }

    /**
     * User sees completed pick
     *
     */
    private fun loadFightEntry(holder: OneVOneEntryViewHolder, position: Int) {
        // As in loadMakePicksView, the tap always reports user1ID along with this row's fight
        // number.
        holder.binding.rootLayout.setOnClickListener {
            event?.let {
                val fight = event.fights[position]
                listener.onUserPick(user1ID ?: 0, fight.fightNumber ?: 0)
            }
        }

        event?.let {
            val fights = event.fights
            val fight = fights[position]

            holder.binding.fightName.text =
                "${fight.fighter1?.fighterLastName} vs. ${fight.fighter2?.fighterLastName}"

            // The entry maps are keyed by position, so p is this row's position.
            val p = position

            val user1FightBallot = user1Entries[p]
            // The ballot's fighter ID is converted to Int and compared with fighter1's ID, and any
            // mismatch picks fighter2. For example, if fighter1 has ID 12, a ballot of 12 picks
            // fighter1 and a ballot of 30 picks fighter2.
            val user1FightPickID =
                if (fight.fighter1.fighterID == user1FightBallot?.fighterID()
                        ?.toInt()
                ) fight.fighter1 else fight.fighter2
            holder.binding.fighterName.text =
                user1FightPickID.fighterLastName
            // The non-null assertion holds because this method only runs when user1Entries
            // contains this position, and the map's values are non-null.
            holder.binding.term.text =
                setFightVictoryTerm(user1FightBallot!!.fightVictoryTerms())
            // A round appears only when the victory term code is above 0; for example, term 2 with
            // round 3 gives " | RD 3". Otherwise the text is cleared, so a recycled row drops its
            // old round.
            if (user1FightBallot.fightVictoryTerms() > 0) {
                holder.binding.round.text = " | RD " + user1FightBallot.roundNumber()
            } else {
                holder.binding.round.text = ""
            }
            // Picasso loads the picked fighter's image asynchronously into user1Pick.
            Picasso.get()
                .load(user1FightPickID?.fighterImageURL)
                .into(holder.binding.user1Pick)

            tournament?.let {
                // A null status counts as 0 before being compared with the UPCOMING ordinal. Any
                // other status reveals the opponent, while an upcoming tournament leaves these
                // views as the layout or an earlier bind set them.
                if (!((tournament.status ?: 0) == TournamentStatus.UPCOMING.ordinal)) {
                    // These placeholder views are hidden whenever picks are revealed, even if
                    // user2Entries is null and nothing replaces them.
                    holder.binding.oppPick.visibility = View.GONE
                    holder.binding.editIcon.visibility = View.GONE
                    holder.binding.fighterNameHidden.visibility = View.GONE
                    holder.binding.fighterTermHidden.visibility = View.GONE
                    user2Entries?.let {
                        val user2FightBallot = user2Entries[p]
                        val user2FightPickID =
                            if (fight.fighter1.fighterID == user2FightBallot?.fighterID()
                                    ?.toInt()
                            ) fight.fighter1 else fight.fighter2
                        holder.binding.user2FighterPick.text =
                            user2FightPickID?.fighterLastName
                        // With no opponent ballot for this fight, user 2's term and round are
                        // left empty, while user 2's fighter falls to fighter2.
                        val user2TermBallot = user2FightBallot
                        // The opponent's term and round follow the same rule as user 1's: the
                        // round shows only for a term code above 0.
                        holder.binding.user2TermPick.text =
                            if (user2TermBallot != null) setFightVictoryTerm(user2TermBallot.fightVictoryTerms()) else ""
                        if (user2TermBallot != null && user2TermBallot.fightVictoryTerms() > 0) {
                            holder.binding.user2roundPick.text =
                                " | RD " + user2TermBallot.roundNumber()
                        } else {
                            holder.binding.user2roundPick.text = ""
                        }
                        Picasso.get().load(user2FightPickID?.fighterImageURL).into(
                            holder.binding.user2Pick
                        )
                        // This frame is shown here, then set INVISIBLE by loadPastEntryState for
                        // past fights. The past-state call must therefore come after this block.
                        holder.binding.fighter2Frame.visibility = View.VISIBLE
                        holder.binding.oppPick.visibility = View.GONE
                        holder.binding.user2roundPick.visibility = View.VISIBLE
                        holder.binding.user2TermPick.visibility = View.VISIBLE
                        holder.binding.user2FighterPick.visibility = View.VISIBLE
                    }
                }
            }
            // Past fights get the result state, receiving the opponent's ballot at this position
            // or null.
            if (fight.hasPast) {
                loadPastEntryState(
                    holder,
                    user1FightBallot,
                    if (user2Entries != null) user2Entries[p] else null,
                    fight
                )
            } else {
                // For upcoming fights, the result and XP views are reset, so a recycled row from a
                // past fight does not keep them.
                holder.binding.fighterFrame.visibility = View.VISIBLE
                holder.binding.fightRoundResultCard.visibility = View.GONE
                holder.binding.fightTermResultCard.visibility = View.GONE
                holder.binding.user1XpLayout.visibility = View.GONE
                holder.binding.user2XpLayout.visibility = View.GONE
            }
        }

        // Only the icon's drawable changes here. Its visibility was already decided above.
        if (user2ID != null) {
            holder.binding.oppPick.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_hide_picks
                )
            )
        } else {
            holder.binding.oppPick.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_empty_picks
                )
            )
        }
    }

    /**
     * After a fight has gone down, this is called to update the XP earned and to
     * mark each pick as correct or incorrect.
     */
    private fun loadPastEntryState(
        holder: OneVOneEntryViewHolder,
        user1FightBallot: FightBallot,
        user2FightBallot: FightBallot?,
        fight: BFFFight
    ) {
        val fightVictoryTerm = fight.fightVictoryTerms
        val roundResult = fight.lastRound
        // The round result card is shown for every past fight. The term card is shown only when
        // the fight has a victory term, and otherwise keeps whatever visibility it had.
        holder.binding.fightRoundResultCard.visibility = View.VISIBLE

        fightVictoryTerm?.let {
            holder.binding.fightTermResult.text =
                FightResultVictoryTerm(fightVictoryTerm)

            holder
                .binding.fightTermResultCard.visibility = View.VISIBLE
        }

        holder.binding.fightRoundResult.text = "RD $roundResult"

        // INVISIBLE keeps the pick frames' space in the layout while the XP layouts take their
        // place.
        holder.binding.fighterFrame.visibility = View.INVISIBLE
        holder.binding.fighter2Frame.visibility = View.INVISIBLE
        holder.binding.user1XpLayout.visibility = View.VISIBLE
        holder.binding.user2XpLayout.visibility = View.VISIBLE


        // Only a fightVictor of exactly 1 makes fighter1 the winner. A null, 0, 2 or any other
        // value gives fighter2.
        val fightWinner =
            if (fight.fightVictor == null || fight.fightVictor != 1) fight.fighter2 else fight.fighter1
        // The IDs are compared so the heading always reads winner "def." loser.
        if (fightWinner.fighterID == fight.fighter1.fighterID) {
            holder.binding.fightName.text =
                "${fight.fighter1.fighterLastName} def. ${fight.fighter2.fighterLastName}"
        } else {
            holder.binding.fightName.text =
                "${fight.fighter2.fighterLastName} def. ${fight.fighter1.fighterLastName}"
        }

        val xpEarned = user1FightBallot.experienceGained()
        // The text is the XP number, a newline, then "XP". Two spanWith calls target "XP",
        // shrinking it to 60% size and colouring it grey.
        val user1SpannableString =
            SpannableString("${user1FightBallot.experienceGained()}\nXP")
        user1SpannableString.spanWith("XP") {
            setWhat(RelativeSizeSpan(.6f))
            setFlags(Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        user1SpannableString.spanWith("XP") {
            setWhat(
                ForegroundColorSpan(
                    context.resources.getColor(
                        R.color.default_grey_400
                    )
                )
            )
            setFlags(Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        holder.binding.user1XPEarned.text = user1SpannableString
        // The circle fills by earned over maximum XP; for example, 30 of a possible 50 shows 60%.
        holder.binding.user1XpEarnedProgressCircle.max =
            user1FightBallot.maxPossibleExperienceGained()
        holder.binding.user1XpEarnedProgressCircle.progress = xpEarned

        // Everything below, including the correct/incorrect marks on user 1's pick, runs only when
        // the opponent has a ballot for this fight. Without one, user 1's pick text stays plain.
        user2FightBallot?.let {
            val user2xpEarned = user2FightBallot.experienceGained()
            val user2SpannableString = SpannableString("${user2xpEarned}\nXP")

            user2SpannableString.spanWith("XP") {
                setWhat(RelativeSizeSpan(.6f))
                setFlags(Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            user2SpannableString.spanWith("XP") {
                setWhat(
                    ForegroundColorSpan(
                        context.resources.getColor(
                            R.color.default_grey_400
                        )
                    )
                )
                setFlags(Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            holder.binding.user2XPEarned.text = user2SpannableString
            holder.binding.user2XpEarnedProgressCircle.max =
                user2FightBallot.maxPossibleExperienceGained()
            holder.binding.user2XpEarnedProgressCircle.progress = user2xpEarned

            val user2FighterPickID =
                if (fight.fighter1.fighterID == user2FightBallot.fighterID()
                        ?.toInt()
                ) fight.fighter1 else fight.fighter2
            val user1FighterPickID =
                if (fight.fighter1.fighterID == user1FightBallot.fighterID()
                        ?.toInt()
                ) fight.fighter1 else fight.fighter2

            // Each part of a pick gets its own span from the ballot's matching correctness flag.
            // Correct parts turn green and incorrect parts are struck through.
            val fighterSpan = getCorrectSpan(user1FightBallot.fighterIDCorrect())


            // The span covers the whole last name, because the string and the search text are the
            // same.
            val fighterManSS = SpannableString(user1FighterPickID.fighterLastName.toString())
            fighterManSS.spanWith("${user1FighterPickID.fighterLastName}") {
                setWhat(fighterSpan)
                setFlags(Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            holder.binding.fighterName.text = fighterManSS

            val roundSpan = getCorrectSpan(user1FightBallot.roundNumberCorrect())
            // When the term code is 0 or below, no round span is built, and the round text stays
            // as loadFightEntry left it, which is empty.
            if (user1FightBallot.fightVictoryTerms() > 0) {
                val round = " | RD " + user1FightBallot.roundNumber()
                val roundSS = SpannableString(round.toString())
                roundSS.spanWith(round.toString()) {
                    setWhat(roundSpan)
                    setFlags(Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                holder.binding.round.text = roundSS
            }

            // The term label comes from the same setFightVictoryTerm mapping used for the plain
            // text, so only its styling changes.
            val term = setFightVictoryTerm(user1FightBallot.fightVictoryTerms())
            val termSpan = getCorrectSpan(user1FightBallot.fightVictoryTermsCorrect())

            val termSS = SpannableString(term.toString())
            termSS.spanWith(term.toString()) {
                setWhat(termSpan)
                setFlags(Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            holder.binding.term.setText(termSS)

            // The opponent's pick gets the same fighter, round and term marking, using user 2's
            // own correctness flags.
            val fighterSpanUser2 = getCorrectSpan(user2FightBallot.fighterIDCorrect())
            val fighterSS = SpannableString(user2FighterPickID.fighterLastName.toString())

            fighterSS.spanWith("${user2FighterPickID.fighterLastName}") {
                setWhat(fighterSpanUser2)
                setFlags(Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            holder.binding.user2FighterPick.text = fighterSS

            val roundSpanUser2 = getCorrectSpan(user2FightBallot.roundNumberCorrect())
            // As for user 1, the opponent's round is styled only when their term code is above 0.
            if (user2FightBallot.fightVictoryTerms() > 0) {
                val user2Round = " | RD " + user2FightBallot.roundNumber()
                val user2RoundSS = SpannableString(user2Round.toString())
                user2RoundSS.spanWith("$user2Round") {
                    setWhat(roundSpanUser2)
                    setFlags(Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                holder.binding.user2roundPick.text = user2RoundSS
            }

            val user2Term = setFightVictoryTerm(user2FightBallot.fightVictoryTerms())
            val user2TermSpan = getCorrectSpan(user2FightBallot.fightVictoryTermsCorrect())

            val user2termSS = SpannableString(user2Term.toString())
            user2termSS.spanWith("$user2Term") {
                setWhat(user2TermSpan)
                setFlags(Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            holder.binding.user2TermPick.text = user2termSS
        }
    }

    /**
     * Returns a green foreground span for true and a strikethrough span for false. A new object is
     * made on each call, so no single span is ever attached to two strings.
     */
    fun getCorrectSpan(isCorrect: Boolean): Any {
        return if (isCorrect) {
            ForegroundColorSpan(context.resources.getColor(R.color.default_green_600))
        } else {
            StrikethroughSpan()
        }


    }

    /**
     * Holds the pick-prompt row binding, used for positions with no user 1 ballot.
     */
    class OneVOneMakePickViewHolder(val binding: RowOneVOnePicksBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the ballot row binding, used for positions where user1Entries has a ballot.
     */
    class OneVOneEntryViewHolder(val binding: RowOneVOneEntryBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

}
