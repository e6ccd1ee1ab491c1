/*
 * Shows a list of fights in a RecyclerView, followed by one extra footer row after the last fight.
 * getItemCount reports one more item than the list holds, and getItemViewType gives that extra
 * last position view type 1. onCreateViewHolder uses the type to inflate either a fight row or the
 * footer. For fight rows, onBindViewHolder hands off to loadFightViewHolder, then loadRowData,
 * which calls getCurrentFightDisplayText and setFightVictoryTerm for the status label. Each
 * FightViewHolder records its layout's default status text and colours when it is created, so
 * recycled rows can be put back to that state.
 */
package com.obratia.verdict.fight.fights

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obratia.verdict.FightVictor
import com.obratia.verdict.R
import com.obratia.verdict.fight.Fight
import com.obratia.verdict.helper.FightStatus
import com.obratia.verdict.helper.RecyclerItemClickListener
import com.obratia.verdict.helper.Util

/**
 * fightArray is read by index, and the position equal to its size always belongs to the footer
 * row.
 */
class FightAdapter(internal var context: Context, private val fightArray: List<Fight>, internal var listener: RecyclerItemClickListener) : RecyclerView.Adapter<FightAdapter.ViewHolder>() {

    /**
     * Resources used by getCurrentFightDisplayText to look up the live label.
     */
    internal var res: Resources = context.resources

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        val holder: ViewHolder

