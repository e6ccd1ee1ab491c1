/*
 * Binds a list of User objects to rows with avatar, name, rank name, belt image and a follow
 * button, and turns taps into FollowButtonClickListener calls. The button's tag holds the drawable
 * id of its current icon. onBindViewHolder sets the tag from isFollowing(), and animateButton
 * reads and flips it before calling the listener. In FRIENDS mode the button shows a challenge
 * icon and gets no click handler.
 */
package com.obratia.verdict.findfriends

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
import com.obratia.verdict.FollowType
import com.obratia.verdict.R
import com.obratia.verdict.helper.Util
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.models.User
import com.obratia.verdict.ui.UserProfileImage

class FollowAdapater(internal var context: Context, Ids: List<User>,  internal var listener: FollowButtonClickListener): RecyclerView.Adapter<FollowAdapater.ViewHolder>() {
    internal var view: View? = null
    /**
     * Keeps the list reference it was given, so a caller that adds to that list and then calls
     * notifyDataSetChanged sees the new rows.
     */
    internal var users: List<User> = Ids
    internal var followType = FollowType.FOLLOWING

    constructor(context: Context, Ids: List<User>, followType: FollowType, listener: FollowButtonClickListener) : this(context, Ids, listener) {
        this.followType = followType
    }

    /**
     * Click handlers are attached once per holder and read holder.position only when tapped, so a
     * recycled holder reports the row it currently shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.twitterfriends_row, parent, false)
        val holder = ViewHolder(view)
        // In FRIENDS mode the button gets no listener, so taps on it do nothing; onBindViewHolder
        // sets its icon again on every bind.
        if (followType == FollowType.FRIENDS) {
            holder.addButton.icon = ContextCompat.getDrawable(context, R.drawable.ic_add)
        } else {
            holder.addButton.setOnClickListener {
                animateButton(holder.addButton, holder.position)
            }
        }

        holder.textLayout.setOnClickListener { v: View? ->
            try {

                listener.onItemClick(v!!, holder.position)
            } catch (e: Exception) {
            }
        }

        holder.profileImage.setOnClickListener { v: View? ->
            try {

                listener.onItemClick(v!!, holder.position)
            } catch (e: Exception) {
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = users[position]
        holder.profileImage.setProfileImages(user.profileImageURLs(), getPx(60), getPx(60))
        holder.username.text = user.name()
        // The tag mirrors the icon so animateButton can tell the current state; e.g. a user whose
        // isFollowing() is false gets ic_follow_add as both icon and tag.
        if(!users[position].isFollowing()) {
            holder.addButton.icon = ContextCompat.getDrawable(context!!, R.drawable.ic_follow_add)
            holder.addButton.tag = R.drawable.ic_follow_add
        } else {
            holder.addButton.icon = ContextCompat.getDrawable(context!!, R.drawable.ic_follow_remove)
            holder.addButton.tag = R.drawable.ic_follow_remove
        }

        // Only the icon is swapped here; the tag keeps the follow-state value set above.
        if (followType == FollowType.FRIENDS) {
            holder.addButton.icon = ContextCompat.getDrawable(context!!, R.drawable.ic_challenge_friend)
        }

        if(user.rank() != null) {

            holder.userDescription.text = user.rank()!!.name()
        }
        // The belt image is chosen from level(), not from rank().
        Picasso.get().load(Util.getBeltImageByRank(user.level(), context)).into(holder.userBeltIcon)
    }


    /**
     * Flips the button before notifying the listener: a tag of ic_follow_add becomes
     * ic_follow_remove and fires onFollowClick, and the reverse fires onUnfollowClick. Any other
     * Int matches no branch, and a null or non-Int tag makes the cast throw, which is caught; in
     * both cases nothing happens.
     */
    fun animateButton(sign: MaterialButton, position: Int) {
        try {
            val currentIcon = sign.tag as Int
            when (currentIcon) {
                R.drawable.ic_follow_add -> {

                    sign.icon = ContextCompat.getDrawable(context!!, R.drawable.ic_follow_remove)
                    sign.tag = R.drawable.ic_follow_remove
                    listener.onFollowClick(sign, position)
                }
                R.drawable.ic_follow_remove -> {
                    sign.icon = ContextCompat.getDrawable(context!!,  R.drawable.ic_follow_add)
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

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder (view) {
        var profileImage: UserProfileImage = view.findViewById(R.id.profileImage) as UserProfileImage
        var username: TextView = view.findViewById(R.id.username) as TextView
        var userDescription: TextView = view.findViewById(R.id.userDescription) as TextView
        var addButton: MaterialButton = view.findViewById(R.id.addButton) as MaterialButton
        var followLayout: FrameLayout = view.findViewById(R.id.followLayout) as FrameLayout
        var textLayout: LinearLayout = view.findViewById(R.id.textLayout) as LinearLayout
        var userBeltIcon: ImageView = view.findViewById(R.id.beltIcon) as ImageView
    }
}
