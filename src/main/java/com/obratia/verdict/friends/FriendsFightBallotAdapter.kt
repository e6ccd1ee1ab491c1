/*
 * Fills a RecyclerView list with one row per user, showing that user's ballot for a single fight:
 * the predicted fighter, the victory term, an optional round, a boost total, earned experience and
 * a belt icon. The row count comes from the user list, and onBindViewHolder passes each user to
 * loadRowData. loadRowData fills the row and, once the fight is over, calls loadUserExpBet and
 * updateBadgeViews to replace the placeholder text and badges with results. Clicks on a row or a
 * profile image go to the supplied ProfileClickListener. Each ViewHolder styles its three badges
 * once when it is created, and later binds restyle them in place.
 */
package com.obratia.verdict.friends

import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.obratia.verdict.R
import com.obratia.verdict.fight.Fight
import com.obratia.verdict.helper.ProfileClickListener
import com.obratia.verdict.helper.Util
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.FightBallotViewModel
import com.obratia.verdict.models.User
import com.obratia.verdict.ui.UserProfileImage
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * mUsers sets both the row order and the row count. Every user bound here must carry a
 * fightBallot, because loadRowData dereferences it with !!.
 */
class FriendsFightBallotAdapter(internal var mContext: Context, private val mUsers: List<User>, private val mEvent: Event?, private val mFight: Fight, internal var listener: ProfileClickListener) : RecyclerView.Adapter<FriendsFightBallotAdapter.ViewHolder>() {

    internal var holder: Resources

    init {
        this.holder = mContext.resources
    }

    /**
     * These paddings are computed once per adapter and shared by every row. Kotlin runs property
     * initializers in the order they are written, so they are ready before any ViewHolder is
     * built.
     */
    private val questionMarkPadding = Util.getQuestionMarkBadgePadding(mContext)
    private val threeDp = Util.threeDpPadding(mContext)
    private val termIconPadding = Util.getTermIconPadding(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = LayoutInflater.from(parent.context).inflate(R.layout.friends_prediction_row, parent, false)
        val vh = ViewHolder(holder)
        // The position is read when the click happens, not when the holder is created, so a
        // recycled holder reports the row it currently shows.
        holder.setOnClickListener { v -> listener.onItemClick(v, vh.position) }
        return vh
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = mUsers[position]

        // Any exception from loadRowData is caught and dropped here. A null ballot or a
        // non-numeric term ends that bind early, and the views after the failing step are left as
        // they were.
        try {
            loadRowData(holder, user)
        } catch (e: Exception) {
        }

    }

    override fun getItemCount(): Int {
        return mUsers.size
    }

    fun loadRowData(holder: ViewHolder, user: User) {
        holder.username.text = user.name()
        // Holders are recycled, so the background is set again on every bind rather than only once
        // at creation.
        holder.picksRow.background = mContext.resources.getDrawable(R.drawable.bottom_border)
        // This starts hidden, and loadUserExpBet makes it visible again later in the same bind.
        holder.userExpEarned.visibility = View.INVISIBLE

        holder.userProfileImage.setProfileImages(user.profileImageURLs())
        holder.userProfileImage.setOnClickListener { v -> listener.onProfileClick(v, user) }
        Util.loadImage(mContext, Util.FighterImageUrlByID(mFight, user.fightBallot()!!.fighterID()),
                holder.userFighterPredictionIcon)

        // The terms value is a string parsed as an int; a value such as "2" selects the image from
        // Util.TermImage, and a non-numeric value throws NumberFormatException.
        holder.userTermPredictionIcon.setImageResource(Util.TermImage(Integer.parseInt(user.fightBallot()!!.fightVictoryTerms())))
        holder.userTermPredictionIcon.background = mContext.resources.getDrawable(
                R.drawable.whitebackground_circle)
        holder.userTermPredictionIcon.setPadding(0, 0, 0, 0)

        // The round icon shows only when the ballot has a round and that round is not "0". For
        // example, "3" shows the icon and "0" hides it. INVISIBLE keeps the badge's space in the
        // layout, so neighbouring views do not shift.
        if (user.fightBallot()!!.hasRoundNumber()) {
            if (user.fightBallot()!!.roundNumber() != "0") {
                holder.userRoundPredictionIcon.setImageResource(Util.RoundImage(user.fightBallot()!!.roundNumber(), mEvent, mFight))
                toggleRoundView(holder, View.VISIBLE)
            } else {
                toggleRoundView(holder, View.INVISIBLE)
            }
        } else {
            toggleRoundView(holder, View.INVISIBLE)
        }


        loadUserExpBet(holder, user.fightBallot())

        holder.fighterCorner.background = Util.getFighterBallotCorner(mContext, mFight,
                user.fightBallot()!!)

        // Before the fight ends, the badges keep the styling already on the view. Results are
        // shown only after Util.fightIsOver returns true.
        if (Util.fightIsOver(mFight)) {
            updateBadgeViews(user.fightBallot(), holder)
        }

        // The belt drawable is found by name at runtime, so level 4 looks for a drawable named
        // "belt_level_4" in this app's package.
        val beltLevelName = "belt_level_" + user.level()
        val resources = mContext.resources
        val resourceId = resources.getIdentifier(beltLevelName, "drawable", mContext.packageName)
        Picasso.get().load(resourceId).into(holder.beltIcon)
    }

