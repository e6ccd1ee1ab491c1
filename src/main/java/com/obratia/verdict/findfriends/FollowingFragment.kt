/*
 * Shows a paged list of the users that the navigation-argument user follows, with follow, unfollow
 * and open-profile actions on each row. onCreateView reads userID first. onViewCreated then wires
 * the list, adapter and scroll listener, and calls startUserFollowersList to load the first page
 * with seek 0 while a progress bar shows. Later pages come from getUserFollowersList, which seeks
 * from the id of the last loaded user. Both loaders append only ids not yet in addedUsersToView,
 * so userFollowingList, which the adapter reads by position, never holds the same id twice.
 */
package com.obratia.verdict.findfriends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obratia.verdict.MainActivity
import com.obratia.verdict.databinding.FragmentFollowBinding
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.DividerItemDecoration
import com.obratia.verdict.helper.EndlessRecyclerViewScrollListener
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.User
import org.json.JSONException
import org.json.JSONObject

class FollowingFragment : BaseFragment() {
    lateinit var binding: FragmentFollowBinding
    val args: FollowingFragmentArgs by navArgs()
    /**
     * Backing list shared with the adapter. Click positions index into it, so it is only appended
     * to, and the adapter is notified after each batch.
     */
    val userFollowingList = ArrayList<User>()
    /**
     * Records the user ids already in userFollowingList so that repeats are dropped when a page
     * overlaps an earlier one.
     */
    private val addedUsersToView = HashMap<String, User>()
    private var followingAdapter: RecyclerView.Adapter<*>? = null
    private var userID = ""

    fun setToolbar() {
        enableBackButton(binding.toolbar.leftIcon)
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE
        binding.toolbar.toolbarTitle.text = "Following"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFollowBinding.inflate(inflater, container, false)
        val view = binding.root
        // userID must be set here, before onViewCreated starts any request that sends it.
        userID = args.userID
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        val layoutManager = LinearLayoutManager(activity)
        binding.followersListView.layoutManager = layoutManager
        binding.followersListView.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                DividerItemDecoration.VERTICAL_LIST
            )
        )
        // Loads the next page, seeking from the last user shown
        val scrollListener: EndlessRecyclerViewScrollListener =
            object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    try {
                        // totalItemsCount - 1 picks the last loaded row; for example, 20 rows
                        // gives index 19. With an empty list the index is -1, the catch swallows
                        // the exception, and no request is made.
                        val user = userFollowingList[totalItemsCount - 1]
                        getUserFollowersList(user.userID()!!)
                    } catch (e: Exception) {
                    }
                }
            }
        binding.followersListView.setOnScrollListener(scrollListener)

        followingAdapter = FollowAdapater(requireActivity(), userFollowingList, object :
            FollowButtonClickListener {
            override fun onFollowClick(view: View, position: Int) {
                followUser(position)
            }

            override fun onUnfollowClick(view: View, position: Int) {
                unFollowUser(position)
            }

            // The host activity is cast to MainActivity, so this fragment must be hosted by that
            // activity.
            override fun onItemClick(view: View, position: Int) {
                (getActivity() as MainActivity).displayProfileFragment(userFollowingList[position])
            }
        })
        binding.followersListView.adapter = followingAdapter
        startUserFollowersList()
    }


    fun getUserFollowersList(seekID: String) {
        DataManager.getInstance()!!
            .getUserFollowingList(userID, seekID, object : DataManager.ResponseCallBack {
                override fun onSuccess(response: JSONObject?) {
                    try {
                        val users = response!!.getJSONArray("users")
                        for (i in 0 until users.length()) {
                            val user = User(users.getJSONObject(i))
                            // A user whose id is already recorded is skipped; for example, if the
                            // seek user comes back at the top of the next page, it is not added
                            // twice.
                            if (!addedUsersToView.containsKey(user.userID())) {
                                addedUsersToView[user.userID()!!] = user
                                userFollowingList.add(user)
                            }
                        }
                    } catch (e: JSONException) {
                    }
                    // This runs even if parsing stopped partway, so users added before a
                    // JSONException still appear.
                    followingAdapter!!.notifyDataSetChanged()
                }

                override fun onFailure(response: String) {}
            })
    }


    fun startUserFollowersList() {
        Util.setProgressBarVisible(binding.progressBar)
        DataManager.getInstance()!!.getUserFollowingList(
            userID,
            0,
            object : DataManager.ResponseCallBack {
                override fun onSuccess(response: JSONObject?) {
                    try {
                        val users = response!!.getJSONArray("users")
                        for (i in 0 until users.length()) {
                            val user = User(users.getJSONObject(i))
                            if (!addedUsersToView.containsKey(user.userID())) {
                                addedUsersToView[user.userID()!!] = user
                                userFollowingList.add(user)
                            }
                        }
                    } catch (e: JSONException) {
                    }
                    followingAdapter!!.notifyDataSetChanged()
                    // The progress bar is hidden in both callbacks, so it goes away once either
                    // one runs.
                    Util.setProgressBarGone(binding.progressBar)
                }

                override fun onFailure(response: String) {
                    Util.setProgressBarGone(binding.progressBar)
                }
            })
    }

    fun followUser(position: Int) {
        try {
            // The position comes from the adapter's click callback and indexes userFollowingList.
            // An out-of-range position, or any failure in the call, is caught and ignored.
            DataManager.getInstance()!!.addUserToFollowing(userFollowingList[position])
        } catch (e: Exception) {
        }
    }

    fun unFollowUser(position: Int) {
        try {
            // Same handling as followUser: the row is looked up by position, and any exception is
            // swallowed.
            DataManager.getInstance()!!.unFollowUser(userFollowingList[position])
        } catch (e: Exception) {
        }
    }

    fun loadActivity(user: User) {
    }
}
