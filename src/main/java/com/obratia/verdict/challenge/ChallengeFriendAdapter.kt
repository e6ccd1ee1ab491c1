/*
 * Binds rows of friends a user can pick for a challenge. The adapter reads users by position and
 * checks membership in selectedUsers to draw each row's select button, but never changes either
 * list itself. Clicks go to the listener with the user and its bound position, so the listener
 * owns selection and must notify the adapter to redraw. Each bind sets both states of every view
 * it touches, because recycled holders keep an earlier row's icons, text and visibility.
 */
package com.obratia.verdict.challenge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.obratia.verdict.databinding.ChallengeFriendRowBinding
import com.obratia.verdict.helper.Util
import com.obratia.verdict.models.BFFUser
import com.obratia.verdict.ui.UserProfileImage

import java.util.ArrayList

class ChallengeFriendAdapter (
    val context: Context,
    val users: ArrayList<BFFUser>,
    val selectedUsers: ArrayList<BFFUser>,
    val listener: OnChallengeFriendListener
) : RecyclerView.Adapter<ChallengeFriendAdapter.ChallengeFriendViewHolder>() {

    /**
     * The row count follows users directly, so changes to that list need an adapter notify call.
     */
    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeFriendAdapter.ChallengeFriendViewHolder {
        val binding = ChallengeFriendRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChallengeFriendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChallengeFriendViewHolder, position: Int) {
        val user = users[position]

        holder.binding.usernameTextView.text = user.name

        user.rank?.let {
            // Setting the user rank
            val beltImage = Util.getBeltImageByRank(it.level.toString(), context)
            Picasso.get().load(beltImage).into(holder.binding.beltIcon)
            holder.binding.rank.text = it.name
        } ?: run {
            // Cancels any belt load still pending from a recycled row, so it cannot land on this
            // unranked user, then clears the icon and rank text.
            Picasso.get().cancelRequest(holder.binding.beltIcon)
            holder.binding.beltIcon.setImageDrawable(null)
            holder.binding.rank.text = ""
        }

        // Set profile images
        if (user.profileImageURLs.isNotEmpty()) {
            val userProfileImage: UserProfileImage = holder.binding.userProfileImage
            userProfileImage.visibility = View.VISIBLE
            userProfileImage.setProfileImages(user.profileImageURLs)
        } else {
            // INVISIBLE keeps the image's space, so rows without pictures keep the same layout.
            holder.binding.userProfileImage.visibility = View.INVISIBLE
        }

        // Set on every bind because a recycled checkbox keeps its old checked state; contains
        // relies on BFFUser equality.
        holder.binding.selectButton.isChecked = selectedUsers.contains(user)

        holder.binding.selectButton.setOnClickListener {
            listener.onCheckBoxClick(user, position)
        }

        holder.binding.challengeRow.setOnClickListener {
            listener.onChallengeRowClick(user, position)
        }

        // Branch order decides which state wins: a user who is both follower and friend shows
        // "Follows you" and has no select button. Only the isFriend branch makes the checkbox
        // visible, though row clicks stay active in every branch.
        if (user.isFollower) {
            holder.binding.followingText.visibility = View.VISIBLE
            holder.binding.friendsImage.visibility = View.GONE
            holder.binding.selectButton.visibility = View.GONE
            holder.binding.followingText.text = "Follows you"
        } else if (user.isFollowing) {
            holder.binding.followingText.visibility = View.VISIBLE
            holder.binding.friendsImage.visibility = View.GONE
            holder.binding.selectButton.visibility = View.GONE
            holder.binding.followingText.text = "You Follow"
        } else if (user.isFriend) {
            holder.binding.followingText.visibility = View.GONE
            holder.binding.selectButton.visibility = View.VISIBLE
            holder.binding.friendsImage.visibility = View.VISIBLE
        } else {
            holder.binding.followingText.visibility = View.GONE
            holder.binding.friendsImage.visibility = View.GONE
            holder.binding.selectButton.visibility = View.GONE
        }
    }

    /**
     * Holds only the row binding, so all view access goes through it.
     */
    class ChallengeFriendViewHolder(val binding: ChallengeFriendRowBinding) : RecyclerView.ViewHolder(binding.root)
}