    private fun toggleRoundView(holder: ViewHolder, visibility: Int) {
        holder.roundBadgeLayout.visibility = visibility
    }

    /**
     * All three correctness flags must be non-null once the fight is over. Each badge is set on
     * its own, so a row can show a check for the fighter and a cross for the round.
     */
    fun updateBadgeViews(fightBallot: FightBallotViewModel?, holder: ViewHolder) {
        if (fightBallot!!.fighterIDCorrect()!!) {
            setCorrectBadgeView(holder.fighterBadge)
        } else {
            setIncorrectBadgeView(holder.fighterBadge)
        }

        if (fightBallot.fightVictoryTermsCorrect()!!) {
            setCorrectBadgeView(holder.termBadge)
        } else {
            setIncorrectBadgeView(holder.termBadge)
        }

        if (fightBallot.roundNumberCorrect()!!) {
            setCorrectBadgeView(holder.roundBadge)
        } else {
            setIncorrectBadgeView(holder.roundBadge)

        }
    }

    /**
     * Setting this padding replaces the question-mark padding from ViewHolder init. Setting this
     * tint replaces the orange filter applied there.
     */
    private fun setCorrectBadgeView(correctBadgeView: ImageView) {
        correctBadgeView.setPadding(threeDp, threeDp, threeDp, threeDp)
        Picasso.get().load(R.drawable.checkmark_xhdpi).fit().into(correctBadgeView)
        val colorFilter = PorterDuff.Mode.SRC_ATOP
        correctBadgeView.setColorFilter(ContextCompat.getColor(mContext, R.color.points_green), colorFilter)
        correctBadgeView.visibility = View.VISIBLE
    }

    private fun setIncorrectBadgeView(incorrectBadgeView: ImageView) {
        incorrectBadgeView.setPadding(threeDp, threeDp, threeDp, threeDp)
        Picasso.get().load(R.drawable.close_xhdpi).fit().into(incorrectBadgeView)
        val colorFilter = PorterDuff.Mode.SRC_ATOP
        incorrectBadgeView.setColorFilter(ContextCompat.getColor(mContext,
                R.color.default_grey_950), colorFilter)
        incorrectBadgeView.visibility = View.VISIBLE
    }

    /**
     * The placeholder dash is written first and then overwritten only for finished fights, so an
     * unfinished fight always shows the dash next to the boost text.
     */
    private fun loadUserExpBet(viewHolder: ViewHolder, fightBallot: FightBallotViewModel?) {
        setNoExpEarnedTextView(viewHolder)
        viewHolder.userExpEarned.visibility = View.VISIBLE
        viewHolder.userBet.visibility = View.VISIBLE
        viewHolder.userBet.text = "Boost: " + Util.userTotalBet(fightBallot!!)

        if (Util.fightIsOver(mFight)) {
            // Experience is compared as a string. "150" produces the earned label plus "150xp" in
            // green, and "0" produces "Earned: 0xp" in grey.
            if (fightBallot.experienceGained() != "0") {
                viewHolder.userExpEarned.setTextColor(ContextCompat.getColor(mContext, R.color.points_green))
                viewHolder.userExpEarned.text = mContext.getString(R.string.earned) + fightBallot.experienceGained() + "xp"
            } else if (fightBallot.experienceGained() == "0") {
                viewHolder.userExpEarned.setTextColor(ContextCompat.getColor(mContext, R.color.default_grey_950))
                viewHolder.userExpEarned.text = "Earned: " + fightBallot.experienceGained() + "xp"
            } else {
                setNoExpEarnedTextView(viewHolder)
            }

        }

    }

    /**
     * The silver colour marks the value as not yet known. If the catch runs, the label falls back
     * to a plain hyphen.
     */
    private fun setNoExpEarnedTextView(viewHolder: ViewHolder) {
        viewHolder.userExpEarned.setTextColor(ContextCompat.getColor(mContext, R.color.silver))
        try {
            "\\u2014".toByteArray(Charset.forName("UTF8"))
            // Html.fromHtml turns &mdash; into an em dash, and the <big> tags enlarge it.
            viewHolder.userExpEarned.text = mContext.getString(R.string.earned) + Html.fromHtml("<big>&mdash;<big>")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            viewHolder.userExpEarned.text = mContext.getString(R.string.earned) + "-"
        }

    }


