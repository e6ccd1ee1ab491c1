/*
 * Binds a paged leaderboard to a RecyclerView, where a position with a user in the position-keyed
 * map shows a user row and any other position shows a spinner. getItemCount reports the total size
 * passed in, so positions not yet in the map still exist and render as loading rows.
 * getItemViewType picks the holder type, onCreateViewHolder inflates it and wires the row click,
 * and onBindViewHolder fills the row from the User. That fill highlights the logged-in user and
 * picks a badge by event type, and taps are reported through the LeaderboardClickListener.
 */
package com.obratia.verdict.leaderboard

import android.content.Context
import android.graphics.PorterDuff
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.obratia.verdict.R
import com.obratia.verdict.helper.Util
import com.obratia.verdict.helper.displayPlacementTooltip
import com.obratia.verdict.models.User
import com.obratia.verdict.ui.UserProfileImage

class LeaderboardAdapter(

	private val context: Context,
	private val mUserMap: HashMap<Int, User>,
	private val eventType: String,
	private val mLoggedInUser: User,
	private val totalLeaderboardCount: Int,
	private val mListener: LeaderboardClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	val TAG = "LeaderboardAdapter"

	/**
	 * Any view type other than 0 is inflated as a loading row.
	 */
	private var VIEW_TYPE_LEADERBOARD: Int = 0
	private val VIEW_TYPE_LOADING = 1

	override fun getItemViewType(position: Int): Int {
		// For example, with a total of 50 and only keys 0 to 24 filled, position 30 has no user
		// and gets the loading type.
		return if (mUserMap[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_LEADERBOARD
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		if (viewType == VIEW_TYPE_LEADERBOARD) {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.leaderboard_row, parent, false)
			val holder = LeaderboardViewHolder(view)
			// layoutPosition is read when the tap happens, so it reflects where the holder sits at
			// that moment rather than where it was created.
			view.setOnClickListener { mListener.onItemClick(it, holder.layoutPosition) }
			return holder
		} else {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.progress_layout, parent, false)
			val holder = LoadingViewHolder(view)
			// Tints the indeterminate spinner grey; the !! requires progress_layout to contain a
			// view with id progressBar.
			holder.progressBar!!.indeterminateDrawable.setColorFilter(
				ContextCompat.getColor(context, R.color.default_grey_950),
				PorterDuff.Mode.MULTIPLY
			)
			return holder
		}
	}

	override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

		try {
			// With recycling off, a holder is not reused for other positions.
			viewHolder.setIsRecyclable(false)
			if (viewHolder is LeaderboardViewHolder) {
				// A position with no user leaves the row unbound; any exception thrown below, from
				// a !! or from parsing, goes to the catch and is logged.
				mUserMap[position]?.let { user ->
					// highlight the logged-in user's row
					if (user.userID() == mLoggedInUser.userID()) {
						viewHolder.rowLayout!!.setBackgroundColor(
							ContextCompat.getColor(
								context, R.color.leaderboard_grey
							)
						)
						viewHolder.usernameTextView!!.setTextColor(
							ContextCompat.getColor(
								context, R.color.leaderboard_blue
							)
						)
					} else {
						viewHolder.rowLayout!!.setBackgroundColor(
							ContextCompat.getColor(
								context, R.color.white
							)
						)
						viewHolder.usernameTextView!!.setTextColor(
							ContextCompat.getColor(
								context, R.color.default_grey_800
							)
						)
					}

					// display full name
					var fullNameTxt = Html.fromHtml("<strong>" + user.name() + "</strong>")

					viewHolder.profileImageView!!.setProfileImages(
						user.profileImageURLs()
					)

					viewHolder.usernameTextView!!.setText(fullNameTxt)

					// For example, an experienceGained of 40 renders as a bold "+40xp".
					viewHolder.expEarnedTextView!!.setText(Html.fromHtml("<strong>+" + user.experienceGained() + "xp</strong>"))

					// display rank #
					viewHolder.rankTextView!!.text = user.position()

					// display rank description
					viewHolder.userDescription!!.text = user.rank()!!.nameCondensed()

					viewHolder.user = user

					// onclick
					viewHolder.profileImageView!!.setOnClickListener {
						mListener.onProfileClick(it, user)
					}

					viewHolder.rankTextView!!.setOnClickListener {
						mListener.onProfileClick(it, user)
					}

					// event type 1 and 2 use fixed badges, everything else the placement badge
					if (eventType.isNotEmpty()) {
						if (Integer.parseInt(eventType) == 1) {
							Picasso.get().load(R.drawable.special_event_boxing).into(
								viewHolder.placementBadgeImageView!!
							)

						} else if (Integer.parseInt(eventType) == 2) {
							viewHolder.placementBadgeImageView!!.setImageResource(R.drawable.ic_badge_rewind)
						} else {
							Picasso.get().load(
								Util.getPlacementPercentBadge(
									user.placementPercent(),
									context
								)
							)
								.into(viewHolder.placementBadgeImageView!!)
						}
					} else {
						Picasso.get().load(
							Util.getPlacementPercentBadge(
								user.placementPercent(),
								context
							)
						)
							.into(viewHolder.placementBadgeImageView!!)
					}

					// The tooltip appears only when eventType is non-empty: type 1 passes -1 in
					// place of a percent, and every other type passes the user's placementPercent.
					viewHolder.placementBadgeImageView!!.setOnClickListener {
						if (eventType.isNotEmpty()) {
							if (Integer.parseInt(eventType) == 1) {

								displayPlacementTooltip(context, it, -1)
							} else {
								displayPlacementTooltip(context, it, user.placementPercent())
							}
						}
					}

					// The belt image is chosen from the user's level.
					Picasso.get().load(Util.getBeltImageByRank(user.level(), context)).into(
						viewHolder.beltIconImageView!!
					)


				}
			} else if (viewHolder is LoadingViewHolder)
				viewHolder.progressBar!!.isIndeterminate = true
		} catch (e: Exception) {
			// The error is only logged, so a row that failed partway keeps whatever was set before
			// the exception.
			Log.e(TAG, e.message.toString())
		}

	}

	override fun getItemCount(): Int {
		// This is the full leaderboard size, not the number of users loaded so far.
		return totalLeaderboardCount
	}

	/**
	 * Looks up the row's views once when the holder is created; user keeps the User most recently
	 * bound to this row.
	 */
	class LeaderboardViewHolder(viewitem: View) : RecyclerView.ViewHolder(viewitem) {

		var user: User? = null
		var rankTextView: TextView? = null
		var profileImageView: UserProfileImage? = null
		var usernameTextView: TextView? = null
		var expEarnedTextView: TextView? = null
		var rowLayout: ConstraintLayout? = null
		var userDescription: TextView? = null
		var placementBadgeImageView: ImageView? = null
		var beltIconImageView: ImageView? = null

		init {
			this.rankTextView = viewitem.findViewById(R.id.rankTextView)
			this.profileImageView = viewitem.findViewById(R.id.userProfileImage)
			this.usernameTextView = viewitem.findViewById(R.id.usernameTextView)
			this.expEarnedTextView = viewitem.findViewById(R.id.expEarnedTextView)
			this.rowLayout = viewitem.findViewById(R.id.rowLayout)
			this.userDescription = viewitem.findViewById(R.id.userDescription)
			this.placementBadgeImageView = viewitem.findViewById(R.id.placementBadgeImageView)
			this.beltIconImageView = viewitem.findViewById(R.id.beltIcon)
		}
	}

	/**
	 * Holds the spinner shown for positions that have no user yet.
	 */
	class LoadingViewHolder(viewitem: View) : RecyclerView.ViewHolder(viewitem) {
		internal var progressBar: ProgressBar? = null

		init {
			this.progressBar = viewitem.findViewById(R.id.progressBar)

		}
	}
}
