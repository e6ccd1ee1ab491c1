/*
 * Callbacks through which the community presenter hands a loaded post, a page of comments, a
 * reload request and a server message to the screen.
 */
package com.obratia.verdict.news

import com.obratia.verdict.models.Comment
import com.obratia.verdict.models.UserGeneratedPost
import com.obratia.verdict.models.UserMessage
import java.util.ArrayList

interface CommunityView {
    fun displayCommunityPage(post: UserGeneratedPost)
    fun displayComments(comments: ArrayList<Comment> )
    fun refreshComments()
    fun showCustomToast(userMessage: UserMessage)
}
