/*
 * Binds each BFFEntry to a tournament entry row in a RecyclerView list. Each row shows the
 * signed-in user's name and pictures from DataManager, and the entry's placement, payout and
 * experience unless eventStatus is 0. Below them is a strip of overlapping pick icons built by
 * createFightPickView or createExclamationView. Picks are paired with the event's fights by list
 * position, and tapping the prediction area reports the entry ID to OnEntryListener.
 */
package com.obratia.verdict.tournament

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.obratia.verdict.FightStatus
import com.obratia.verdict.databinding.TournamentEntryRowBinding
import com.obratia.verdict.extensions.currency
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.models.BFFEntry
import com.obratia.verdict.models.BFFEvent
import com.obratia.verdict.models.FightEntry

/**
 * bffEntries is read directly by getItemCount and onBindViewHolder, so the adapter must be
 * notified after that list changes.
 */
class TournamentEntryAdapter(
    val context: Context,
    val event: BFFEvent?,
    val bffEntries: ArrayList<BFFEntry>,
    val listener: OnEntryListener
) : RecyclerView.Adapter<TournamentEntryAdapter.TournamentEntryViewHolder>() {

    class TournamentEntryViewHolder(val binding: TournamentEntryRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TournamentEntryViewHolder {
        val binding = TournamentEntryRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TournamentEntryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return bffEntries.size
    }

    override fun onBindViewHolder(holder: TournamentEntryViewHolder, position: Int) {
        val bffEntry = bffEntries[position]
        val entry = bffEntries[position]

        // Username
        val signedInUser = DataManager.getInstance(context).signedInUser
        holder.binding.usernameTextView.text = signedInUser?.username()

        holder.binding.userPredictionLayout.setOnClickListener {
            listener.entryClick(entry.entryID)
        }

        // ProfilePic
        if(signedInUser != null && signedInUser.profileImageURLs().isNotEmpty()) {
            holder.binding.userProfileImage.setProfileImages(signedInUser.profileImageURLs())
        }

        // eventStatus 0 hides placement, money and experience, while a null event takes the else
        // branch and shows them.
        if (event != null && event.eventStatus == 0) {
            holder.binding.moneyEarnedTextView.visibility = View.GONE
            holder.binding.placement.visibility = View.GONE
            holder.binding.expEarnedTextView.visibility = View.GONE
        } else {
            holder.binding.placement.visibility = View.VISIBLE
            holder.binding.expEarnedTextView.visibility = View.VISIBLE
            holder.binding.placement.text = entry.position.toString()
            // A payout of zero or less hides the money text. It also reconnects the experience
            // text to the parent's top and bottom, centering it vertically at the larger 20sp
            // size.
            if (entry.potentialPayout != null && entry.potentialPayout!! <= 0) {
                holder.binding.moneyEarnedTextView.visibility = View.GONE
                holder.binding.expEarnedTextView.text = "${entry.experienceGained}xp"
                holder.binding.expEarnedTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                // The ConstraintSet is cloned from the current layout, so only the two new
                // connections change when it is applied.
                val tempConstraintLayout = ConstraintSet().apply { clone(holder.binding.userPredictionLayout) }
                tempConstraintLayout.connect(holder.binding.expEarnedTextView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                tempConstraintLayout.connect(holder.binding.expEarnedTextView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                tempConstraintLayout.applyTo(holder.binding.userPredictionLayout)
            } else {
                // A positive payout shows the amount as currency and sets experience back to 14sp,
                // undoing the 20sp a recycled row may carry.
                entry.potentialPayout?.let {
                    holder.binding.moneyEarnedTextView.visibility = View.VISIBLE
                    holder.binding.moneyEarnedTextView.text = "$${entry.potentialPayout!!.currency()}"
                    holder.binding.expEarnedTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }
            }
            // Runs after both payout branches, so this is the experience text the row ends up
            // with, for example "+120 xp".
            holder.binding.expEarnedTextView.text = "+${entry.experienceGained} xp"
        }

        // Holders are recycled, so pick views from the previous binding are removed before
        // rebuilding.
        holder.binding.userPicks.removeAllViews()
        // A null event means no fights and an empty pick strip.
        val fightArray = event?.fights ?: arrayListOf()
        for ((i, fight) in fightArray.withIndex()) {
            // Entry at the same index as the fight
            val fightEntry = if (entry.entries.size > i) {
                entry.entries[i] as FightEntry
            } else {
                null
            }

            if (fightEntry != null) {
                // IDs are compared as their string forms on both sides.
                val userFighterID = fightEntry.fighterID.toString()

                try {
                    val fighter =
                        if (fight.fighter1.fighterID != null && fight.fighter1.fighterID.toString() == userFighterID)
                            fight.fighter1
                        else if (fight.fighter2.fighterID != null && fight.fighter2.fighterID.toString() == userFighterID)
                            fight.fighter2
                        else
                            null

                    // More than six fights overlap icons by 16dp, otherwise by 8dp. For example,
                    // seven fights give -16dp and five give -8dp.
                    val marginStartOverlap =
                        if (fightArray.size > 6) {
                            -16.getPx()
                        } else if (fightArray.size > 7) {
                            -20.getPx()
                        } else {
                            -8.getPx()
                        }

                    if(fighter != null) {
                        // Only fights whose status equals UPCOMING's ordinal pass the ballot's
                        // fighterIDCorrect so a badge can show; other fights get no badge.
                        val view: View = if (fight.fightStatus != null && fight.fightStatus == FightStatus.UPCOMING.ordinal) {
                            val tempEntry = entry.entries[i] as FightEntry
                            createFightPickView(context, i, fighter, marginStartOverlap, isCorrect = tempEntry.fighterIDCorrect)
                        } else {
                            createFightPickView(context, i, fighter, marginStartOverlap)
                        }
                        holder.binding.userPicks.addView(view)
                    } else {
                        // In case of Bug Create an Exclamation Point
                        val view = createExclamationView(context, i, marginStartOverlap)
                        holder.binding.userPicks.addView(view)
                    }
                } catch (e: Exception) {
                    // A failure while building one icon is logged and the loop moves to the next
                    // fight, so that fight has no icon.
                    Log.e("Failed", e.message!!)
                    continue
                }
            }
        }
    }
}
