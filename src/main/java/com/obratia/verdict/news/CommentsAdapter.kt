/*
 * Shows a list of top-level comments in a RecyclerView, with an optional progress row after the
 * last comment while more comments load. Each top-level row builds its whole reply tree by
 * recursion into nested layouts, so replies are not separate RecyclerView items. Expanding or
 * collapsing a comment changes the isExpanded flag on the shared Comment object, then rebinds that
 * row and rebuilds its children in place without notifying the adapter. Reaction, reply and
 * profile clicks go to the two listener interfaces. Callers pair addLoadingFooter and
 * removeLoadingFooter so that getItemCount and getItemViewType agree about the footer.
 */
package com.obratia.verdict.news

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.R
import com.obratia.verdict.databinding.CommentRowBinding
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.models.Comment
import com.obratia.verdict.models.Reaction

class CommentsAdapter(
    val context: Context,
    val comments: ArrayList<Comment>,
    val postID: String,
    val reactionListener: OnReactionClickListener,
    val listener: OnCommentReplyClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * When true, getItemCount reports one extra row at index comments.size, and that row gets the
     * loading type.
     */
    var isLoadingAdded = false

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }
    interface OnCommentReplyClickListener {
        fun onReplyClicked(comment: Comment)
        fun onProfileImageClick(link: String?)
    }

    interface OnReactionClickListener {
        fun onReactionClick(reaction: Reaction, commentID: String)
    }
    /**
     * Sets the flag before notifying, so the inserted row falls at comments.size; for example,
     * with 10 comments the footer appears at position 10.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        notifyItemInserted(comments.size)
    }

    /**
     * Clears the flag; the footer row at comments.size goes away, the comments stay.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        // Uses comments.size as the footer index, so it only matches the footer while the list has
        // the same size as when addLoadingFooter ran.
        val position = comments.size
        notifyItemRemoved(position)
    }

    /**
     * Any view type other than VIEW_TYPE_ITEM gets the loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding = CommentRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CommentViewHolder(binding, this)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.loading_item, parent, false)
            LoadingViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last index is a loading row, and only while the flag is set; 10 comments plus
        // the footer give a count of 11, with position 10 as the loading row.
        return if (position == comments.size && isLoadingAdded) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Computes the type again from the position, so each cast depends on onCreateViewHolder
        // having made the matching holder for that type.
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            val comment = comments[position]
            (holder as CommentViewHolder).bind(comment)
        } else {
            (holder as LoadingViewHolder).bindLoading()
        }
    }

    override fun getItemCount(): Int {
        return if (isLoadingAdded) comments.size + 1 else comments.size
    }

    /**
     * Keeps the adapter so click handlers can reach its context, listeners and postID.
     */
    class CommentViewHolder(private val binding: CommentRowBinding, private val adapter: CommentsAdapter) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The top level is depth 0; old child views are cleared first because a recycled holder
         * still holds the previous comment's nested rows.
         */
        fun bind(comment: Comment) {
            setCommentData(binding, comment, 0)
            binding.childrenLayout.removeAllViews()
            comment.children.forEach { childComment ->
                addChildComments(binding, childComment, 0)
            }
        }

        /**
         * Fills one row binding, top-level or nested, and attaches its handlers; depth 0 stays
         * unindented and any deeper row gets left padding. Everything after the four text fields
         * runs only when reactions is non-null, so a comment without reactions keeps the
         * visibility and listeners its binding already had.
         */
        private fun setCommentData(binding: CommentRowBinding, comment: Comment, depth: Int) {

            binding.authorName.text = comment.author.name + " • "
            binding.rankName.text = comment.author.rankName
            binding.timeAgo.text = comment.createdAt
            binding.content.text = comment.content

            if (comment.reactions != null) {
                // Set up reactions
                binding.reactionBar.setReactions(comment.reactions) { reaction ->
                    adapter.reactionListener.onReactionClick(reaction, comment.id.toString())
                }

                // Set up reply button
                binding.reply.setOnClickListener {
                    // Creates a new AnalyticsManager from the adapter context on each click.
                    val analyticsManager = AnalyticsManager(adapter.context)
                    analyticsManager.logEvent(AnalyticsEvents.interactCommunityReply)
                    adapter.listener.onReplyClicked(comment) // Notify the listener directly
                }
                // Set up menu button
                binding.menu.setOnClickListener {
                    val analyticsManager = AnalyticsManager(adapter.context)
                    analyticsManager.logEvent(AnalyticsEvents.interactCommunityReport)
                    // Opens the report screen through a deep link built from the adapter's postID
                    // and this comment's id.
                    findNavigationDestination("obratia://webview?path=/comments/userGeneratedPost/${adapter.postID}/${comment.id}/report")
                }

                // Set profile image
                binding.profileImage.setProfileImages(comment.author.profileImageURLs, 40.getPx(), 40.getPx())
                binding.profileImage.setOnClickListener {
                    // Passes the author name as the link argument.
                    adapter.listener.onProfileImageClick(comment.author.name) // Pass the author name
                }

                // Expand/Collapse functionality
                if (comment.children.isNotEmpty() && comment.isExpanded) {
                    binding.lineIndicator.visibility = View.VISIBLE
                } else {
                    binding.lineIndicator.visibility = View.GONE
                }
                // Flips the flag, rebinds this row at the same depth and rebuilds its child views.
                // The state lives in the Comment object, so a later bind of the row shows the same
                // expansion.
                binding.lineIndicator.setOnClickListener {
                    comment.isExpanded = !comment.isExpanded
                    setCommentData(binding, comment, depth) // Update the current comment
                    binding.childrenLayout.removeAllViews()
                    comment.children.forEach { childComment ->
                        addChildComments(binding, childComment, depth) // Recursively update children
                    }
                }

                // Enlarge the touch area of the holder's line indicator
                this@CommentViewHolder.binding.lineIndicator.post {
                    val holderBinding = this@CommentViewHolder.binding
                    val parent = holderBinding.lineIndicator.parent as View
                    val rect = Rect()
                    holderBinding.lineIndicator.getHitRect(rect)
                    rect.top -= 20.getPx()
                    rect.left -= 20.getPx()
                    rect.right += 20.getPx()
                    rect.bottom += 20.getPx()
                    parent.touchDelegate = TouchDelegate(rect, holderBinding.lineIndicator)
                }

                // Expand/Collapse functionality
                binding.commentConstraintLayout.let {
                    // Starts the 150 ms fastTransition defined in CommentsAdapterKt, which
                    // animates the visibility and padding changes below; it runs on every bind,
                    // including binds during scrolling.
                    TransitionManager.beginDelayedTransition(it as ViewGroup, fastTransition)
                }
                // Same toggle as the line indicator; this icon is visible only while the comment
                // is collapsed.
                binding.expandCollapseImage.setOnClickListener {
                    comment.isExpanded = !comment.isExpanded
                    setCommentData(binding, comment, depth) // Update the current comment
                    binding.childrenLayout.removeAllViews()
                    comment.children.forEach { childComment ->
                        addChildComments(binding, childComment, depth) // Recursively update children
                    }
                }
                // A collapsed comment hides the text, actions and replies, leaving the author row
                // and the expand icon.
                if (comment.isExpanded) {
                    binding.content.visibility = View.VISIBLE
                    binding.reactionBar.visibility = View.VISIBLE
                    binding.reply.visibility = View.VISIBLE
                    binding.menu.visibility = View.VISIBLE
                    binding.expandCollapseImage.visibility = View.GONE
                    binding.childrenLayout.visibility = View.VISIBLE
                    binding.content.text = comment.content
                } else {
                    binding.content.visibility = View.GONE
                    binding.reactionBar.visibility = View.GONE
                    binding.reply.visibility = View.GONE
                    binding.menu.visibility = View.GONE
                    binding.expandCollapseImage.visibility = View.VISIBLE
                    binding.childrenLayout.visibility = View.GONE
                }

                // Indent child comments
                if (depth != 0) {
                    val padding = 20.getPx()
                    binding.commentConstraintLayout.setPadding(padding, 0, 0, 0)
                } else {
                    binding.commentConstraintLayout.setPadding(0, 0, 0, 0)
                }

                // Tapping the author row toggles the comment the same way.
                binding.authorInfoLayout.setOnClickListener {
                    comment.isExpanded = !comment.isExpanded
                    setCommentData(binding, comment, depth) // Update the current comment
                    binding.childrenLayout.removeAllViews()
                    comment.children.forEach { childComment ->
                        addChildComments(binding, childComment, depth) // Recursively update children
                    }
                }
            }
        }

        /**
         * Inflates a new row for each reply into the parent's childrenLayout at depth + 1, then
         * recurses depth-first; a reply to a reply ends up at depth 2 inside the depth-1 row.
         * Nested rows are not recycled, so each bind or toggle inflates one view per comment in
         * the tree.
         */
        private fun addChildComments(parentBinding: CommentRowBinding, childComment: Comment, depth: Int) {
            val binding = CommentRowBinding.inflate(LayoutInflater.from(adapter.context), parentBinding.childrenLayout, false)
            setCommentData(binding, childComment, depth + 1)
            parentBinding.childrenLayout.addView(binding.root)

            childComment.children.forEach { grandChildComment ->
                addChildComments(binding, grandChildComment, depth + 1)
            }
        }
    }


    /**
     * Footer holder; bindLoading only makes the progress bar visible.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var loadingView: ProgressBar = itemView.findViewById(R.id.loading_progress)
        fun bindLoading() {
            loadingView.visibility = View.VISIBLE
        }
    }
}
