/*
 * Shows one row per user with that user's ballot for a single round or for the final score of a
 * fight. Each row gets a corner background and score text derived from the user's round ballot,
 * plus a profile image, a name and a belt icon picked from the user's level. Row taps report the
 * holder's position to the ProfileClickListener, and profile-image taps report the bound User.
 */
package com.obratia.verdict.friends

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.obratia.verdict.R
import com.obratia.verdict.fight.Fight
import com.obratia.verdict.helper.ProfileClickListener
import com.obratia.verdict.helper.Util
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.models.User
import com.obratia.verdict.ui.UserProfileImage

/**
 * Rows follow the order of users. isFinalScore is fixed for the adapter's lifetime and decides,
 * for every row, whether the final-score or the round-score text helper runs.
 */
open class FriendsRoundBallotsAdapter(protected var context: Context, protected var fight: Fight,
                                 protected var users: List<User>, val isFinalScore: Boolean, protected var listener: ProfileClickListener) : RecyclerView.Adapter<FriendsRoundBallotsAdapter.ViewHolder>() {
    /**
     * Child views are looked up once, when the holder is created, so each bind only assigns
     * values.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var fighterCorner: View
        lateinit var profileImage: UserProfileImage
        lateinit var username: TextView
        lateinit var scoreText: TextView
        lateinit var beltIcon: ImageView

        init {
            fighterCorner = view.findViewById(R.id.fighterCorner)
            profileImage = view.findViewById(R.id.profileImage)
            username = view.findViewById(R.id.username)
            scoreText = view.findViewById(R.id.scoreText)
            beltIcon = view.findViewById(R.id.beltIcon)
            beltIcon = view.findViewById(R.id.beltIcon)
            beltIcon = view.findViewById(R.id.beltIcon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.friends_round_ballot_row, parent, false)
        val holder = ViewHolder(view)

        // Attached once per holder rather than on every bind. The position is read from the holder
        // when the tap happens, so it matches whichever user is bound to a recycled row at that
        // moment.
        view.setOnClickListener { v -> listener.onItemClick(v, holder.position) }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = users[position]
        // The corner background comes from Util and depends only on the user's round ballot.
        val corner = Util.getRoundBallotCorner(context, user.roundBallot())
        holder.fighterCorner.background = corner

        // The same getPx(60) value is passed for both width and height.
        holder.profileImage.setProfileImages(user.profileImageURLs(), getPx(60), getPx(60))

        // Set again on every bind so that a recycled row reports its current user, not an earlier
        // one.
        holder.profileImage.setOnClickListener { v -> listener.onProfileClick(v, user) }

        holder.username.text = user.name()

        if (isFinalScore) {
            holder.scoreText.text = Util.getFinalScoreText(context, user.roundBallot(), fight)
        }
        else {
            holder.scoreText.text = Util.getRoundScoreText(context, user.roundBallot(), fight)
        }

        // Picasso loads the image asynchronously into beltIcon after this method returns.
        val imageLink = Util.getBeltImageByRank(user.level(), context)
        Picasso.get().load(imageLink).into(holder.beltIcon)
    }

    override fun getItemCount(): Int {
        return users.size
    }
}
