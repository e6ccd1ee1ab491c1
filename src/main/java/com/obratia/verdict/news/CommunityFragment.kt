/*
 * Shows one community post and its comments, driven by a presenter that calls back through the
 * CommunityView methods. The navigation id starts a post request while a loading view is shown.
 * When the post arrives, displayCommunityPage fills in the page and asks for the first page of
 * comments. Later pages are requested by the scroll listener with a seek index taken from the last
 * comment received. An ExoPlayer is created in onStart and released in onStop, and the presenter
 * is disposed in onDestroyView.
 */
package com.obratia.verdict.news

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.Debouncer
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.ReactionType
import com.obratia.verdict.databinding.FragmentCommunityBinding
import com.obratia.verdict.databinding.VerdictToastBinding
import com.obratia.verdict.extensions.spanWith
import com.obratia.verdict.extensions.toColor
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.models.Comment
import com.obratia.verdict.models.Reaction
import com.obratia.verdict.models.UserGeneratedPost
import com.obratia.verdict.models.UserMessage
import com.obratia.verdict.ui.hideKeyboard

import org.json.JSONObject

/**
 * Receives presenter callbacks: the post, each page of comments, a posted-comment confirmation and
 * server messages shown as toasts.
 */
class CommunityFragment : BaseFragment(), CommunityView{

