/*
 * Shows a list of suggested users to follow and replaces it with live search results as the user
 * types into the search view. Both lists are mutable fields held by reference by their own
 * SuggestFollowersAdapter, so the network callbacks fill or clear them in place. The RecyclerView
 * is then pointed at whichever adapter fits the current query. An empty query brings the
 * suggestions back, a query of one or two characters hides the list behind a prompt, and three or
 * more characters start a search through DataManager. Follow and unfollow taps from either adapter
 * reach DataManager with the user at the tapped position.
 */
package com.obratia.verdict.findfriends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.SuggestFollowersAdapter
import com.obratia.verdict.databinding.FragmentFindFriendsBinding
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.DividerItemDecoration
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.User
import org.json.JSONException
import org.json.JSONObject

class FindFriendsFragment : BaseFragment() {

    lateinit var binding: FragmentFindFriendsBinding

    companion object {
        private const val TAG = "FindFriendsFragment"
    }

    /**
     * Backing list of the suggestions adapter, filled by getSuggestedUsers with every returned
     * user except the signed-in one.
     */
    internal var listOfSuggestedUser: MutableList<User> = ArrayList()
    /**
     * Backing list of the search adapter, emptied at the start of each search and refilled from
     * its response.
     */
    internal var listOfSearchedUsers: MutableList<User> = ArrayList()