    /**
     * clone copies the layout's current constraints, each connect call replaces one side of one
     * view, and applyTo writes the result back. After this, userBet sits under username and
     * userExpEarned sits under userBet, with both starting right of termBadgeLayout.
     */
    private fun alignViewEndOfTermLayout(constraintLayout: ConstraintLayout) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.connect(R.id.userBet, ConstraintSet.TOP, R.id.username, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(R.id.userBet, ConstraintSet.LEFT, R.id.termBadgeLayout, ConstraintSet.RIGHT,
                0)


        constraintSet.connect(R.id.userExpEarned, ConstraintSet.TOP, R.id.userBet, ConstraintSet.BOTTOM, 0)

        constraintSet.connect(R.id.userExpEarned, ConstraintSet.LEFT, R.id.termBadgeLayout, ConstraintSet.RIGHT, 0)
        constraintSet.applyTo(constraintLayout)

    }

    /**
     * Same stacking as alignViewEndOfTermLayout, except both text views start right of
     * roundBadgeLayout. Each call rebuilds from the live layout, so the most recent of the two
     * calls decides the anchor.
     */
    private fun alignViewEndOfRoundLayout(constraintLayout: ConstraintLayout) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.connect(R.id.userBet, ConstraintSet.TOP, R.id.username, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(R.id.userBet, ConstraintSet.LEFT, R.id.roundBadgeLayout, ConstraintSet.RIGHT, 0)

        constraintSet.connect(R.id.userExpEarned, ConstraintSet.TOP, R.id.userBet, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(R.id.userExpEarned, ConstraintSet.LEFT, R.id.roundBadgeLayout, ConstraintSet.RIGHT, 0)
        constraintSet.applyTo(constraintLayout)

    }

    /**
     * An inner class, so its init can read mContext and the adapter's padding fields. Every view
     * is looked up once per holder rather than on every bind.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var picksRow: ConstraintLayout
        var userProfileImage: UserProfileImage
        var userFighterPredictionIcon: ImageView
        var userTermPredictionIcon: ImageView
        var userRoundPredictionIcon: ImageView
        var roundBadgeLayout: FrameLayout
        var username: TextView
        var userBet: TextView
        var userExpEarned: TextView
        var fighterBadge: ImageView
        var termBadge: ImageView
        var roundBadge: ImageView
        var fighterCorner: View
        var beltIcon: ImageView
        /**
         * This field and roundBadgeLayout are both looked up from R.id.roundBadgeLayout, so they
         * point to the same view.
         */
        var roundViewLayout: FrameLayout

        init {
            picksRow = view.findViewById(R.id.picksRow)
            userProfileImage = view.findViewById(R.id.profileImage)
            userFighterPredictionIcon = view.findViewById(R.id.userFighterPredictionIcon)
            userTermPredictionIcon = view.findViewById(R.id.userTermPredictionIcon)
            userRoundPredictionIcon = view.findViewById(R.id.userRoundPredictionIcon)
            roundBadgeLayout = view.findViewById(R.id.roundBadgeLayout)
            username = view.findViewById(R.id.username)
            userBet = view.findViewById(R.id.userBet)
            userExpEarned = view.findViewById(R.id.userExpEarned)
            fighterBadge = view.findViewById(R.id.fighterBadge)
            termBadge = view.findViewById(R.id.termBadge)
            roundBadge = view.findViewById(R.id.roundBadge)
            fighterCorner = view.findViewById(R.id.fighterCorner)
            beltIcon = view.findViewById(R.id.beltIcon)
            roundViewLayout = view.findViewById(R.id.roundBadgeLayout)

            // New holders start with orange badges and question-mark padding. setCorrectBadgeView
            // and setIncorrectBadgeView overwrite both when results arrive.
            roundBadge.setColorFilter(ContextCompat.getColor(mContext, R.color.orange_dark), PorterDuff.Mode.SRC_ATOP)
            termBadge.setColorFilter(ContextCompat.getColor(mContext, R.color.orange_dark), PorterDuff.Mode.SRC_ATOP)
            fighterBadge.setColorFilter(ContextCompat.getColor(mContext, R.color.orange_dark), PorterDuff.Mode.SRC_ATOP)

            fighterBadge.setPadding(questionMarkPadding, questionMarkPadding, questionMarkPadding, questionMarkPadding)
            roundBadge.setPadding(questionMarkPadding, questionMarkPadding, questionMarkPadding, questionMarkPadding)
            termBadge.setPadding(questionMarkPadding, questionMarkPadding, questionMarkPadding, questionMarkPadding)

            // Raising the badges to the top keeps them drawn above the prediction icons they share
            // their containers with.
            fighterBadge.bringToFront()
            termBadge.bringToFront()
            roundBadge.bringToFront()
        }


    }
}
