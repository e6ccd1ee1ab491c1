/*
 * Shows a paged list of users for one user ID and follow type, both read from the navigation
 * arguments in onCreateView. onViewCreated sets up the list view and requests the first page with
 * seek ID 0. The scroll listener then requests each later page, seeking from the last loaded
 * user's ID. Each response is appended to followList, which the adapter holds, and
 * addedUsersToView filters out users already shown. Follow, unfollow and row taps arrive from the
 * adapter as positions that index into followList.
 */
package com.obratia.verdict

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obratia.verdict.databinding.FragmentFollowBinding
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.findfriends.FollowAdapater
import com.obratia.verdict.findfriends.FollowButtonClickListener
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.DividerItemDecoration
import com.obratia.verdict.helper.EndlessRecyclerViewScrollListener
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.User
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Locale

class BaseFollowFragment : BaseFragment() {

    lateinit var binding: FragmentFollowBinding
    val args: BaseFollowFragmentArgs by navArgs()
    /**
     * Shared by reference with the adapter, so additions appear after notifyDataSetChanged, and
     * positions passed back from the adapter index straight into this list.
     */
    internal val followList = ArrayList<User>()
    /**
     * Keyed by userID(), so a user returned again on a later page is skipped rather than listed
     * twice.
     */
    private val addedUsersToView = hashMapOf<String, User>()
    private var followAdapter: RecyclerView.Adapter<*>? = null
    private var userID = ""
    /**
     * Replaced from the arguments in onCreateView, then passed to getFollowList and the adapter,
     * and used for the toolbar title.
     */
    var type: FollowType = FollowType.FOLLOWING

    /** Methods to override **/

    /*
     * Part of the android lifecycle
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFollowBinding.inflate(inflater, container, false)
        userID = args.userID
        type = args.type
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.followersListView.layoutManager = linearLayoutManager

        binding.followersListView.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                DividerItemDecoration.VERTICAL_LIST
            )
        )

        // Loads the next page using the ID of the last user in the list as the seek ID
        binding.followersListView.setOnScrollListener(object :
            EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
            ) {
                // With 20 users loaded, totalItemsCount 20 reads followList[19] and uses its ID as
                // the seek. If the ID is not numeric or the index is out of range, the exception
                // is only logged and no page is requested.
                try {
                    getUserFollowList(
                        followList[totalItemsCount - 1].userID().toInt()
                    )
                } catch (e: Exception) {
                    logNonFatalIssue(e.message)
                }
            }
        })
        followAdapter = FollowAdapater(
            requireActivity(), followList,
            type, object : FollowButtonClickListener {
                override fun onFollowClick(v: View, position: Int) {
                    followUser(position)
                }

                override fun onUnfollowClick(v: View, position: Int) {
                    unFollowUser(position)
                }

                override fun onItemClick(view: View, position: Int) {
                    (activity as MainActivity).displayProfileFragment(followList[position])
                }
            }
        )
        binding.followersListView.adapter = followAdapter
        // Seek ID 0 requests the first page; later pages come from the scroll listener.
        getUserFollowList(0)
    }

    fun setToolbar() {
        enableBackButton(binding.toolbar.leftIcon)
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE
        // For example, FOLLOWING becomes "Following".
        binding.toolbar.toolbarTitle.text = type.name.lowercase().capitalize(Locale.ROOT)
    }

    fun getUserFollowList(seekID: Int) {
        // Only the first load shows the progress bar. Both callbacks hide it under the same seekID
        // == 0 test, so paging loads never touch it.
        if (seekID == 0) {
            Util.setProgressBarVisible(binding.progressBar)
        }
        DataManager.instance?.getFollowList(
            type, userID.toInt(),
            seekID, object : DataManager.ResponseCallBack {
                override fun onSuccess(response: JSONObject?) {
                    try {
                        // A response without a "users" array throws JSONException. It is logged,
                        // and followList keeps whatever was added before the failure.
                        val users: JSONArray? = response?.getJSONArray("users")
                        if (users != null) {
                            for (userIndex in 0 until users.length()) {
                                val userObj: JSONObject = users.getJSONObject(userIndex)
                                val user = User(userObj)
                                if (!addedUsersToView.containsKey(user.userID())) {
                                    addedUsersToView[user.userID()] = user
                                    followList.add(user)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        logNonFatalIssue(e.message)
                    }
                    // Runs even after a parse error, so users added before the failing entry are
                    // still shown.
                    followAdapter?.notifyDataSetChanged()
                    if (seekID == 0) {
                        Util.setProgressBarGone(binding.progressBar)
                    }
                }

                // Leaves followList and the adapter unchanged; only the first-page progress bar is
                // hidden.
                override fun onFailure(response: String) {
                    if (seekID == 0) {
                        Util.setProgressBarGone(binding.progressBar)
                    }
                }
            })
    }

    /**
     * Hands the user at this position to DataManager. Any exception, such as a position out of
     * range, is logged instead of propagating to the click handler.
     */
    fun followUser(position: Int) {
        try {
            DataManager.instance?.addUserToFollowing(
                followList[position]
            )
        } catch (e: Exception) {
            logNonFatalIssue(e.message)
        }
    }

    /**
     * Same pattern as followUser, but for unfollowing.
     */
    fun unFollowUser(position: Int) {
        try {
            DataManager.instance?.unFollowUser(
                followList[position]
            )
        } catch (e: Exception) {
            logNonFatalIssue(e.message)
        }
    }
}
