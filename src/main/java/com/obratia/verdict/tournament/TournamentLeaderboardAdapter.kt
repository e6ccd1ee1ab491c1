/*
 * Renders one tournament leaderboard row per entry in a RecyclerView, showing placement,
 * experience, payout, a placement banner colour and the player's pick for each fight on the card.
 * onBindViewHolder reads the entry at the bound position, hides result figures while the event is
 * upcoming, colours the banner through setBackgroundBanner, then rebuilds the pick views by
 * matching the entry's ballots to the event's fights by fight number. Taps on the row or profile
 * image go to the listener, and binding the last loaded row asks the listener for more entries
 * while fewer than currentNumberOfEntries are loaded.
 */
package com.obratia.verdict.tournament

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obratia.verdict.EventStatus
import com.obratia.verdict.FightStatus
import com.obratia.verdict.R
import com.obratia.verdict.databinding.TournamentLeaderboardRowBinding
import com.obratia.verdict.extensions.currency
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.models.BFFEvent
import com.obratia.verdict.models.LeaderboardEntry
import com.obratia.verdict.models.PayoutPosition

/**
 * payoutList is indexed by leaderboard position minus one, and currentNumberOfEntries is the full
 * count compared with the loaded list size to decide paging.
 */
class TournamentLeaderboardAdapter(
    val context: Context,
    val event: BFFEvent?,
    val leaderboardEntries: ArrayList<LeaderboardEntry>,
    val payoutList: ArrayList<PayoutPosition>,
    val currentNumberOfEntries: Int,
    val listener: OnEntryListener
) : RecyclerView.Adapter<TournamentLeaderboardAdapter.TournamentLeaderboardViewHolder>() {

    class TournamentLeaderboardViewHolder(val binding: TournamentLeaderboardRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TournamentLeaderboardAdapter.TournamentLeaderboardViewHolder {
        val binding = TournamentLeaderboardRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TournamentLeaderboardViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: TournamentLeaderboardViewHolder,
        position: Int
    ) {
        val entry = leaderboardEntries[position]
        val leaderboardEntry = leaderboardEntries[position]
        // The same integer drives the placement text and the banner lookup in setBackgroundBanner.
        val leaderboardPosition = leaderboardEntry.position().toInt()

        holder.binding.leaderboardRow.setOnClickListener {
            listener.entryClick(leaderboardEntry.entryID())
        }


        // eventStatus is stored as an Int, so it is compared with the enum's ordinal rather than
        // the enum value.
        if (event?.eventStatus == EventStatus.UPCOMING.ordinal) {
            holder.binding.moneyEarnedTextView.visibility = GONE
            holder.binding.placement.visibility = GONE
            holder.binding.expEarnedTextView.visibility = GONE
        } else {
            holder.binding.placement.text = leaderboardPosition.toString()
            holder.binding.expEarnedTextView.text =
                "+" + leaderboardEntry.experienceGained() + "xp"
            // A payout of 0 or less hides the amount; for example 0 hides it and 25 shows "$"
            // followed by the currency-formatted value.
            if (leaderboardEntry.potentialPayout()!!.toInt() <= 0) {
                holder.binding.moneyEarnedTextView.visibility = GONE
            } else {
                holder.binding.moneyEarnedTextView.visibility = VISIBLE
                holder.binding.moneyEarnedTextView.text =
                    "$" + leaderboardEntry.potentialPayout()!!.currency()
            }
        }

        setBackgroundBanner(holder, leaderboardPosition)

        val user = leaderboardEntry.user()
        holder.binding.usernameTextView.text = user?.name()

        val currentEvent = event
        if (currentEvent != null) {
            val futureFights = currentEvent.fights
            val eventUpcoming = currentEvent.eventStatus == EventStatus.UPCOMING.ordinal

            // With no user, the profile image, its click handler and the signed-user markers are
            // left as the recycled view had them.
            if (user != null) {
                holder.binding.userProfileImage.setOnClickListener {
                    listener.onProfileImageClick(user)
                }
                holder.binding.userProfileImage.setProfileImages(user.profileImageURLs())
                if (DataManager.instance!!.isSignedUser(user)) {
                    holder.binding.isUserBanner.visibility = VISIBLE
                    holder.binding.isUserIcon.visibility = VISIBLE
                } else {
                    holder.binding.isUserBanner.visibility = GONE
                    holder.binding.isUserIcon.visibility = GONE
                }
            }

            // Holders are recycled, so pick views from a previous bind must be cleared or they
            // would pile up in the row.
            holder.binding.userPicks.removeAllViews()

            val ballots = leaderboardEntry.entries()

            for (i in futureFights.indices){
                var fight = futureFights[i]
                // A fight with no matching ballot gives a null picked ID, which falls through to a
                // null fighter below.
                var ballot = ballots.find { it.fightNumber().toInt() == fight.fightNumber }
                val pickedFighterID = ballot?.fighterID()
                try {
                    // The ballot holds the fighter ID as a string, so it is converted before
                    // comparing; for example ballot "12" with fighter2 ID 12 selects fighter2. A
                    // non-numeric ID throws here and the catch skips this fight's view.
                    val fighter = if (fight.fighter1?.fighterID != null && pickedFighterID?.isNotEmpty() == true && fight.fighter1?.fighterID == pickedFighterID?.toInt()) {
                        fight.fighter1
                    } else if (fight.fighter2?.fighterID != null && pickedFighterID?.isNotEmpty() == true && fight.fighter2?.fighterID == pickedFighterID.toInt()
                    ) {
                        fight.fighter2
                    } else {
                        null
                    }
                    // More fights on the card means the pick views overlap further
                    val marginStart = -8.getPx()
                    // For example 8 fights use -20.getPx(), 7 use -16.getPx(), and 6 or fewer use
                    // the default -8.getPx().
                    val fighterPickWrongMarginStart = when {
                        futureFights.size > 7 -> -20.getPx()
                        futureFights.size > 6 -> -16.getPx()
                        else -> marginStart
                    }

                    // Unfinished fights show the pick with no correctness flag; finished fights
                    // appear only when the entry has a ballot for them, marked with its
                    // fighterIDCorrect result.
                    if (fight.fightStatus != FightStatus.PAST.ordinal) {
                        val createFightPickView = createFightPickView(context, i, fighter, fighterPickWrongMarginStart, null)
                        holder.binding.userPicks.addView(createFightPickView)
                    } else if (ballot != null) {
                        val createFightPickView = createFightPickView(context, i, fighter, fighterPickWrongMarginStart, ballot.fighterIDCorrect())
                        holder.binding.userPicks.addView(createFightPickView)
                    }
                } catch (exception:Exception) {
                    Log.e("Failed", exception.message!!)
                }

            }
        }



         // For example with 20 of 50 entries loaded, binding position 19 calls onLastEntry; once
         // all 50 are loaded the sizes match and no further request is made.
         if (position == leaderboardEntries.size - 1 && leaderboardEntries.size != currentNumberOfEntries
        ) {
            listener.onLastEntry()
        }
    }

    override fun getItemCount(): Int {
        return leaderboardEntries.size
    }

    private fun setBackgroundBanner(
        holder: TournamentLeaderboardViewHolder,
        leaderboardPosition: Int
    ) {
        try {
            // Leaderboard positions are 1-based, so position 1 reads payoutList[0]. A position
            // past the end of the payout list throws here, the catch below absorbs it, and the
            // banner is cleared.
            val payoutPosition: PayoutPosition = payoutList[leaderboardPosition - 1]
            // A null or empty colour falls back to the grey resource; otherwise parseColor reads
            // the string, and an unparseable value throws and is caught below, leaving the banner
            // transparent.
            val bannerColor =
                if (payoutPosition.color == null || payoutPosition.color!!.isEmpty()) {
                    context.getColor(R.color.extended_default_grey_300)
                } else {
                    Color.parseColor(payoutPosition.color)
                }
            holder.binding.placementBanner.setBackgroundColor(bannerColor)
        } catch (e: Exception) {
            holder.binding.placementBanner.setBackgroundColor(Color.TRANSPARENT)
        }
    }

}
