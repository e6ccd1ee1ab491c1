/*
 * Feeds a RecyclerView with one row per fight round plus a final summary row. getItemCount adds
 * one slot past the round list, getItemViewType marks that last slot as type 1, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the holder back and fills it from an
 * averageFightBallot JSON object. Each rate is read as a string, parsed to a float, shown as a
 * whole percentage and pushed into a progress indicator. When eventType is 1, the submission
 * widgets in every round row are hidden.
 */
package com.obratia.verdict.global

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.obratia.verdict.R
import com.obratia.verdict.helper.RecyclerItemClickListener
import com.obratia.verdict.helper.Util
import com.obratia.verdict.models.Round
import org.json.JSONException
import org.json.JSONObject

/**
 * rounds may be null, which yields an empty list; roundSummary supplies only the ballot for the
 * summary row.
 */
class GlobalRoundBallotsAdapater(
    private val context: Context,
    internal var eventType: Int,
    private val rounds: List<Round>?,
    private val roundSummary: Round,
    private val listener: RecyclerItemClickListener
): RecyclerView.Adapter<GlobalRoundBallotsAdapater.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: GlobalRoundBallotsAdapater.ViewHolder
        val v: View

        // viewType 1 comes from getItemViewType for the summary slot; any other value gets a round
        // row.
        when (viewType) {
            1 -> { //the post fight page
                v =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.global_roundballot_postfight, parent, false)
                viewHolder = PostFightViewHolder(v)
            }
            else -> { //Note : default is the same as type 0
                v =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.global_roundballot_row, parent, false)
                viewHolder = RoundViewHolder(v)
            }
        }

        // The position is looked up when the click happens rather than captured here, so it
        // reflects where the holder sits at that moment.
        val clickListener = View.OnClickListener { listener.onItemClick(it, viewHolder.getPosition()) }
        v.setOnClickListener(clickListener)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position equal to rounds.size is the extra slot added by getItemCount: with 3 rounds,
        // positions 0 to 2 are rounds and 3 is the summary. The casts below only hold because
        // getItemViewType makes the same split.
        if (position == rounds!!.size) {
            loadPostFightSummaryToViewHolder(holder as PostFightViewHolder)
        } else {
            loadRoundsIntoViewHolder(holder as RoundViewHolder, position)
            // event type 1 has no submission term
            if (eventType == 1){
                removeSubmission(holder)
            }
        }
    }

    /**
     * GONE removes the submission label, texts and bars from the layout, so their space collapses
     * instead of staying blank.
     */
    fun removeSubmission(holder: RoundViewHolder){
        holder.subTermLabel.visibility = View.GONE
        holder.fighter1RoundSubRate.visibility = View.GONE
        holder.fighter2RoundSubRate.visibility = View.GONE
        holder.fighter1RoundSubProgressBar.visibility = View.GONE
        holder.fighter2RoundSubProgressBar.visibility = View.GONE
    }

    fun loadRoundsIntoViewHolder(holder: RoundViewHolder, position: Int){
        val round = rounds!![position]
        holder.roundNumber.text = "Round " + round.roundNumber()

        var jo: JSONObject
        var fighterKoRate: Float
        var fighterSubRate: Float
        // The JSON keys are the enum's string form; when the submission term is absent, the
        // submission views are not written at all.
        if (round.averageFightBallot()!!.has(Util.FightTerm.Submission.toString())) {
            try {
                jo = round.averageFightBallot()!!
                    .getJSONObject(Util.FightTerm.Submission.toString())
                // Rates arrive as strings. For example, "62.5" formats as "63%", since %.0f rounds
                // half up, while toInt truncates the progress to 62.
                fighterSubRate = jo.getString("fighter1Average").toFloat()
                val fighter2SubRate = jo.getString("fighter2Average").toFloat()
                holder.fighter1RoundSubRate.text =
                    java.lang.String.format("%.0f", fighterSubRate) + "%"
                holder.fighter2RoundSubRate.text =
                    java.lang.String.format("%.0f", fighter2SubRate) + "%"
                // Only positive rates move the indicators; a zero rate leaves them as they are.
                if (fighterSubRate > 0) {
                    holder.fighter1RoundSubProgressBar.progress = fighterSubRate.toInt()
                }
                if (fighter2SubRate > 0) {
                    holder.fighter2RoundSubProgressBar.progress = fighter2SubRate.toInt()
                }
            } catch (e: JSONException) {
            }
        }
        // Knockout is read the same way as submission but is shown for every event type.
        if (round.averageFightBallot()!!.has(Util.FightTerm.Knockout.toString())) {
            try {
                jo = round.averageFightBallot()!!
                    .getJSONObject(Util.FightTerm.Knockout.toString())
                fighterKoRate = jo.getString("fighter1Average").toFloat()
                val fighter2KoRate = jo.getString("fighter2Average").toFloat()
                holder.fighter1RoundKoRate.text = java.lang.String.format("%.0f", fighterKoRate) + "%"
                holder.fighter2RoundKoRate.text =
                    java.lang.String.format("%.0f", fighter2KoRate) + "%"
                if (fighterKoRate > 0) {
                    holder.fighter1RoundKoProgressBar.progress = fighterKoRate.toInt()
                }
                if (fighter2KoRate > 0) {
                    holder.fighter2RoundKoProgressBar.progress = fighter2KoRate.toInt()
                }
            } catch (e: JSONException) {
            }
        }
    }

    /**
     * The summary ballot stores its decision averages under the key "0".
     */
    fun loadPostFightSummaryToViewHolder(holder: PostFightViewHolder) {
        // The inner catch handles a missing key or value; the outer catch absorbs anything else,
        // such as a NumberFormatException from toFloat on a non-numeric string.
        try {
            if (roundSummary.averageFightBallot() != null) {
                try {
                    val jo = roundSummary.averageFightBallot()!!.getJSONObject("0")
                    val fighter1DecRate = jo.getString("fighter1Average").toFloat()
                    val fighter2DecRate = jo.getString("fighter2Average").toFloat()

                    holder.fighter1RoundDecRate.text =
                        java.lang.String.format("%.0f", fighter1DecRate) + "%"
                    holder.fighter2RoundDecRate.text =
                        java.lang.String.format("%.0f", fighter2DecRate) + "%"

                    // Unlike round rows, the summary bars are set even when the rate is zero.
                    holder.fighter1RoundDecProgressBar.progress = fighter1DecRate.toInt()
                    holder.fighter2RoundDecProgressBar.progress = fighter2DecRate.toInt()

                } catch (e: JSONException) {
                    Log.i("Nothinghere", "")
                }
            }
        } catch (e: Exception){}
    }

    override fun getItemCount(): Int {
        if (rounds == null) {
            return 0
        }
        // With no rounds there is no summary row either; otherwise the count is rounds plus one,
        // for example 5 rounds give 6 items.
        return if (rounds.size == 0) 0 else rounds.size + 1
        //the +1 is for the post fight summary.
    }

    /**
     * This must agree with the check in onBindViewHolder, or the holder casts there would fail.
     */
    override fun getItemViewType(position: Int): Int {
        // the 'post fight summary' is the last item on the list, handCardle it differently
        if (position == rounds!!.size) {
            return 1
        }
        return 0
    }

    /**
     * Holds the two decision rates and their bars for the summary row.
     */
    inner class PostFightViewHolder(view: View) :
        ViewHolder(view) {
        var fighter1RoundDecRate: TextView
        var fighter2RoundDecRate: TextView
        var fighter1RoundDecProgressBar: LinearProgressIndicator
        var fighter2RoundDecProgressBar: LinearProgressIndicator

        init {
            fighter1RoundDecRate = view.findViewById(R.id.fighter1RoundDecRate)
            fighter2RoundDecRate = view.findViewById(R.id.fighter2RoundDecRate)

            fighter1RoundDecProgressBar = view.findViewById(R.id.fighter1RoundDecProgressBar)
            fighter2RoundDecProgressBar = view.findViewById(R.id.fighter2RoundDecProgressBar)
        }
    }

    /**
     * Views are looked up once, at construction, so that binding a recycled row only sets values.
     */
    inner class RoundViewHolder(view: View) :
        ViewHolder(view){
        var roundNumber: TextView
        var koTermLabel: TextView
        var subTermLabel: TextView
        var fighter1RoundKoRate: TextView
        var fighter2RoundKoRate: TextView
        var fighter1RoundKoProgressBar: LinearProgressIndicator
        var fighter2RoundKoProgressBar: LinearProgressIndicator
        var fighter1RoundSubRate: TextView
        var fighter2RoundSubRate: TextView
        var fighter1RoundSubProgressBar: LinearProgressIndicator
        var fighter2RoundSubProgressBar: LinearProgressIndicator

        init {
            roundNumber  =view.findViewById(R.id.roundNumber)
            koTermLabel  =view.findViewById(R.id.koTermLabel)
            subTermLabel  =view.findViewById(R.id.subTermLabel)
            fighter1RoundKoRate  =view.findViewById(R.id.fighter1RoundKoRate)
            fighter2RoundKoRate  =view.findViewById(R.id.fighter2RoundKoRate)

            fighter1RoundKoProgressBar  =view.findViewById(R.id.fighter1RoundKoProgressBar)
            fighter2RoundKoProgressBar  =view.findViewById(R.id.fighter2RoundKoProgressBar)

            fighter1RoundSubRate  =view.findViewById(R.id.fighter1RoundSubRate)
            fighter2RoundSubRate  =view.findViewById(R.id.fighter2RoundSubRate)

            fighter1RoundSubProgressBar  =view.findViewById(R.id.fighter1RoundSubProgressBar)
            fighter2RoundSubProgressBar  =view.findViewById(R.id.fighter2RoundSubProgressBar)

        }
    }
    /**
     * A shared base type lets onCreateViewHolder return either holder kind, and onBindViewHolder
     * casts it back by position.
     */
    open class ViewHolder(v:View): RecyclerView.ViewHolder(v)
}
