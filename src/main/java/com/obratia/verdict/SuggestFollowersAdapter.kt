/*
 * Fills a RecyclerView with suggested users. Each row shows a profile image, a name, either a
 * suggestion line or a rank name with a belt icon, and a follow toggle button. Row clicks go to
 * the listener's onItemClick. Button clicks go through animateButton, which flips the button's
 * icon and tag and then calls onFollowClick or onUnfollowClick. The button's Int tag carries the
 * toggle state: onCreateViewHolder first sets it, onBindViewHolder resets it from
 * user.isFollowing(), and animateButton reads and flips it.
 */
package com.obratia.verdict

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso
import com.obratia.verdict.findfriends.FollowButtonClickListener
import com.obratia.verdict.helper.Util
import com.obratia.verdict.models.User
import com.obratia.verdict.ui.UserProfileImage

/**
 * Positions passed to the listener are row indices into the users list this adapter was given.
 */
class SuggestFollowersAdapter(context: Context, Ids: List<User>, listener: FollowButtonClickListener) : RecyclerView.Adapter<SuggestFollowersAdapter.ViewHolder>() {
    internal var context: Context
    /**
     * Read by getItemCount and by onBindViewHolder through the position index; the adapter never
     * modifies it.
     */
    internal var users: List<User>
    internal var listener: FollowButtonClickListener
    internal var view: View? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val v1: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.twitterfriends_row, viewGroup, false)
        val vh = ViewHolder(v1)
        // Gives every new holder an Int tag before its first bind, because animateButton casts the
        // tag to Int.
        vh.addButton.icon = ContextCompat.getDrawable(context, R.drawable.ic_follow_add)
        vh.addButton.tag = R.drawable.ic_follow_add
        // The position is read when the click happens, not when the holder is created, so a
        // recycled holder reports the row it currently shows.
        vh.addButton.setOnClickListener { animateButton(vh.addButton, vh.position) }
        v1.setOnClickListener { clicked ->
            val itemPosition = vh.position
            listener.onItemClick(clicked, itemPosition)
        }
        return vh
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val user: User = users[i]
        viewHolder.profileImage.setProfileImages(user.profileImageURLs())
        viewHolder.username.text = user.name()
        user.suggestion()
        // A null or empty suggestion shows the rank name and the belt image for the user's level;
        // any other text hides the belt and shows that text instead.
        if (user.suggestion().isNullOrEmpty()) {
            // Visibility is set in both branches because holders are reused; otherwise a belt
            // shown for one user would stay visible on a later row.
            viewHolder.userBeltIcon.visibility = View.VISIBLE
            viewHolder.suggestion.text = user.rank()!!.name()
            Picasso.get().load(Util.getBeltImageByRank(user.level(), context)).into(viewHolder.userBeltIcon)
        } else {
            viewHolder.userBeltIcon.visibility = View.GONE
            viewHolder.suggestion.text = user.suggestion()
        }
        val isFollowingUser = user.isFollowing()
        // Both cases are set here. The tag changes with the icon, so the next click
        // unfollows.
        if (isFollowingUser) {
            viewHolder.addButton.icon = ContextCompat.getDrawable(context, R.drawable.ic_follow_remove)
            viewHolder.addButton.tag = R.drawable.ic_follow_remove
        } else {
            viewHolder.addButton.icon = ContextCompat.getDrawable(context, R.drawable.ic_follow_add)
            viewHolder.addButton.tag = R.drawable.ic_follow_add
        }

        viewHolder.profileImage.setProfileImages(user.profileImageURLs())
    }

    // The button's tag holds the icon currently shown, which tells whether a click follows or unfollows.
    fun animateButton(sign: MaterialButton, position: Int) {
        // A null or non-Int tag makes the cast throw; the catch then leaves the button unchanged
        // and calls neither listener method.
        try {
            // An Int tag matching neither drawable falls through both branches and does nothing.
            when (sign.tag as Int) {
                R.drawable.ic_follow_add -> {
                    // Icon and tag are flipped before the listener runs, so the listener already
                    // sees the new state on the button it receives.
                    sign.icon = ContextCompat.getDrawable(context, R.drawable.ic_follow_remove)
                    sign.tag = R.drawable.ic_follow_remove
                    listener.onFollowClick(sign, position)
                }
                R.drawable.ic_follow_remove -> {
                    sign.icon = ContextCompat.getDrawable(context, R.drawable.ic_follow_add)
                    sign.tag = R.drawable.ic_follow_add
                    listener.onUnfollowClick(sign, position)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int {
        return users.size
    }

    /**
     * Looks up each child view once per inflated row. Each cast throws if the layout puts a
     * different view type under that id.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var profileImage: UserProfileImage
        var username: TextView
        var suggestion: TextView
        var addButton: MaterialButton
        var followLayout: FrameLayout
        var textLayout: LinearLayout
        var userBeltIcon: ImageView

        init {
            profileImage = view.findViewById<View>(R.id.profileImage) as UserProfileImage
            username = view.findViewById<View>(R.id.username) as TextView
            suggestion = view.findViewById<View>(R.id.userDescription) as TextView
            addButton = view.findViewById<View>(R.id.addButton) as MaterialButton
            followLayout = view.findViewById<View>(R.id.followLayout) as FrameLayout
            textLayout = view.findViewById<View>(R.id.textLayout) as LinearLayout
            userBeltIcon = view.findViewById<View>(R.id.beltIcon) as ImageView
        }
    }

    /**
     * Stores the constructor arguments; the list reference is kept as passed, not copied, so
     * outside changes show up on the next bind.
     */
    init {
        this.context = context
        this.users = Ids
        this.listener = listener
    }
}
