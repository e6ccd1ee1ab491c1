/*
 * Shows the users who follow the account whose ID arrives in the navigation args, one page at a
 * time. The first page is requested with seek ID "0", and each later page uses the ID of the last
 * user already loaded. Both response handlers append only users whose ID is not yet in
 * addedUsersToView, then refresh the FollowAdapater, which holds the same list. Follow and
 * unfollow taps from the adapter are forwarded to DataManager.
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

class FollowersFragment: BaseFragment() {
    private var followersAdapter: RecyclerView.Adapter<*>? = null
    lateinit var binding: FragmentFollowBinding
    val args: FollowingFragmentArgs by navArgs()
    /**
     * Display order of loaded users; the adapter reads this same instance.
     */
    private val userFollowingList = ArrayList<User>()
    /**
     * Keyed by userID so that users returned again on a later page are not added twice.
     */
    private val addedUsersToView = HashMap<String, User>()

    private var userID: String = ""

    fun setToolbar() {
        val leftIcon = binding.toolbar.leftIcon
        enableBackButton(leftIcon)

        binding.toolbar.toolbarTitle.setText("Followers")
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so that userID is set before onViewCreated starts the first request.
        userID = args.userID
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFollowBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        binding.followersListView.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL_LIST))
        var layoutManager = LinearLayoutManager(getActivity())
        this.binding.followersListView.setLayoutManager(layoutManager)
        this.binding.followersListView.setOnScrollListener(object :
            EndlessRecyclerViewScrollListener(layoutManager) {
            // totalItemsCount - 1 is the last loaded row: with 20 rows the seek ID is that of
            // index 19. With no rows the index is -1, which throws and is caught, so no request is
            // made.
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                try {
                    var user = userFollowingList[totalItemsCount-1]
                    getUserFollowersList(user.userID()!!)
                } catch (e: Exception) {
                }
            }
        })
        // The adapter must exist before startUserFollowersList runs, because both response
        // handlers call followersAdapter!!.
        followersAdapter = FollowAdapater(
            requireActivity(),
            userFollowingList,
            object: FollowButtonClickListener {
                // The adapter calls this after it has already flipped the button icon and tag.
                override fun onFollowClick(v: View, position: Int) {
                    followUser(position)
                }

                override fun onUnfollowClick(v: View, position: Int) {
                    try {
                        unFollowUser(userFollowingList[position])
                    } catch (e: Exception) {
                    }
                }

                // Assumes the hosting activity is a MainActivity; the cast throws otherwise.
                override fun onItemClick(v: View, position: Int) {

                    (getActivity() as MainActivity).displayProfileFragment(
                        userFollowingList[position])
                }
            })

        this.binding.followersListView.setAdapter(followersAdapter)

        //    load the first page of followers
        startUserFollowersList()
    }

    /**
     * Requests followers of userID with the given seek ID and appends the new ones. A
     * JSONException stops the loop, but the adapter is still refreshed, so users parsed before the
     * error stay in the list; onFailure changes nothing.
     */
    fun getUserFollowersList(seekID: String) {
        DataManager.getInstance()!!.getUserFollowersList(userID, seekID, object: DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                try {
                    val array = response!!.getJSONArray("users")

                    for (i in 0 until array.length()) {
                        val jsonObject = array.getJSONObject(i)
                        val user = User( jsonObject)
                        // Example: if the page repeats a user already shown at the end of the
                        // previous page, that user is skipped here.
                        if (!addedUsersToView.containsKey(user.userID())) {
                            addedUsersToView[user.userID()!!] = user
                            userFollowingList.add(user)
                        }
                    }
                } catch (e: JSONException) {
                }
                followersAdapter!!.notifyDataSetChanged()
            }

            override fun onFailure(response: String) {
            }
        })
    }

    // getting the first page of the user's followers
    fun startUserFollowersList() {
        // The progress bar is hidden only in onSuccess, after the adapter refresh.
        Util.setProgressBarVisible(binding.progressBar)
        DataManager.getInstance()!!.getUserFollowersList(userID,  "0", object: DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                try {
                    val array = response!!.getJSONArray("users")
                    for (i in 0 until array.length()) {
                        val jsonObject = array.getJSONObject(i)
                        val user = User( jsonObject)
                        if (!addedUsersToView.containsKey(user.userID())) {
                            addedUsersToView[user.userID()!!] = user
                            userFollowingList.add(user)
                        }
                    }
                } catch (e: JSONException) {
                }
                followersAdapter!!.notifyDataSetChanged()
                Util.setProgressBarGone(binding.progressBar)
            }

            override fun onFailure(response: String) {
            }
        })
    }

    /**
     * The request type comes from the model's isFollowing() flag, not the button tag, and this
     * method does not change that flag.
     */
    fun followUser(position: Int) {

        try {
            if(userFollowingList[position].isFollowing()) {
                DataManager.getInstance()!!.unFollowUser(userFollowingList[position])
            } else {
                DataManager.getInstance()!!.addUserToFollowing(userFollowingList[position])
            }
        } catch (e: Exception) {
        }

    }
    /**
     * Sends the unfollow request without checking isFollowing(); unlike followUser, the request
     * type here is fixed.
     */
    fun unFollowUser(user:User) {
        try {
            DataManager.getInstance()!!.unFollowUser(user)
        } catch (e: Exception) {
        }

    }
}
