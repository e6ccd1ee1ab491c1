/*
 * Provides a horizontal comment bar with a text field and a send button that hands the text and an
 * optional parent comment ID to onSendClickListener. setReplyData turns the bar into reply mode by
 * storing the comment's ID and filling a preview of that comment. hideReplyLayout ends reply mode.
 * The View.hideKeyboard extension closes the soft keyboard once a message has been sent.
 */
package com.obratia.verdict.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import com.obratia.verdict.databinding.MessageInputBarLayoutBinding
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.models.Comment

class MessageInputBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Receives the text and parentCommentID, which is null unless a reply is shown (setReplyData).
     */
    var onSendClickListener: ((String, Int?) -> Unit)? = null
    private val binding: MessageInputBarLayoutBinding = MessageInputBarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set by setReplyData; hideReplyLayout clears it, so the next comment is a top-level one.
     */
    var parentCommentID: Int? = null

    init {
        orientation = HORIZONTAL
        initListeners()
    }

    fun requestInputFocus() {
        binding.inputField.requestFocus()
    }

    private fun initListeners() {
        binding.sendButton.setOnClickListener { view ->
            val message = binding.inputField.text.toString()
            // Blank or whitespace-only input is ignored: nothing is sent, the keyboard stays open
            // and the text is kept.
            if (message.isNotBlank()) {
                onSendClickListener?.invoke(message, parentCommentID)
                view.hideKeyboard()
                // The field is cleared only after the listener has read the message, but
                // parentCommentID is kept, so the next send is still a reply.
                binding.inputField.text.clear()
            }
        }

        binding.inputField.setOnEditorActionListener { _, actionId,  _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Routing the IME send action through the button reuses its blank check, and
                // returning true consumes the action.
                binding.sendButton.performClick() // Simulate a click on the send button
                true
            } else {
                false
            }
        }
    }

    fun showReplyLayout() {
        binding.replyLayout.visibility = VISIBLE
    }

    fun hideReplyLayout() {
        binding.replyLayout.visibility = GONE
        parentCommentID = null
    }

    fun setReplyData(comment: Comment) {
        // The ID is stored before the preview is filled, so a send from now on goes out as a reply
        // to this comment.
        parentCommentID = comment.id
        binding.profileImage.setProfileImages(
            comment.author.profileImageURLs,
            getPx(40),
            getPx(40)
        )
        // The appended separator lets the rank name that follows read as part of the same line.
        binding.authorName.text = comment.author.name + " \u2022 "
        binding.rankName.text = comment.author.rankName
        binding.timeAgo.text = comment.createdAt
        binding.content.text = comment.content
        showReplyLayout()
    }
}

// Hides the soft keyboard attached to this view's window
fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 asks for the keyboard to be hidden without extra conditions, using this view's window
    // token.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}
