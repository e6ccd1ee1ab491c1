/*
 * Connects a CommunityView to DataManager: each of the four request methods asks DataManager for
 * an Rx Observable, runs it on the io scheduler, and delivers its result on the Android main
 * thread to one view callback. Errors are only logged as non-fatal issues, and onCompleted does
 * nothing, so a failed request leaves the view as it was. Every subscription goes into one shared
 * CompositeSubscription, which dispose clears; the owner should call dispose when the view goes
 * away. Because the chains are null-safe, every request method does nothing when
 * DataManager.getInstance() returned null.
 */
package com.obratia.verdict.news

import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.BFFRow
import com.obratia.verdict.models.CommentResponse
import com.obratia.verdict.models.UserMessage
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONObject
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class CommunityPostPresenterImpl(val view: CommunityView) : CommunityPostPresenter {

    /**
     * Read once when the presenter is built; a null here makes every request method a silent
     * no-op.
     */
    val dataManager: DataManager? = DataManager.getInstance()
    /**
     * clear() unsubscribes every held request but leaves the composite usable, so requests made
     * after dispose are still tracked.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()

    override fun getCommunityPost(postID: String) {
        dataManager
            ?.getCommunityPost(postID)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                object : Subscriber<BFFRow>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        logNonFatalIssue(e.message)
                    }

                    override fun onNext(response: BFFRow?) {
                        // A response without userGeneratedPost is dropped without telling the
                        // view.
                        response?.userGeneratedPost?.let {
                            view.displayCommunityPage(it)
                        }
                    }
                }
            )
            ?.let { subscriptions.add(it) }
    }

    /**
     * The arguments go to DataManager unchanged; on success the view is told to reload its
     * comments rather than being handed the new comment.
     */
    override fun postComment(commentType: String, commentID: Int, content: String, parentCommentID: Int?) {
        dataManager?.postComment(commentType, commentID, content, parentCommentID)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                object : Subscriber<Unit>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        logNonFatalIssue(e.message)
                    }

                    override fun onNext(response: Unit) {
                        view.refreshComments()
                    }
                }
            )
            ?.let { subscriptions.add(it) }
    }

    override fun addReactions(type: Int, id: String, emoji: String, enabled: Boolean) {
        dataManager?.addReactionWithReturn(type, id, emoji, enabled)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                object : Subscriber<JSONObject>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        logNonFatalIssue(e.message)
                    }

                    override fun onNext(response: JSONObject) {
                        // Only a response carrying a "userMessage" key leads to a toast; any other
                        // successful reaction shows nothing.
                        if (response.has("userMessage")) {
                            val userMsg = response.getString("userMessage")
                            // getString gives the value as text, which is parsed again into a
                            // UserMessage; ignoreUnknownKeys lets extra fields in that message
                            // pass instead of failing the decode.
                            val userMessage: UserMessage =  Json { ignoreUnknownKeys = true }.decodeFromString(userMsg)
                            view.showCustomToast(userMessage)
                        }
                    }
                }
            )
            ?.let { subscriptions.add(it) }
    }

    /**
     * seekIndex is passed through to DataManager for paging; the view receives only the comments
     * list of the page that comes back.
     */
    override fun getComments(commentType: String, postID: String, seekIndex: String) {
        dataManager?.getComments(commentType, postID, seekIndex)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                object : Subscriber<CommentResponse>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        logNonFatalIssue(e.message)
                    }

                    override fun onNext(response: CommentResponse?) {
                        response?.let {
                            view.displayComments(it.comments)
                        }
                    }
                }
            )
            ?.let { subscriptions.add(it) }
    }

    /**
     * Stops the requests still running, so their answers do not reach a view that is gone.
     */
    fun dispose() {
        // Unsubscribes every tracked request so that no answer arrives after the view is gone.
        subscriptions.clear()
    }
}
