/*
 * Lists events in the past-row layout. Every row shows the same placement badge, derived from the
 * single placementPercent given to the constructor rather than from each event. onCreateViewHolder
 * inflates event_past_row, and the ViewHolder looks up its views by ID once. onBindViewHolder
 * fills the text through bindEvent, loads the badge through Picasso and forwards row taps to the
 * fragment's onEventClick callback.
 */
package com.obratia.verdict.events

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.obratia.verdict.R
import com.obratia.verdict.extensions.epochToDate
import com.obratia.verdict.helper.Util
import com.obratia.verdict.models.Event
import com.obratia.verdict.profile.PlacementEventsFragment

class PlacementEventAdapter(
        val context: Context,
        val events: ArrayList<Event>,
        val placementPercent: Int,
        private val onEventClick: PlacementEventsFragment.onEventClick
) : RecyclerView.Adapter<PlacementEventAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(context).inflate(R.layout.event_past_row, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return events.size
    }

    /**
     * The badge and the click listener are set again on every bind, so a recycled holder shows
     * this event and reports this event when tapped.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val event = events[position]
        holder.bindEvent(event)
        Picasso.get()
                .load(Util.getPlacementPercentBadge(placementPercent, context))
                .into(holder.placementBadge)
        holder.eventRow.setOnClickListener {
            onEventClick.onEventClick(event)
        }
    }

    /**
     * Recycler View references
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val eventTitle: TextView
        val eventRow: ConstraintLayout
        val eventAssociation: TextView
        val subtitle: TextView
        val placementBadge: ImageView

        fun bindEvent(event: Event) {
            eventTitle.text = event.eventTitle()
            eventAssociation.text = event.eventAssociation()
            // eventDate() is converted to Long before being formatted with epochToDate.
            subtitle.text = " " + "\u2022 " + epochToDate(event.eventDate().toLong())
        }

        /**
         * Each view is found once, when the holder is built. The inflated layout must contain all
         * five IDs, because every property is non-null.
         */
        init {
            eventTitle = v.findViewById(R.id.eventTitle)
            eventRow = v.findViewById(R.id.eventRow)
            eventAssociation = v.findViewById(R.id.eventAssociation)
            subtitle = v.findViewById(R.id.subtitle)
            placementBadge = v.findViewById(R.id.placementBadge)
        }
    }
}