    /**
     * Both adapters are created once in onViewCreated, and the query callbacks swap the
     * RecyclerView between them rather than rebuilding either.
     */
    internal var adapter: RecyclerView.Adapter<*>? = null
    internal var searchAdapter: RecyclerView.Adapter<*>? = null
    internal var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * Shows the title instead of the logo, turns the left icon into back navigation and clears the
     * right icon so it neither shows an image nor reacts to taps.
     */
    fun setToolbar() {
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE
        binding.toolbar.logo.visibility = View.GONE
        enableBackButton(binding.toolbar.leftIcon)
        binding.toolbar.rightIcon.setImageResource(0)
        binding.toolbar.rightIcon.isClickable = false
        binding.toolbar.toolbarTitle.text = "Find Friends"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentFindFriendsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()
        // Tapping anywhere on the collapsed search view expands it for typing, not only its icon.
        binding.searchView.setOnClickListener {
            binding.searchView.isIconified = false
        }
        binding.searchView.queryHint = "Search for verdict users..."
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to the SearchView, because results
                // already follow each text change.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // A cleared query shows the suggestions again, with the empty message only when
                // there are none.
                if (newText.isEmpty()) {
                    binding.findFriendsList.adapter = adapter
                    binding.findFriendsList.visibility = View.VISIBLE
                    if (listOfSuggestedUser.size == 0) {
                        binding.emptyElement.visibility = View.VISIBLE
                        binding.emptyElement.text = resources.getString(R.string.no_suggested_users)
                    } else {
                        binding.emptyElement.visibility = View.GONE
                    }
                } else {
                    // Example: "ab" hides the list and asks for three letters, while "abc" starts
                    // a search; returning true here stops before searchForUsers.
                    if (newText.length < 3) {
                        binding.findFriendsList.visibility = View.GONE
                        binding.emptyElement.visibility = View.VISIBLE
                        binding.emptyElement.text = resources.getString(R.string.type_three_letters)
                        return true
                    }
                    searchForUsers(newText)
                }
                return true
            }
        })
        // Closing the search restores the suggestions adapter, and returning false keeps the
        // SearchView's default collapse behaviour.
        binding.searchView.setOnCloseListener {
            binding.findFriendsList.visibility = View.VISIBLE
            binding.findFriendsList.adapter = adapter
            if (listOfSuggestedUser.size == 0) {
                binding.emptyElement.visibility = View.VISIBLE
            }
            return@setOnCloseListener false
        }
        // Each listener looks up the user by position in its own list, so a position from the
        // suggestions adapter is never applied to the search results.
        adapter = SuggestFollowersAdapter(requireContext(), listOfSuggestedUser, object : FollowButtonClickListener {
            override fun onFollowClick(v: View, position: Int) {
                followUser(listOfSuggestedUser[position])
            }

            override fun onUnfollowClick(v: View, position: Int) {
                unFollowUser(listOfSuggestedUser[position])
            }

            override fun onItemClick(v: View, position: Int) {
                onAdapterClick(view, position, listOfSuggestedUser)
            }

        })
        searchAdapter =
            SuggestFollowersAdapter(requireContext(), listOfSearchedUsers, object : FollowButtonClickListener {

                override fun onFollowClick(v: View, position: Int) {
                    followUser(listOfSearchedUsers[position])
                }

                override fun onUnfollowClick(v: View, position: Int) {
                    unFollowUser(listOfSearchedUsers[position])
                }

                override fun onItemClick(v: View, position: Int) {
                    onAdapterClick(view, position, listOfSearchedUsers)
                }
            })

        // The callback fills listOfSuggestedUser, which the suggestions adapter already holds, and
        // then notifies that adapter.
        getSuggestedUsers()
        showProgressDialog()
        binding.findFriendsList.addItemDecoration(
            DividerItemDecoration(
                requireContext(), DividerItemDecoration.Companion.VERTICAL_LIST
            )
        )
        layoutManager = LinearLayoutManager(requireContext())
        binding.findFriendsList.setLayoutManager(layoutManager)
        binding.findFriendsList.adapter = adapter

    }

    /**
     * Exceptions from DataManager are logged as non-fatal and swallowed, so a failed follow leaves
     * the screen unchanged; a null instance skips the call.
     */
    fun followUser(user: User) {
        try {
            DataManager.instance?.addUserToFollowing(user)
        } catch (e: Exception) {
            logNonFatalIssue(e.message)
        }
    }

    fun unFollowUser(user: User) {
        try {
            DataManager.instance?.unFollowUser(user)
        } catch (e: Exception) {
            logNonFatalIssue(e.message)
        }
    }

    /**
     * A TextView follows the user directly, while any other view opens that user's profile through
     * MainActivity, which must be the host activity for the cast to succeed.
     */
    fun onAdapterClick(view: View, position: Int, listOfUsers: List<User>) {
        if (view is TextView) {
            DataManager.instance!!.addUserToFollowing(listOfUsers[position])
        } else {
            (activity as MainActivity).displayProfileFragment(listOfUsers[position])
        }
    }

    fun searchForUsers(query: String) {
        // The search adapter keeps a reference to this list, so it is emptied in place
        listOfSearchedUsers.clear()
        // Notifying right away stops the adapter from drawing rows that were just removed while
        // the new request runs.
        searchAdapter?.notifyDataSetChanged()

        showProgressDialog()
        // Earlier searches are cancelled before the new one starts, because every response appends
        // to the same listOfSearchedUsers.
        DataManager.instance!!.cancelSearchNetworkCalls()
        DataManager.instance!!.searchUsers(query, object : DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                try {
                    // If the "users" array is missing or malformed, parsing stops there; users
                    // read before that point stay in the list, and the visibility logic below
                    // still runs.
                    val users = response!!.getJSONArray("users")
                    for (index in 0 until users.length()) {
                        val userJson = users.getJSONObject(index)
                        val user = User(userJson)
                        listOfSearchedUsers.add(user)
                    }
                } catch (je: JSONException) {
                    // do nothing
                }
                finishProgressDialog()
                if (listOfSearchedUsers.size != 0) {
                    binding.emptyElement.visibility = View.GONE
                } else {
                    binding.emptyElement.visibility = View.VISIBLE
                    binding.emptyElement.text =
                        resources.getString(R.string.no_suggested_users_with_search_string)
                }
                // The search adapter is attached only once results arrive, so the previous adapter
                // stays on screen until then.
                binding.findFriendsList.adapter = searchAdapter
                binding.findFriendsList.visibility = View.VISIBLE
            }

            // On failure only the progress dialog closes, and the list keeps whatever adapter and
            // rows it already showed.
            override fun onFailure(response: String) {
                finishProgressDialog()
            }
        })
    }

    fun getSuggestedUsers() {
        // Cleared in place because the suggestions adapter holds this same list.
        listOfSuggestedUser.clear()
         DataManager.instance!!.getSuggestedUsers(object : DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                try {
                    val users = response!!.getJSONArray("users")
                    for (index in 0 until users.length()) {
                        val userJson = users.getJSONObject(index)
                        val user = User(userJson)
                        // The signed-in user is left out of the suggestions; a null signed-in user
                        // throws here and ends in the catch below.
                        if(user.userID() != DataManager.instance!!.signedInUser!!.userID()){
                            listOfSuggestedUser.add(user)
                        }
                    }
                    // This only hides the empty message, so with no suggestions it keeps whatever
                    // visibility it already had.
                    if(listOfSuggestedUser.size != 0)
                    binding.emptyElement.visibility = View.GONE
                    adapter!!.notifyDataSetChanged()
                    finishProgressDialog()
                } catch (je: Exception) {
                    finishProgressDialog()
                }
            }

            override fun onFailure(response: String) {
                finishProgressDialog()
            }
        })
    }

}
