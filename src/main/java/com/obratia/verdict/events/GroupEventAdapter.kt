/*
 * Shows a grouped list of events in a RecyclerView, mixing section header rows with event rows
 * whose layout depends on each event's status. getItemViewType turns each item into a view type,
 * and onCreateViewHolder inflates the matching binding for that type. onBindViewHolder then
 * repeats the same status checks on the item to cast the holder and call one of three bind
 * methods. Upcoming, live and past rows all send taps to the shared EventClickListener and
 * reaction picks to DataManager, and live and past rows also draw a placement badge through
 * displayPlacementBadge.
 */
package com.obratia.verdict.events

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.obratia.verdict.BFFRowType
import com.obratia.verdict.EventStatus
import com.obratia.verdict.R
import com.obratia.verdict.ReactionType
import com.obratia.verdict.databinding.EventLiveRowBinding
import com.obratia.verdict.databinding.EventPastRowBinding
import com.obratia.verdict.databinding.EventUpcomingRowBinding
import com.obratia.verdict.databinding.GroupHeaderBinding
import com.obratia.verdict.extensions.epochToDate
import com.obratia.verdict.extensions.epochToLocalTime
import com.obratia.verdict.helper.EventClickListener
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.BFFEvent

class GroupEventAdapter(
    var context: Context,
    private val items: ArrayList<GroupEventItem>,
    var listener: EventClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val TAG = "GroupEventAdapter"

    override fun getItemCount(): Int = items.size

    /**
     * Headers map to 0, which onCreateViewHolder reads as the header layout. A row whose status
     * matches none of the three EventStatus ordinals also falls through to 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position].type == GroupEventItem.TYPE_HEADER) {
            return 0
        } else if (items[position].type == GroupEventItem.TYPE_ROW) {
            // The cast relies on every TYPE_ROW item being an EventItem; any other subclass would
            // throw ClassCastException here.
            val item = items[position] as EventItem
            val event = item.event
            if (event.eventStatus == EventStatus.UPCOMING.ordinal) {
                return BFFRowType.EVENT_UPCOMING.ordinal
            } else if (event.eventStatus == EventStatus.LIVE.ordinal) {
                return BFFRowType.EVENT_LIVE.ordinal
            } else if (event.eventStatus == EventStatus.PAST.ordinal) {
                return BFFRowType.EVENT_PAST.ordinal
            }
        }
        return 0
    }

    /**
     * The holder casts below succeed only because RecyclerView built each holder from the view
     * type that getItemViewType computed with the same status checks, so the two methods must stay
     * in step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (item.type == GroupEventItem.TYPE_HEADER) {
            val header = holder as GroupHeaderViewHolder
            header.binding.groupTitle.setText((item as HeaderItem).header)
        } else {
            // Any item not typed TYPE_HEADER is cast to EventItem here, while getItemViewType
            // checks for TYPE_ROW explicitly.
            val event = (item as EventItem).event

            if (event.eventStatus == EventStatus.UPCOMING.ordinal) {
                bindEventUpcoming(holder as EventUpcomingViewHolder, event)
            } else if (event.eventStatus == EventStatus.LIVE.ordinal) {
                bindEventLiveView(holder as EventLiveViewHolder, event)
            } else if (event.eventStatus == EventStatus.PAST.ordinal) {
                bindEventPastView(holder as EventPastViewHolder, event)
            }
        }
    }

    /**
     * Fills an upcoming row with the title, the association, a date-and-time subtitle, the
     * reaction bar, the reduced-XP marker and the picks box. A null event returns before any view
     * or listener is touched.
     */
    private fun bindEventUpcoming(holder: EventUpcomingViewHolder, event: BFFEvent?) {
        if (event == null) return

        // The click listener is set again on every bind, so a recycled row reports the event it
        // now shows.
        holder.binding.rootLayout.setOnClickListener {
            listener.onEventClick(event)
        }

        holder.binding.eventTitle.setText(event.eventTitle)
        holder.binding.eventAssociation.setText(event.eventAssociation)
        // The date and the time both come from the same epoch value, giving " | <date> | Main Card
        // at <time>".
        holder.binding.subtitle.setText(
            " | " + epochToDate(event.eventDate) + " | Main Card at " + epochToLocalTime(
                event.eventDate
            )
        )

        val reactions = event.reactions
        if (reactions != null) {
            // Choosing a reaction records it through DataManager under the EVENT reaction type,
            // keyed by the event ID as a string. The emoji is asserted non-null, so a reaction
            // without one throws.
            holder.binding.reactionBar.setReactions(reactions) { reaction ->
                DataManager.getInstance(context).addReaction(
                    ReactionType.EVENT.ordinal,
                    event.eventID.toString(),
                    reaction.emoji!!,
                    true
                )
            }
        }

        // The marker is set in both branches so a recycled row never keeps the previous event's
        // visibility.
        if (event.reducedXP) {
            holder.binding.partialXp.visibility = View.VISIBLE
        } else {
            holder.binding.partialXp.visibility = View.GONE
        }

        val user = event.user
        // Picks count as made only when the user's ballot count equals the event's fight count,
        // with grey styling; otherwise the row shows the picks left in yellow, so a recycled row
        // does not keep another event's state.
        if (user != null && user.numberOfFightBallots == event.numberOfFights) {
            holder.binding.picksText.setText("Picks Made")
            holder.binding.picksText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.default_grey_600
                )
            )
            holder.binding.picksIcon.setImageDrawable(
                context.resources.getDrawable(
                    R.drawable.ic_picks_made
                )
            )
            holder.binding.picksLayout.setStrokeColor(
                ContextCompat.getColor(
                    context,
                    R.color.default_grey_200
                )
            )
            holder.binding.picksLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.default_grey_50
                )
            )
        } else {
            // A missing user counts as zero ballots. For example, 12 fights with no user give "12
            // Picks Left", and 12 fights with 5 ballots give "7 Picks Left".
            val picksLeft = event.numberOfFights - (user?.numberOfFightBallots ?: 0)
            holder.binding.picksText.setText("$picksLeft Picks Left")
            holder.binding.picksText.setTextColor(ContextCompat.getColor(context, R.color.yellow_600))
            holder.binding.picksIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_picks_alert))
            holder.binding.picksLayout.setStrokeColor(ContextCompat.getColor(context, R.color.yellow_600))
            holder.binding.picksLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow_50))
        }
    }

    /**
     * Fills a live row with the title, the association, a fixed "• Live" subtitle, the reactions
     * and the placement badge. It returns at once on a null event.
     */
    private fun bindEventLiveView(holder: EventLiveViewHolder, event: BFFEvent?) {
        if (event == null) return

        holder.binding.rootLayout.setOnClickListener {
            listener.onEventClick(event)
        }

        holder.binding.eventTitle.setText(event.eventTitle)
        holder.binding.eventAssociation.setText(event.eventAssociation)
        holder.binding.subtitle.setText(" " + "\u2022 " + "Live")

        val reactions = event.reactions
        if (reactions != null) {
            holder.binding.reactionBar.setReactions(reactions) { reaction ->
                DataManager.getInstance(context).addReaction(
                    ReactionType.EVENT.ordinal,
                    event.eventID.toString(),
                    reaction.emoji!!,
                    true
                )
            }
        }

        val placementBadgeView = holder.binding.placementBadge
        displayPlacementBadge(placementBadgeView, event)
    }

    /**
     * Works like the live row, but the subtitle shows the event date from epochToDate, and the
     * badge is set before the reactions rather than after.
     */
    private fun bindEventPastView(holder: EventPastViewHolder, event: BFFEvent?) {
        if (event == null) return

        holder.binding.rootLayout.setOnClickListener {
            listener.onEventClick(event)
        }

        holder.binding.eventTitle.setText(event.eventTitle)
        holder.binding.eventAssociation.setText(event.eventAssociation)
        holder.binding.subtitle.setText(" " + "\u2022 " + epochToDate(event.eventDate))

        val placementBadgeView = holder.binding.placementBadge
        displayPlacementBadge(placementBadgeView, event)

        val reactions = event.reactions
        if (reactions != null) {
            holder.binding.reactionBar.setReactions(reactions) { reaction ->
                DataManager.getInstance(context).addReaction(
                    ReactionType.EVENT.ordinal,
                    event.eventID.toString(),
                    reaction.emoji!!,
                    true
                )
            }
        }
    }

    /**
     * Checks the cases in order. An empty placementPercent shows the no-participation badge before
     * any event type is looked at. Next, eventType 1 with exactly one fight loads the boxing
     * image, and eventType 2 shows the rewind badge. Otherwise the percentage is parsed and passed
     * to Util.getPlacementPercentBadge, so "25" becomes 25.
     */
    private fun displayPlacementBadge(placementBadgeView: ImageView, event: BFFEvent) {
        // Without a user, the method returns without setting any image.
        val user = event.user ?: return

        if (user.placementPercent.isEmpty()) {
            placementBadgeView.setImageResource(R.drawable.ic_no_participation_badge)
        } else if (event.eventType == 1 && event.numberOfFights == 1) {
            Picasso.get().load(R.drawable.special_event_boxing).into(placementBadgeView)
        } else if (event.eventType == 2) {
            placementBadgeView.setImageResource(R.drawable.ic_badge_rewind)
        } else {
            // By this point placementPercent must parse as a whole number, because toInt throws
            // NumberFormatException otherwise.
            Picasso.get().load(
                Util.getPlacementPercentBadge(user.placementPercent.toInt(), context)
            ).into(placementBadgeView)
        }
    }

    /**
     * Type 0 inflates the header, and the upcoming and past types get their own bindings. Every
     * other value, including the live type, falls through to the live layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = GroupHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GroupHeaderViewHolder(binding)
        } else if (viewType == BFFRowType.EVENT_UPCOMING.ordinal) {
            val binding = EventUpcomingRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EventUpcomingViewHolder(binding)
        } else if (viewType == BFFRowType.EVENT_PAST.ordinal) {
            val binding = EventPastRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EventPastViewHolder(binding)
        }

        val binding = EventLiveRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventLiveViewHolder(binding)
    }

    /**
     * Each holder exposes only its generated binding, so the bind methods reach views through
     * holder.binding.
     */
    class GroupHeaderViewHolder(val binding: GroupHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    class EventUpcomingViewHolder(val binding: EventUpcomingRowBinding) : RecyclerView.ViewHolder(binding.root)
    class EventPastViewHolder(val binding: EventPastRowBinding) : RecyclerView.ViewHolder(binding.root)
    class EventLiveViewHolder(val binding: EventLiveRowBinding) : RecyclerView.ViewHolder(binding.root)
}
