/*
 * Binds a list of PayoutPosition entries to RecyclerView rows, one row per entry in list order.
 * Each row shows the position as ordinal text followed by " Place", then either a dollar amount or
 * the prize title. It also tints the card and icon from the entry's color string, falling back to
 * a grey resource when that string is null or empty.
 */
package com.obratia.verdict.tournament

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.obratia.verdict.R
import com.obratia.verdict.databinding.TournamentPrizeRowBinding
import com.obratia.verdict.extensions.currency
import com.obratia.verdict.extensions.ordinalOf
import com.obratia.verdict.models.PayoutPosition

class TournamentPrizeAdapter(
    val context: Context,
    val prizeArray: ArrayList<PayoutPosition>
) : RecyclerView.Adapter<TournamentPrizeAdapter.TournamentPrizeViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TournamentPrizeViewHolder {
        val binding = TournamentPrizeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TournamentPrizeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return this.prizeArray.size
    }

    override fun onBindViewHolder(holder: TournamentPrizeViewHolder, position: Int) {
        val prize = this.prizeArray[position]
        holder.binding.prizePositions.text = ordinalRange(position = prize.position)+" Place"
        // An amount above zero shows "$" plus the currency-formatted value; zero or a negative
        // amount shows the prize title instead.
        if(prize.amount > 0){
            holder.binding.prizeAmount.text = "$"+prize.amount.currency()
        }else{
            holder.binding.prizeAmount.text = prize.title.toString()
        }
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse; the empty
        // catch then leaves the card and icon colors unchanged.
        try {
            val prizeColor = if (prize.color == null || prize.color.isNullOrEmpty())
                this.context.getColor(R.color.extended_default_grey_300)
            else
                Color.parseColor(prize.color)
            // Alpha 65 out of 255, about 25% opacity, makes the card a faint wash of the
            // full-strength icon tint.
            val cardBackgroundColor = ColorUtils.setAlphaComponent(prizeColor, 65)
            holder.binding.prizeLayout.setCardBackgroundColor(cardBackgroundColor)
            holder.binding.icon.setColorFilter(prizeColor, PorterDuff.Mode.SRC_IN)
        } catch (e: Exception) {
        }
    }

    class TournamentPrizeViewHolder(val binding: TournamentPrizeRowBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * For "3-4" the split gives ["3","4"] and the result is ordinalOf(3)+"-"+ordinalOf(4); a plain
     * "2" gives ordinalOf(2). A non-numeric part makes toInt throw NumberFormatException, which
     * propagates out of onBindViewHolder because the text is set before the try block.
     */
    private fun ordinalRange(position: String): String {
        // Handle ranges e.g. "3-4"
        return if (position.contains("-")) {
            val parts: List<String> = position.split("-")
            if (parts.size > 1) {
                return ordinalOf(parts[0].toInt()) + "-" + ordinalOf(parts[1].toInt())
            }
            else
                return position
        }
        else
            return ordinalOf(position.toInt())
    }
}