    lateinit var binding: FragmentCommunityBinding
    /**
     * Set by the scroll listener before it requests a page and cleared in displayComments, so at
     * most one page request is pending from scrolling.
     */
    var isLoading = false
    val args: CommunityFragmentArgs by navArgs()
    /**
     * Set from the navigation argument in onCreateView; used for analytics, the comments requests
     * from scrolling, the webview path and the share fallback.
     */
    var postID = ""
    val collectionType: String = "userGeneratedPost"
    lateinit var communityPresenterImpl: CommunityPostPresenterImpl
    /**
     * Becomes false once a later page returns fewer than 10 comments; the scroll listener then
     * stops asking for more.
     */
    var shouldLoadMore: Boolean = true
    /**
     * Cursor sent with each comments request: "0" for the first page, then the seekIndex of the
     * last comment in the latest non-empty page.
     */
    var seekIndex: String = "0"
    var commentAdapter: CommentsAdapter? = null
    /**
     * The list given to the adapter on the first page; later pages are appended here before
     * notifyDataSetChanged.
     */
    var commentsList: ArrayList<Comment> = arrayListOf()
    private val debouncer = Debouncer(500)
    var userGeneratedPost: UserGeneratedPost? = null
    private var player: ExoPlayer? = null
    /**
     * Copied onto each new player when initializePlayer builds one.
     */
    private var playWhenReady = true
    private var isFullscreen = false
    /**
     * Numeric id of the loaded post, 0 when the post has none; post reactions send it as a string.
     */
    var postIDValue = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Turns the left icon into a close button that goes back through MainActivity and the right
     * icon into a share button, then centres the title vertically between them.
     */
    fun setToolbar(title: String) {
        binding.toolbar.leftIcon.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_close_24)
        )
        binding.toolbar.leftIcon.setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }
        binding.toolbar.leftIcon.visibility = View.VISIBLE
        binding.toolbar.rightIcon.visibility = View.VISIBLE
        binding.toolbar.rightIcon.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_share)
        )
        binding.toolbar.rightIcon.setOnClickListener {
            // Share the post's web address, by slug when known
            val shareURL = DataManager.WEBURL + "fight-forum/" + (userGeneratedPost?.slug ?: postID)
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareURL)
            sendIntent.type = "text/plain"
            requireContext().startActivity(Intent.createChooser(sendIntent, null))
        }
        binding.toolbar.toolbarTitle.text = title
        // Fresh params anchor the title right of the close icon and left of the share icon, so a
        // long title is bounded by both.
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.RIGHT_OF, binding.toolbar.leftIcon.id)
        params.addRule(RelativeLayout.LEFT_OF, binding.toolbar.rightIcon.id)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        binding.toolbar.toolbarTitle.layoutParams = params
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every other method reads views through this binding, so they rely on this having run
        // first.
        binding = FragmentCommunityBinding.inflate(inflater, container, false)
        postID = args.id
        // A new presenter is built for each view and disposed in onDestroyView.
        communityPresenterImpl = CommunityPostPresenterImpl(this)
        return binding.root
    }

    fun analytics(): JSONObject {
        val params = JSONObject()
        params.put("postID", postID)
        return params
    }

    /**
     * Paging state lives in fields that outlive the view, so it is reset here; the first page
     * after a rebuilt view then creates a new adapter and starts from seek "0".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commentAdapter = null
        commentsList = arrayListOf()
        seekIndex = "0"
        AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.viewCommunityPost, analytics())
        // Only the post is requested here; comments are requested once it arrives, in
        // displayCommunityPage.
        communityPresenterImpl.getCommunityPost(postID)
        displayLoadingView()
        // Comments are posted against the loaded post's numeric id, or 0 if the post has not
        // arrived yet, along with any reply target set by a reply tap.
        binding.messageInputBar.onSendClickListener = { comment, replyingTo ->
            val postID = userGeneratedPost?.id ?: 0
            communityPresenterImpl.postComment(collectionType, postID, comment, replyingTo)
            binding.messageInputBar.hideKeyboard()
        }

        val commentLayoutManager = LinearLayoutManager(requireContext())
        binding.commentsRecyclerView.layoutManager = commentLayoutManager

        binding.commentsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!shouldLoadMore) {
                    return
                }
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val visibleItemCount = layoutManager.childCount
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                // Fires when the last item is on screen. For example, 10 items with 6 visible from
                // position 4 gives 6 + 4 >= 10. The position is -1 when nothing is laid out, which
                // the second check skips.
                if (visibleItemCount + firstVisibleItem >= totalItemCount &&
                    firstVisibleItem >= 0 && !isLoading
                ) {

                    // Load more data here
                    isLoading = true
                    communityPresenterImpl.getComments(collectionType, postID, seekIndex)
                }
            }
        })
    }

    /**
     * Builds a player only when none exists and attaches it to the player view; both onStart and
     * setupVideoContent call it.
     */
    private fun initializePlayer() {
        if (player == null) {
            player = ExoPlayer.Builder(requireContext()).build().also { exoPlayer ->
                binding.mediaPlayer.player = exoPlayer
                exoPlayer.playWhenReady = playWhenReady
            }
        }
    }

    fun displayLoadingView() {
        binding.loadingIndicator.loadingLayout.visibility = View.VISIBLE
        binding.constraintLayout.visibility = View.GONE
    }

    fun hideLoadingView() {
        binding.loadingIndicator.loadingLayout.visibility = View.GONE
        binding.constraintLayout.visibility = View.VISIBLE
    }

    /**
     * An empty first response shows the empty view. Otherwise the cursor advances, the list is
     * shown, and the first page builds the adapter while later pages are appended.
     */
    override fun displayComments(newComments: ArrayList<Comment>) {

        isLoading = false

        if (commentsList.size == 0 && newComments.size == 0) {
            //after checking the size is still empty, then display no comments
            displayNoCommentsView()
        } else {
            if (newComments.size > 0) {
                // For example, a page whose last comment has seekIndex 42 makes the next request
                // use "42".
                seekIndex = newComments.get(newComments.size - 1).seekIndex.toString()
            }
            binding.loadingIndicatorComments.visibility = View.GONE
            binding.viewComments.visibility = View.GONE
            binding.commentsRecyclerView.visibility = View.VISIBLE

            // The first page always leaves shouldLoadMore true, whatever its size, so the next
            // scroll to the end makes one more request.
            if (commentAdapter == null) {

                commentsList = ArrayList(newComments)
                commentAdapter =
                    CommentsAdapter(requireContext(),
                        commentsList,
                        postID,
                        object : CommentsAdapter.OnReactionClickListener {
                        // Comment reactions send the COMMENT ordinal with the comment id and the
                        // tapped emoji.
                        override fun onReactionClick(reaction: Reaction, commentID: String) {
                            communityPresenterImpl.addReactions(
                                ReactionType.COMMENT.ordinal,
                                commentID,
                                reaction.emoji!!, true
                            )
                        }
                    },

                        object: CommentsAdapter.OnCommentReplyClickListener{
                            // Focuses the input bar and stores the comment as the reply target;
                            // the send listener receives it as replyingTo.
                            override fun onReplyClicked(comment: Comment) {
                                binding.messageInputBar.requestFocus()
                                binding.messageInputBar.setReplyData(comment)
                            }

                            override fun onProfileImageClick(username: String?) {
                                username?.let {
                                    (activity as MainActivity).displayProfileFragment(username, true)
                                }
                            }
                        })
                // This replaces the manager set in onViewCreated, and the scroll listener picks it
                // up because it reads the layout manager on every scroll.
                binding.commentsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                binding.commentsRecyclerView.adapter = commentAdapter
                shouldLoadMore = true

            } else {

                // A full page of 10 or more keeps paging with a loading footer, and a short page
                // removes the footer and stops. For example, 7 new comments set shouldLoadMore to
                // false.
                if (newComments.size >= 10) {
                    commentAdapter?.addLoadingFooter()
                    shouldLoadMore = true

                } else {
                    commentAdapter?.removeLoadingFooter()
                    shouldLoadMore = false
                    }

                commentsList.addAll(newComments)
                commentAdapter?.notifyDataSetChanged()
            }

            // The comment icon and count switch to this colour whenever a non-empty result is
            // shown.
            val color = ContextCompat.getColor(requireContext(), R.color.default_grey_950)

            binding.commentIcon.setColorFilter(color)
            binding.commentCount.setTextColor(color)

        }
    }

    /**
     * Disposes the presenter before the view goes away, so later callbacks from it are meant to
     * stop.
     */
    override fun onDestroyView() {
        communityPresenterImpl.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        debouncer.cancel()
    }

    /**
     * Shows the list plus a "view all" line; the whole line is one link to the comments webview
     * for this post.
     */
    private fun displayViewAllComments(){
        hideLoadingView()
        binding.commentsRecyclerView.visibility = View.VISIBLE
        binding.viewComments.visibility = View.VISIBLE
        val clickText: CharSequence = resources.getText(R.string.view_all_comments)
        val clickeableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.interactCommunityViewAllComments, analytics())
                findNavigationDestination( "obratia://webview?path=/comments/userGeneratedPost/" + postID + "&title=Comments")
            }
        }
        val ss = SpannableString(clickText)
        val stringtoSearch = clickText.toString()

        // The span is searched for with the full text, so the clickable range covers the whole
        // line.
        ss.spanWith(stringtoSearch) {
            what = clickeableSpan
            flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        }

        binding.viewComments.text = ss
        // ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
        binding.viewComments.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Hides the list and offers a link to the comments webview, logged as a write-comment
     * interaction.
     */
    private fun displayNoCommentsView(){
        binding.loadingIndicatorComments.visibility = View.GONE
        binding.commentsRecyclerView.visibility = View.GONE
        binding.viewComments.visibility = View.VISIBLE
        val clickText: CharSequence = resources.getText(R.string.no_comments)
        val clickeableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.interactCommunityWriteComment, analytics())
                findNavigationDestination( "obratia://webview?path=/comments/userGeneratedPost/" + postID + "&title=Comments")
            }
        }
        val ss = SpannableString(clickText)
        val stringtoSearch = clickText.toString()

        ss.spanWith(stringtoSearch) {
            what = clickeableSpan
            flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        binding.viewComments.text = ss
        binding.viewComments.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Called after a comment is posted: clears any reply target, confirms in a dialog, and on OK
     * requests comments with the post's numeric id, or "0" when absent, and the current cursor.
     */
    override fun refreshComments() {
        binding.messageInputBar.hideReplyLayout()

        val builder = AlertDialog.Builder(activity, R.style.MyDialogTheme)
        builder.setTitle("Comment Posted")
        builder.setMessage("Your comment was successfully made and will show up in a moment.")
        builder.setPositiveButton(getString(R.string.OK), DialogInterface.OnClickListener { dialog, id ->
                communityPresenterImpl.getComments(collectionType, userGeneratedPost?.id?.toString() ?: "0", seekIndex)
        })
        builder.show()
    }

    /**
     * Starts the first comments request before filling the page, using the cursor that
     * onViewCreated reset to "0".
     */
    override fun displayCommunityPage(post: UserGeneratedPost) {
        communityPresenterImpl.getComments("userGeneratedPost", post.id.toString(), seekIndex)
        postIDValue = post.id ?: 0
        hideLoadingView()
        userGeneratedPost = post

        // Set author and date
        binding.author.text = (post.author?.name ?: "Community User") + " | " + post.date

        // Set title
        binding.title.text = post!!.title
        setToolbar(post.title)

        // Handle media (video or image)
        if (!post?.videoURL.isNullOrEmpty()) {
            // The ratio is height over width. For example, 1080 high by 1920 wide gives 0.5625.
            // It is null when a size is missing, and the container then keeps its layout.
            val aspectRatio = if (post.mediaHeight != null && post.mediaWidth != null) {
                post.mediaHeight.toFloat() / post.mediaWidth.toFloat()
            } else null
            post.videoURL?.let { setupVideoContent(it, aspectRatio) }
            binding.mediaContainer.visibility = View.VISIBLE
        } else if (!post?.imageURL.isNullOrEmpty()) {
            // Images also require a non-zero width. For example, 600 high by 800 wide gives 0.75,
            // while a width of 0 gives null and the image wraps.
            val aspectRatio = if (post.mediaHeight != null && post.mediaWidth != null && post.mediaWidth != 0) {
                post.mediaHeight.toFloat() / post.mediaWidth.toFloat()
            } else null
            post.imageURL?.let { setupImageContent(it, aspectRatio) }
            binding.mediaContainer.visibility = View.VISIBLE
        } else {
            // No media
            binding.mediaContainer.visibility = View.GONE
        }

        // Set content
        if (post.content.isNullOrEmpty()) {
            binding.content.visibility = View.GONE
        }
            post.content?.let {binding.content.text = it }

        // Set link
        if (!post.link.isNullOrEmpty()) {
            binding.link.text = post.link
            binding.postImage.setOnClickListener {
                AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.interactCommunityLink, analytics())
                post?.link?.let { it1 -> findNavigationDestination(it1) }
            }
        } else{
            binding.linkLayout.visibility = View.GONE
        }

        // Attached for every post; when the link is null the tap only logs the event.
        binding.linkLayout.setOnClickListener {
            AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.interactCommunityLink, analytics())
            post?.link?.let { it1 -> findNavigationDestination(it1) }
        }

        // Set comment count
        binding.commentCount.text = (post.commentCount ?: 0).toString()

        // Handle reactions
        post.reactions?.let { reactions ->
            binding.reactionBar.setReactions(reactions) { reaction ->
                communityPresenterImpl.addReactions(
                    ReactionType.POST.ordinal,
                    postIDValue.toString(),
                    reaction.emoji!!,
                    true
                )
            }
        }
    }

    /**
     * Shows the player instead of the image and loads the URL as the only media item; prepare
     * starts buffering, and playback begins once ready if playWhenReady is true.
     */
    private fun setupVideoContent(videoUrl: String, aspectRatio: Float?) {
        binding.mediaContainer.visibility = View.VISIBLE
        binding.mediaPlayer.visibility = View.VISIBLE
        binding.postImage.visibility = View.GONE

        // Initialize player if not already done
        if (player == null) {
            initializePlayer()
        }

        player?.let { exoPlayer ->
            val mediaItem = MediaItem.fromUri(videoUrl)
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()
        }

        // With a null ratio the container keeps its current layout params.
        aspectRatio?.let { ratio ->
            val params = binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
            // The "H," prefix makes ConstraintLayout work out the height from the ratio, e.g.
            // "H,0.5625".
            params.dimensionRatio = "H,$ratio"
            binding.mediaContainer.layoutParams = params
        }
    }

    private fun setupImageContent(imageUrl: String, aspectRatio: Float?) {
        binding.mediaContainer.visibility = View.VISIBLE
        binding.mediaPlayer.visibility = View.GONE
        binding.postImage.visibility = View.VISIBLE

        val params = binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams

        if (aspectRatio != null) {
            params.dimensionRatio = "H,$aspectRatio"
            // A height of 0 (match constraint) is what lets the dimension ratio set the height.
            params.height = 0  // Use ratio for height
            binding.mediaContainer.layoutParams = params
            binding.postImage.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            // No known size: wrap the image
            params.dimensionRatio = null
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.mediaContainer.layoutParams = params
            binding.postImage.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        // Picasso loads the image in the background and sets it on the view when done.
        Picasso.get()
            .load(imageUrl)
            .into(binding.postImage)
    }

    /**
     * Compares the container's visible height on screen with the full display height. For example,
     * 1000 of 1920 pixels is about 0.52, which counts as visible.
     */
    private fun isVideoVisible(): Boolean {
        val scrollBounds = Rect()
        binding.mediaContainer.getGlobalVisibleRect(scrollBounds)
        val height = Resources.getSystem().displayMetrics.heightPixels
        val visibleHeight = scrollBounds.height()
        return visibleHeight.toFloat() / height > 0.5
    }

    /**
     * Builds a custom toast from the message; this local binding is the toast layout, not the
     * fragment's.
     */
    override fun showCustomToast(userMessage: UserMessage) {

        val binding = VerdictToastBinding.inflate(layoutInflater)

        binding.toastText.text = userMessage.title

        val url = userMessage.url
        // Only a message with a URL makes the toast tappable, and a tap navigates to that URL.
        if (!url.isNullOrEmpty() && url.isNotEmpty()) {
            binding.customToastContainer.setOnClickListener {
                findNavigationDestination(url, "")
            }
        }

        if (userMessage.iconURL.isNotEmpty() && userMessage.iconURL.isNotEmpty()) {
            binding.toastIcon.visibility = View.VISIBLE
            Picasso.get().load(userMessage.iconURL).into(binding.toastIcon)
        }

        // toColor returning null leaves the layout's default colour in place.
        userMessage.backgroundColor.toColor()?.let {
            binding.customToastContainer.setCardBackgroundColor(it)
        }

        userMessage.strokeColor.toColor()?.let {
            binding.customToastContainer.setStrokeColor(it)
        }
        userMessage.strokeColor.toColor()?.let {
            binding.customToastContainer.setStrokeColor(it)
        }
        userMessage.textColor.toColor()?.let {
            binding.toastText.setTextColor(it)
        }

        Toast(requireContext()).apply {
            duration = Toast.LENGTH_LONG
            view = binding.root
            // Pins the toast to the top across the full width, offset by 8 and 16 converted with
            // getPx.
            setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 8.getPx(), 16.getPx())
        }.show()
    }

    /**
     * The player is released in onStop, so after a return the loaded video is set again on a new
     * player with a null ratio, leaving the container size as it was.
     */
    override fun onStart() {
        super.onStart()
        initializePlayer()
        userGeneratedPost?.videoURL?.takeIf { it.isNotEmpty() }?.let { setupVideoContent(it, null) }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    /**
     * Setting player to null makes the next initializePlayer build a new one.
     */
    private fun releasePlayer() {
        player?.release()
        player = null
    }

    /**
     * Hides the action bar and system bars, then stretches the media container over the parent's
     * full height without the ratio.
     */
    private fun enterFullscreen() {
        isFullscreen = true


        // Hide system UI
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        // Turning off decor fitting lets content draw behind the system bars, and the bars can
        // come back briefly when the user swipes.
        activity?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowInsetsControllerCompat(window, binding.mediaContainer).let { controller ->
                controller.hide(WindowInsetsCompat.Type.systemBars())
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }

        // Update layout for fullscreen
        (binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Pin top and bottom to the parent
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            dimensionRatio = null // Remove the ratio
        }

        // Force layout update
        binding.mediaContainer.requestLayout()
    }
}
