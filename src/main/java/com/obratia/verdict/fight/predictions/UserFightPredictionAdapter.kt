/*
 * Flattens the event's fights into one list: each even position shows a fight, the next odd
 * position shows the viewed user's pick for it, and a single footer comes last. Each bind reads
 * the ballot from fight.fightPolls().userFightBallot(). Taps reach the PredictionClickListener
 * with the fight's number parsed from its string, not with the adapter position. Rows are reused,
 * so every bind resets each view and listener that an earlier bind may have changed.
 * updateUserPrediction swaps in new fights and a new user, then rebinds every row.
 */
package com.obratia.verdict.fight.predictions

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.obratia.verdict.R
import com.obratia.verdict.databinding.FightlistRowBinding
import com.obratia.verdict.databinding.UserFightballotRowBinding
import com.obratia.verdict.databinding.UserPredictionFooterBinding
import com.obratia.verdict.fight.Fight
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.FightBallotViewModel
import com.obratia.verdict.models.User

/**
 * The picks tab: for every fight of the event, the fight row followed by the viewed user's pick for
 * it, and a closing footer naming whose picks these are.
 */
class UserFightPredictionAdapter(
    private val context: Context,
    private val event: Event,
    private var user: User,
    private val listener: PredictionClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A copy of the event's fights, so updateUserPrediction can clear and refill it without
     * touching the event.
     */
    private val fights = ArrayList<Fight>(event.fightArray())
    /**
     * Badge padding in pixels, computed once per adapter.
     */
    private val threeDp = Util.threeDpPadding(context)

    class FightViewHolder(val binding: FightlistRowBinding) : RecyclerView.ViewHolder(binding.root)
    class PickViewHolder(val binding: UserFightballotRowBinding) : RecyclerView.ViewHolder(binding.root)
    class FooterViewHolder(val binding: UserPredictionFooterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Two rows per fight, then the footer.
     */
    override fun getItemCount(): Int = fights.size * 2 + 1

    /**
     * Example with 3 fights: 7 rows. Row 6 is the footer and is checked first because it is even;
     * then rows 0, 2 and 4 are fights and rows 1, 3 and 5 are picks.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == fights.size * 2 -> FOOTER
            position % 2 == 0 -> FIGHT
            else -> PICK
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            FIGHT -> FightViewHolder(FightlistRowBinding.inflate(inflater, parent, false))
            PICK -> PickViewHolder(UserFightballotRowBinding.inflate(inflater, parent, false))
            else -> FooterViewHolder(UserPredictionFooterBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * position / 2 maps a fight row and its pick row to the same fight: rows 4 and 5 both give
     * fights[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FightViewHolder -> bindFight(holder, fights[position / 2])
            is PickViewHolder -> bindPick(holder, fights[position / 2])
            is FooterViewHolder -> bindFooter(holder)
        }
    }

    private fun bindFight(holder: FightViewHolder, fight: Fight) {
        val binding = holder.binding
        binding.fighter1Name.text = fight.fighter1().fighterFirstName() + "\n" + fight.fighter1().fighterLastName()
        binding.fighter2Name.text = fight.fighter2().fighterFirstName() + "\n" + fight.fighter2().fighterLastName()
        binding.fighter1Image.setFighterImageURL(fight.fighter1().fighterImageURL())
        binding.fighter2Image.setFighterImageURL(fight.fighter2().fighterImageURL())
        binding.crown.setImageResource(R.drawable.crown_smallpng)
        // SRC_ATOP tints only the crown's own pixels with the colour Util.getCrownColor picks for
        // this fight.
        binding.crown.setColorFilter(Util.getCrownColor(context, fight), PorterDuff.Mode.SRC_ATOP)
        // Live wins over ended. Neither gives empty text, which clears what a reused row showed.
        binding.fightStatus.text = when {
            fight.isLive() -> context.getString(R.string.live)
            fight.hasEnded() -> context.getString(R.string.fight_has_ended)
            else -> ""
        }
        // A missing or non-numeric fightNumber makes the tap do nothing.
        binding.root.setOnClickListener { v -> fightNumberOf(fight)?.let { listener.onItemClick(v, it) } }
    }

    private fun bindPick(holder: PickViewHolder, fight: Fight) {
        val binding = holder.binding
        // Null when the fight has no polls, has no ballot for the viewed user, or the lookup
        // throws.
        val ballot = userBallot(fight)
        val fightNumber = fightNumberOf(fight)

        if (ballot == null) {
            binding.picksRow.visibility = View.GONE
            binding.userExpEarned.visibility = View.GONE
            binding.roundsCorrect.visibility = View.GONE
            // A pick can be submitted only for an upcoming fight and only when the viewed user is
            // the signed-in one; everyone else sees the no-pick text and taps do nothing.
            val canPick = Util.fightUpcoming(fight) && DataManager.getInstance(context).isSignedUser(user)
            binding.userBet.text = context.getString(if (canPick) R.string.tap_to_submit_pick else R.string.no_pick_submitted)
            binding.root.setOnClickListener { v ->
                if (canPick && fightNumber != null) listener.onSubmitPickClick(v, fightNumber)
            }
            return
        }

        binding.picksRow.visibility = View.VISIBLE
        // roundsCorrect stays hidden on both paths.
        binding.roundsCorrect.visibility = View.GONE
        binding.root.setOnClickListener { v -> fightNumber?.let { listener.onItemClick(v, it) } }

        // Any exception in this block, such as parseInt on a non-numeric fightVictoryTerms, ends
        // the bind at that point. Views already set keep their new values; the rest keep what the
        // reused row held.
        try {
            Util.loadImage(context, Util.FighterImageUrlByID(fight, ballot.fighterID()), binding.userFighterPredictionIcon)
            binding.userTermPredictionIcon.setImageResource(Util.TermImage(Integer.parseInt(ballot.fightVictoryTerms())))

            // A round of "0" counts as no round. INVISIBLE rather than GONE keeps the badge's
            // space, so the row's layout does not shift.
            if (ballot.hasRoundNumber() && ballot.roundNumber() != "0") {
                binding.userRoundPredictionIcon.setImageResource(Util.RoundImage(ballot.roundNumber(), event, fight))
                binding.roundBadgeLayout.visibility = View.VISIBLE
                binding.userRoundPredictionIcon.visibility = View.VISIBLE
            } else {
                binding.roundBadgeLayout.visibility = View.INVISIBLE
                binding.userRoundPredictionIcon.visibility = View.INVISIBLE
            }

            binding.userBet.text = "Boost: " + Util.userTotalBet(ballot)
            binding.fighterCorner.background = Util.getFighterBallotCorner(context, fight, ballot)

            // Result badges and earned points appear only once the fight is over; before that they
            // are hidden, so a reused row shows none.
            if (Util.fightIsOver(fight)) {
                binding.userExpEarned.visibility = View.VISIBLE
                // experienceGained 40 gives the earned text followed by 40xp.
                binding.userExpEarned.text = context.getString(R.string.earned) + ballot.experienceGained() + "xp"
                setResultBadge(binding.fighterBadge, ballot.fighterIDCorrect())
                setResultBadge(binding.termBadge, ballot.fightVictoryTermsCorrect())
                setResultBadge(binding.roundBadge, ballot.roundNumberCorrect())
            } else {
                binding.userExpEarned.visibility = View.GONE
                binding.fighterBadge.visibility = View.GONE
                binding.termBadge.visibility = View.GONE
                binding.roundBadge.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * null hides the badge. true shows a green checkmark and false a grey cross, each tinted with
     * SRC_ATOP so only the icon's pixels take the colour.
     */
    private fun setResultBadge(badge: ImageView, correct: Boolean?) {
        if (correct == null) {
            badge.visibility = View.GONE
            return
        }
        badge.setPadding(threeDp, threeDp, threeDp, threeDp)
        Picasso.get().load(if (correct) R.drawable.checkmark_xhdpi else R.drawable.close_xhdpi).fit().into(badge)
        val color = if (correct) R.color.points_green else R.color.default_grey_950
        badge.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
        badge.visibility = View.VISIBLE
    }

    private fun bindFooter(holder: FooterViewHolder) {
        val binding = holder.binding
        // Counts the fights that have a ballot, e.g. "2 of 5 picks made"; userBallot runs once per
        // fight on every footer bind.
        val picksMade = fights.count { userBallot(it) != null }
        binding.footerBetText.text = "$picksMade of ${fights.size} picks made"
        // isSignedUser chooses between the first-person text and the viewed user's name.
        binding.footerViewingUserText.text = if (DataManager.getInstance(context).isSignedUser(user)) {
            "You are viewing your picks"
        } else {
            "You are viewing ${user.username()}'s picks"
        }
        // The listener receives the viewed user rather than a position.
        binding.footerViewingUserText.setOnClickListener { listener.onUserNameClick(user) }
    }

    private fun userBallot(fight: Fight): FightBallotViewModel? {
        // Any exception from fightPolls or userFightBallot is treated like a missing ballot.
        return try {
            fight.fightPolls()?.userFightBallot()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The string "7" gives 7; null, empty or non-numeric gives null.
     */
    private fun fightNumberOf(fight: Fight): Int? = fight.fightNumber()?.toIntOrNull()

    /**
     * Replaces the fights in place and rebinds every row for the new user.
     */
    fun updateUserPrediction(updatedFights: List<Fight>, updatedUser: User) {
        // The row count is twice the number of fights plus one, so every row is rebound with
        // notifyDataSetChanged rather than item-level updates.
        fights.clear()
        fights.addAll(updatedFights)
        user = updatedUser
        notifyDataSetChanged()
    }

    companion object {
        /**
         * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private const val FIGHT = 0
        private const val PICK = 1
        private const val FOOTER = 2
    }
}
