/*
 * Shows a list of fights in a RecyclerView, with a row for each fight holding two fighter images,
 * two names, a tinted crown and a status label. onCreateViewHolder inflates a row and sends row
 * taps to the listener as a parsed fight number. onBindViewHolder passes each row to
 * loadFightViewHolder, which sets per-position transition names and fills the views through
 * loadRowData. The first time row 0 is laid out, it also shows a one-time showcase over the first
 * fighter image. The adapter's own fightArray is the single data source: addFight appends to it,
 * and updateFights replaces it and calls notifyDataSetChanged.
 */
package com.obratia.verdict.fight.fights

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obratia.verdict.FightVictor
import com.obratia.verdict.R
import com.obratia.verdict.components.FighterImageView
import com.obratia.verdict.fight.Fight
import com.obratia.verdict.helper.FightStatus
import com.obratia.verdict.helper.PreferenceKeys
import com.obratia.verdict.helper.RecyclerItemClickListener
import com.obratia.verdict.helper.Util
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape

class FightAdapterNew(
    internal var context: Context,
    private val fightArray: ArrayList<Fight>,
    internal var listener: FightAdapterListener
) :
    RecyclerView.Adapter<FightAdapterNew.ViewHolder>() {

    /**
     * Set in init from the constructor context; getCurrentFightDisplayText reads the localized
     * live label from it.
     */
    internal var res: Resources

    init {
        this.res = context.resources
    }

    /**
     * Only appends to the list; the new row appears after some later notify call or updateFights.
     */
    fun addFight(fight: Fight) {
        this.fightArray.add(fight)
    }

    /**
     * Row taps arrive through the inherited onItemClick; onFighterImageClick receives the card URL
     * and full name of the tapped fighter.
     */
    interface FightAdapterListener : RecyclerItemClickListener {
        fun onDisplayCoachMark(view: View)
        fun onFighterImageClick(fighterCardURL : String, fighterName : String)
    }

    // This provides a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    open class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    }

    /**
     * This is the only holder type onCreateViewHolder creates, which is why the cast in
     * onBindViewHolder holds.
     */
    class FightViewHolder(view: View) : ViewHolder(view) {
        var fighter1Image: FighterImageView
        var fighter1Name: TextView
        var crown: ImageView
        var versus: TextView
        var fightStatus: TextView
        var fighter2Name: TextView
        var fighter2Image: FighterImageView
        var redCorner: View
        var blueCorner: View

        init {
            fighter1Image = view.findViewById(R.id.fighter1Image)
            fighter1Name = view.findViewById(R.id.fighter1Name)
            crown = view.findViewById(R.id.crown)
            versus = view.findViewById(R.id.versus)
            fightStatus = view.findViewById(R.id.fightStatus)
            fighter2Name = view.findViewById(R.id.fighter2Name)
            fighter2Image = view.findViewById(R.id.fighter2Image)
            redCorner = view.findViewById(R.id.redCorner)
            blueCorner = view.findViewById(R.id.blueCorner)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fightlist_row, parent, false)
        val holder = FightViewHolder(view)
        // The click listener is attached once per holder, and bindingAdapterPosition is read at
        // tap time, so a recycled holder reports the fight it currently shows.
        view.setOnClickListener {
            val adapterPosition = holder.bindingAdapterPosition
            // NO_POSITION is returned while the holder is removed or awaiting a layout update;
            // such taps are dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // fightNumber is a string parsed to Int, so a non-numeric value throws from inside
                // the tap handler.
                listener.onItemClick(view, Integer.parseInt(fightArray[adapterPosition].fightNumber()))
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        loadFightViewHolder(holder as FightAdapterNew.FightViewHolder, position)
    }

    fun loadFightViewHolder(holder: FightViewHolder, position: Int) {
        // The position suffix gives each row distinct names; for example, row 3 gets
        // "transFighter1Name3", so shared-element transitions can match a single row.
        holder.fighter1Name.transitionName = "transFighter1Name$position"
        holder.fighter2Name.transitionName = "transFighter2Name$position"
        holder.crown.transitionName = "transCrown$position"
        holder.versus.transitionName = "transVersus$position"
        holder.fightStatus.transitionName = "transfightStatus$position"
        holder.redCorner.transitionName = "transRedCorner$position"
        holder.blueCorner.transitionName = "transBlueCorner$position"

        val fight = fightArray[position]
        loadRowData(holder, fight)
        
        // Show coachmark AFTER the view is attached to window
        if (position == 0 && !hasSeenFighterCardCoachMark()) {
            // Delay to ensure view is attached
            holder.fighter1Image.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // Global layout runs only once the view is attached and measured, which is why the
                // showcase waits for it instead of running during bind.
                override fun onGlobalLayout() {
                    // The listener removes itself first, so later layout passes do not schedule
                    // more showcases.
                    holder.fighter1Image.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    
                    // Now post another delay to ensure everything is settled
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The row may be scrolled off or recycled during the one-second delay; a
                        // detached view is skipped.
                        if (holder.fighter1Image.isAttachedToWindow) {
                            try {
                                // Errors from the showcase library are caught here so the delayed
                                // callback cannot crash the main thread.
                                displayShowcaseView(holder.fighter1Image)
                            } catch (e: Exception) {
                                Log.e("ShowCaseView", "Failed to display showcase view", e)
                            }
                        }
                    }, 1000)
                }
            })
        }
    }
    
    /**
     * The flag defaults to false, so on a fresh install the showcase is shown when row 0 binds.
     */
    private fun hasSeenFighterCardCoachMark(): Boolean {
        val sharedPreferences = context.getSharedPreferences(Util.getShowcasePreference(), Context.MODE_PRIVATE)
        return sharedPreferences?.getBoolean(PreferenceKeys.FIGHTER_CARD_COACH_MARK, false) ?: false
    }
    
    fun displayShowcaseView(view: View) {
        // If the view's context is not an Activity, nothing is shown and the flag stays unset, so
        // the next bind of row 0 tries again.
        val activity = view.context as? Activity
        activity?.let {
            FancyShowCaseView.Builder(it)
                .focusOn(view)
                .focusShape(FocusShape.CIRCLE)
                .focusCircleRadiusFactor(0.8)
                .customView(R.layout.showcase_fighter_cards, null)
                .build()
                .show()
            
            // Mark as seen
            val sharedPreferences = it.getSharedPreferences(Util.getShowcasePreference(), Context.MODE_PRIVATE)
            // The seen flag is written only after show() returns; apply() saves it asynchronously.
            val editor = sharedPreferences.edit()
            editor.putBoolean(PreferenceKeys.FIGHTER_CARD_COACH_MARK, true)
            editor.apply()
        }
    }

    override fun getItemCount() = fightArray.size

    fun loadRowData(holder: FightViewHolder, fight: Fight) {
        // Any exception during binding is logged, and the steps after it are skipped, so those
        // views keep whatever the recycled row last held.
        try {

            // A missing card URL reads as "", which clears the card marker and the tap that an
            // earlier row left on the recycled view.
            if (fight.fighter1().fighterCardURL()?.length!! > 0) {
                holder.fighter1Image.setOnClickListener {
                    listener.onFighterImageClick(fight.fighter1().fighterCardURL(), fight.fighter1().fighterFullName())
                }
                holder.fighter1Image.setFighterCardURL(fight.fighter1().fighterCardURL())
            } else {
                holder.fighter1Image.hideFighterCardMarker()
                holder.fighter1Image.setOnClickListener(null)
            }

            // A null card URL makes the !! throw, which ends the bind at the catch below.
            if (fight.fighter2().fighterCardURL()?.length!! > 0) {
                holder.fighter2Image.setFighterCardURL(fight.fighter2().fighterCardURL())
                holder.fighter2Image.setOnClickListener {
                    listener.onFighterImageClick(fight.fighter2().fighterCardURL(), fight.fighter2().fighterFullName())
                }
            } else {
                holder.fighter2Image.setOnClickListener(null)
            }

            val fighter1FullURL = fight.fighter1().fighterImageURL()

            holder.fighter1Image.setFighterImageURL(fighter1FullURL)

            val fighter2CardURL = fight.fighter2().fighterCardURL()
            holder.fighter2Image.setFighterCardURL(fighter2CardURL)

            val fighter2FullURL = fight.fighter2().fighterImageURL()
            holder.fighter2Image.setFighterImageURL(fighter2FullURL)

            holder.crown.setImageResource(R.drawable.crown_smallpng)
            // SRC_ATOP keeps the crown's shape and alpha but replaces its colour with the one Util
            // picks for this fight.
            holder.crown.setColorFilter(Util.getCrownColor(context, fight), PorterDuff.Mode.SRC_ATOP)

            // Only fights that are not upcoming get a status text and colour; upcoming fights get
            // an empty label.
            if (!Util.fightUpcoming(fight)) {
                holder.fightStatus.setTextColor(ContextCompat.getColor(context, R.color.default_grey_950))
                holder.fightStatus.text = getCurrentFightDisplayText(fight)
            } else {
                holder.fightStatus.text = ""
            }

            // First and last names are split onto two lines.
            holder.fighter1Name.text = fight.fighter1().fighterFirstName() + "\n" + fight.fighter1().fighterLastName()
            holder.fighter2Name.text = fight.fighter2().fighterFirstName() + "\n" + fight.fighter2().fighterLastName()

            // Any victor value other than Fighter1 or Fighter2 gives both names the non-loser
            // styling.
            when (fight.fightVictor()) {
                // Compares against the underlying fightVictor value of each enum entry, not the
                // entry itself.
                FightVictor.Fighter1.fightVictor -> {
                    updateLosersView(holder.fighter2Name)
                    updateWinnersView(holder.fighter1Name)
                }
                FightVictor.Fighter2.fightVictor -> {
                    updateLosersView(holder.fighter1Name)
                    updateWinnersView(holder.fighter2Name)
                }
                else -> {
                    updateWinnersView(holder.fighter1Name)
                    updateWinnersView(holder.fighter2Name)
                }
            }
        } catch (e: Exception) {
            Log.e("FightAdapterNew", e.message ?: "")
        }

    }

    /**
     * Resets loser styling left on a recycled row: style 0 is normal, and ANDing with the inverted
     * flag clears strike-through while keeping the other paint flags.
     */
    private fun updateWinnersView(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.default_grey_800))
        textView.setTypeface(null, 0)
        textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    private fun updateLosersView(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.default_grey_200))
        textView.setTypeface(null, 0)
        // ORing adds strike-through and subpixel rendering on top of the existing paint flags.
        textView.paintFlags = textView.paintFlags or (Paint.SUBPIXEL_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG)
    }

    /**
     * The status string is parsed and compared with FightStatus ordinals: live returns the
     * localized label, past returns the victory abbreviation, and any other status returns "". A
     * parse failure or a null victory term, thrown by the !!, also returns "".
     */
    fun getCurrentFightDisplayText(fight: Fight): String {

        try {
            val fightStatus = Integer.parseInt(fight.fightStatus())

            if (fightStatus == FightStatus.StatusLive.ordinal) {
                return res.getString(R.string.live)
            } else if (fightStatus == FightStatus.StatusPast.ordinal) {
                val fightResultsVictoryTerm = fight.fightVictoryTerms()
                return setFightVictoryTerm(fightResultsVictoryTerm!!)
            }

        } catch (e: Exception) {
            return ""
        }

        return ""
    }

    fun setFightVictoryTerm(fightVictoryTerm: String): String {
        // The code maps 1 to 7 onto result abbreviations; for example, "5" gives "KO". Any other
        // number gives "", and non-numeric text throws NumberFormatException, which the caller
        // turns into "".
        when (Integer.parseInt(fightVictoryTerm)) {
            1 -> return "DEC"
            2 -> return "SUB"
            3 -> return "DRAW"
            4 -> return "TKO"
            5 -> return "KO"
            6 -> return "DQ"
            7 -> return "NC"
        }
        return ""
    }

    /**
     * The list is cleared before copying, so the argument must be a different list from
     * fightArray; passing fightArray itself would leave the adapter empty.
     */
    fun updateFights(updatedFights: List<Fight>) {
        fightArray.clear()
        for (fight in updatedFights)
            fightArray.add(fight)
        // Rebinds every visible row, and each row re-runs loadRowData and the position-0 showcase
        // check.
        notifyDataSetChanged()
    }
}
