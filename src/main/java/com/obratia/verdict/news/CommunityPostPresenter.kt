/*
 * Declares the data calls for a community post screen: loading a post, paging its comments by
 * seekIndex, setting reactions, and posting comments.
 */
package com.obratia.verdict.news

interface CommunityPostPresenter {
    fun getCommunityPost(postID: String)
    fun getComments(commentType: String, postID: String, seekIndex: String)
    fun addReactions(type: Int, id: String, emoji: String, enabled: Boolean)
    fun postComment(commentType: String, commentID: Int, content: String, parentCommentID: Int?)

}