        // getItemViewType returns 0 for fight rows, and any other value gets the footer layout.
        if (0 == viewType) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.fightlist_row, parent, false)
            holder = FightViewHolder(view)

        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.reveal_picks_footer, parent, false)
            holder = FooterViewHolder(view)
        }


        // The position is read when the click happens rather than when the holder is made, so a
        // recycled holder reports the row it shows at that moment.
        view.setOnClickListener { listener.onItemClick(it, holder.position) }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The footer is the only position equal to fightArray.size, and no data is bound to it.
        if (position != fightArray.size) {
            loadFightViewHolder(holder as FightViewHolder, position)
        } else {
            val footerViewHolder = holder as FooterViewHolder

        }
    }

    fun loadFightViewHolder(holder: FightViewHolder, position: Int) {
        // The position suffix gives each row's views distinct transition names; for example, row
        // 3's crown becomes "transCrown3".
        holder.fighter1Frame.transitionName = "transFighter1Frame$position"
        holder.fighter2Frame.transitionName = "transFighter2Frame$position"
        holder.fighter1Name.transitionName = "transFighter1Name$position"
        holder.fighter2Name.transitionName = "transFighter2Name$position"
        holder.crown.transitionName = "transCrown$position"
        holder.versus.transitionName = "transVersus$position"
        holder.fightStatus.transitionName = "transfightStatus$position"
        holder.redCorner.transitionName = "transRedCorner$position"
        holder.blueCorner.transitionName = "transBlueCorner$position"
        val fight = fightArray[position]

        // Any exception from loadRowData is caught here, so a failing row stays bound only up to
        // the step that threw.
        try {
            loadRowData(holder, fight)
        } catch (e: Exception) {

        }
    }

    override fun getItemCount(): Int {
        // The extra item is the footer, so an empty list still shows one row: the footer at
        // position 0.
        return fightArray.size + 1
    }


    /**
     * Holders are recycled, so each branch below sets or clears the colours, flags and text an
     * earlier bind may have left behind.
     */
    fun loadRowData(holder: FightViewHolder, fight: Fight) {

        // Fighter 1 Icon Image/Frame Image
        Util.loadImage(context, fight.fighter1().fighterImageURL(), holder.fighter1Icon)

        // Fighter 2 Icon Image/Frame Image
        Util.loadImage(context, fight.fighter2().fighterImageURL(), holder.fighter2Icon)

        // Crown Image
        holder.crown.setImageResource(R.drawable.crown_smallpng)
        // The crown tint comes from Util.getCrownColor for this fight, and SRC_ATOP keeps the
        // drawable's shape.
        holder.crown.setColorFilter(Util.getCrownColor(context, fight), PorterDuff.Mode.SRC_ATOP)

        // Upcoming fights get the status text and colours recorded in FightViewHolder's init,
        // which undoes any live or result label a reused row was showing.
        if (!Util.fightUpcoming(fight)) {
            holder.fightStatus.setTextColor(context.getColor(R.color.default_grey_950))
            holder.fightStatus.text = getCurrentFightDisplayText(fight)
        } else {
            holder.fightStatus.text = holder.defaultStatusText
            holder.fightStatus.setTextColor(holder.defaultStatusColors)
        }

        // Name 1, Name 2
        holder.fighter1Name.text = fight.fighter1().fighterFirstName() + "\n" + fight.fighter1().fighterLastName()
        holder.fighter2Name.text = fight.fighter2().fighterFirstName() + "\n" + fight.fighter2().fighterLastName()

        // The winner's name is drawn dark and the loser's is greyed and struck through; when
        // neither fighter matches, both names go back to their default colours with strikethrough
        // removed.
        if (fight.fightVictor() == FightVictor.Fighter1.fightVictor) {
            holder.fighter2Name.setTextColor(ContextCompat.getColor(context, R.color.default_grey_200))
            holder.fighter2Name.paintFlags = holder.fighter2Name.paintFlags or Paint.SUBPIXEL_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            holder.fighter2Name.setTypeface(null, Typeface.NORMAL)
            holder.fighter1Name.setTextColor(ContextCompat.getColor(context, R.color.default_grey_900))
            holder.fighter1Name.setTypeface(null, Typeface.NORMAL)

            // ANDing with the inverted flag clears only the strikethrough bit and keeps the
            // others; for example, STRIKE_THRU (0x10) plus SUBPIXEL (0x80) becomes 0x80.
            holder.fighter1Name.paintFlags = holder.fighter1Name.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        } else if (fight.fightVictor() == FightVictor.Fighter2.fightVictor) {
            holder.fighter1Name.setTextColor(ContextCompat.getColor(context, R.color.default_grey_200))
            holder.fighter1Name.paintFlags = holder.fighter1Name.paintFlags or Paint.SUBPIXEL_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            holder.fighter1Name.setTypeface(null, Typeface.NORMAL)
            holder.fighter2Name.setTextColor(ContextCompat.getColor(context, R.color.default_grey_900))
            holder.fighter2Name.setTypeface(null, Typeface.NORMAL)
            holder.fighter2Name.paintFlags = holder.fighter1Name.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        } else {
            holder.fighter1Name.setTextColor(holder.defaultName1Colors)
            holder.fighter2Name.setTextColor(holder.defaultName2Colors)
            holder.fighter1Name.paintFlags = holder.fighter1Name.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.fighter2Name.paintFlags = holder.fighter2Name.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /**
     * The status string is parsed as an integer and compared with FightStatus ordinals. Live
     * returns the live string and past returns a result abbreviation. A non-numeric status, null
     * victory terms or any other status returns "".
     */
    fun getCurrentFightDisplayText(fight: Fight): String {
        try {
            val fightTimeStatus = Integer.parseInt(fight.fightStatus())

            if (fightTimeStatus == FightStatus.StatusLive.ordinal) {
                return res.getString(R.string.live)
            } else if (fightTimeStatus == FightStatus.StatusPast.ordinal) {
                return setFightVictoryTerm(fight.fightVictoryTerms()!!)
            }
        } catch (e: Exception) {
        }

        return ""
    }

    fun setFightVictoryTerm(fightVictoryTerm: String): String {
        val currentText: String

        // For example, "4" gives "TKO", and an unlisted number gives "". A non-numeric term throws
        // NumberFormatException, which the caller's catch turns into "".
        when (Integer.parseInt(fightVictoryTerm)) {
            1 -> currentText = "DEC"
            2 -> currentText = "SUB"
            3 -> currentText = "DRAW"
            4 -> currentText = "TKO"
            5 -> currentText = "KO"
            6 -> currentText = "DQ"
            7 -> currentText = "NC"
            else -> currentText = ""
        }

        return currentText
    }

    /*
    The 2 view types determined below are just for fight list, and fight list footer
     */
    override fun getItemViewType(position: Int): Int {
        // Type 1 marks the footer slot after the last fight.
        return if (position == fightArray.size) {
            1
        } else
            0
    }


    /**
     * A shared base type, so the adapter's single holder type covers both fight rows and the
     * footer.
     */
    open inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v)


    inner class FightViewHolder(view: View) : ViewHolder(view) {
        var fighter1Frame: FrameLayout
        var fighter2Frame: FrameLayout
        var fighter1Icon: ImageView
        var fighter1Name: TextView
        var crown: ImageView
        var versus: TextView
        var fightStatus: TextView
        var fighter2Name: TextView
        var fighter2Icon: ImageView
        var redCorner: View
        var blueCorner: View
        /**
         * These four defaults come from the freshly inflated layout, before any binding changes
         * them, and loadRowData uses them to reset reused rows.
         */
        var defaultStatusText: CharSequence
        var defaultStatusColors: ColorStateList
        var defaultName1Colors: ColorStateList
        var defaultName2Colors: ColorStateList

        init {
            fighter1Frame = view.findViewById(R.id.fighter1Frame)
            fighter2Frame = view.findViewById(R.id.fighter2Frame)
            fighter1Icon = view.findViewById(R.id.fighter1Icon)
            fighter1Name = view.findViewById(R.id.fighter1Name)
            crown = view.findViewById(R.id.crown)
            versus = view.findViewById(R.id.versus)
            fightStatus = view.findViewById(R.id.fightStatus)
            fighter2Name = view.findViewById(R.id.fighter2Name)
            fighter2Icon = view.findViewById(R.id.fighter2Icon)
            redCorner = view.findViewById(R.id.redCorner)
            blueCorner = view.findViewById(R.id.blueCorner)
            defaultStatusText = fightStatus.text
            defaultStatusColors = fightStatus.textColors
            defaultName1Colors = fighter1Name.textColors
            defaultName2Colors = fighter2Name.textColors
        }
    }

    /**
     * Holds the two views from the reveal_picks_footer layout.
     */
    inner class FooterViewHolder(view: View) : ViewHolder(view) {
        var iconVisibility: ImageView
        var revealPicksText: TextView

        init {
            iconVisibility = view.findViewById(R.id.iconVisibility)
            revealPicksText = view.findViewById(R.id.revealPicksText)
        }
    }
}
