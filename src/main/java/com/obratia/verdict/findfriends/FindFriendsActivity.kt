/*
 * Shows users to follow and lets the user search for more, with DataManager doing the fetching and
 * the following. Suggested users load once from onCreate into listOfSuggestedUser. Typing three or
 * more characters swaps in a fresh adapter over that query's search results. Both lists use
 * SuggestFollowersAdapter, whose listeners turn row taps into follow, unfollow or selection of a
 * user. Selecting a user ends the activity with RESULT_OK and that user's data in the result
 * intent. The lists and the adapters share the emptyElement view for their empty and prompt
 * messages.
 */
package com.obratia.verdict.findfriends

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.R
import com.obratia.verdict.SuggestFollowersAdapter
import com.obratia.verdict.databinding.ActivityFindfriendsBinding
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.BaseActivity
import com.obratia.verdict.helper.DividerItemDecoration
import com.obratia.verdict.helper.OnBackPressListener
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.User
import org.json.JSONException
import org.json.JSONObject

/**
 * An Activity for finding and adding friends.
 */

class FindFriendsActivity : BaseActivity() {

    // Layout objects
    lateinit var binding: ActivityFindfriendsBinding
    /**
     * Shows listOfSuggestedUser and is put back on the list whenever the query is cleared or the
     * search view closes.
     */
    lateinit var adapter: RecyclerView.Adapter<*>
    /**
     * Cleared and filled in place by getSuggestedUsers rather than reassigned, because the adapter
     * and listeners built in onCreate hold this same list object.
     */
    internal var listOfSuggestedUser: MutableList<User> = ArrayList()
    /**
     * Replaced by a new list at the start of every search, so each answer fills its own list and
     * results from different queries never mix.
     */
    internal var listOfSearchedUsers: MutableList<User> = ArrayList()
    /**
     * Reassigned to a new adapter each time a search answer arrives.
     */
    lateinit var searchAdapter: RecyclerView.Adapter<*>
    lateinit var layoutManager: RecyclerView.LayoutManager
    internal var toolbar: Toolbar? = null
    internal var drawerToggle: ActionBarDrawerToggle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFindfriendsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbar = findViewById(R.id.toolbar)
        toolbar!!.setTitleTextColor(ContextCompat.getColor(this, R.color.default_grey_950))
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.title = "Find Friends"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The close icon, tinted red, replaces the Up arrow, and its taps reach
        // onOptionsItemSelected as android.R.id.home.
        val myIcon = resources.getDrawable(R.drawable.close_xhdpi)
        myIcon.setColorFilter(resources.getColor(R.color.red), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(myIcon)

        // Each handler looks up the tapped user by position in listOfSuggestedUser, and any
        // exception a handler throws is caught and dropped.
        adapter = SuggestFollowersAdapter(this, listOfSuggestedUser, object : FollowButtonClickListener {
            override fun onFollowClick(view: View, position: Int) {
                try {
                    followUser(listOfSuggestedUser[position])
                } catch (e: Exception) {
                }
            }

            override fun onUnfollowClick(view: View, position: Int) {
                try {
                    unFollowUser(listOfSuggestedUser[position])
                } catch (e: Exception) {
                }
            }

            override fun onItemClick(view: View, position: Int) {
                try {
                    sendAnalyticsSearchFriends(listOfSuggestedUser[position])
                    startProfileFragment(listOfSuggestedUser[position])
                } catch (e: Exception) {
                }
            }
        })

        searchAdapter = SuggestFollowersAdapter(this, listOfSearchedUsers, object : FollowButtonClickListener {
            override fun onFollowClick(view: View, position: Int) {
                try {
                    followUser(listOfSearchedUsers[position])
                } catch (e: Exception) {
                }
            }

            override fun onUnfollowClick(view: View, position: Int) {
                try {
                    unFollowUser(listOfSearchedUsers[position])
                } catch (e: Exception) {
                }
            }

            override fun onItemClick(view: View, position: Int) {
                try {
                    sendAnalyticsSearchFriends(listOfSearchedUsers[position])
                    startProfileFragment(listOfSearchedUsers[position])
                } catch (e: Exception) {
                }
            }
        })

        // Runs after adapter is assigned, because the success callback calls
        // adapter.notifyDataSetChanged.
        getSuggestedUsers()

        binding.findFriendsList.addItemDecoration(
            DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL_LIST
            )
        )
        layoutManager = LinearLayoutManager(this)
        binding.findFriendsList.layoutManager = layoutManager
        // The suggested list is shown first, and search later swaps adapters on this same
        // RecyclerView.
        binding.findFriendsList.adapter = adapter
    }

    /**
     * After the default handling, the fragment in fragmentContent decides via OnBackPressListener,
     * and a false return finishes the activity; with no fragment, or one that fails the cast with
     * ClassCastException, the activity also finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        try {
            val fragment = supportFragmentManager
                .findFragmentById(R.id.fragmentContent)
            if (fragment != null) {
                val onBackPressListener = fragment as OnBackPressListener
                if (!onBackPressListener.onBackPressed()) {
                    finish()
                }
            } else {
                finish()
            }
        } catch (e: Exception) {
            finish()
        }
    }

    /**
     * Opens no profile here: the user's dataObject goes back as a string extra under
     * Util.userObject, and the caller that started this activity for a result must parse it.
     */
    fun startProfileFragment(user: User) {
        val intent = Intent()
        intent.putExtra(Util.userObject, user.dataObject.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)

        val searchItem = menu.findItem(R.id.action_search)
        val searchView = MenuItemCompat.getActionView(searchItem) as SearchView
        // A maximum width of Integer.MAX_VALUE lets the expanded search view span the whole
        // toolbar.
        searchView.maxWidth = Integer.MAX_VALUE
        searchView.queryHint = resources.getString(R.string.search_for_verdict_users)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Picks a mode by query length: an empty query brings back the suggestions, 1 or 2
            // characters hide the list and show the three-letter prompt, and 3 or more search. For
            // example "ab" shows the prompt and "abc" calls searchForUsers, and each later
            // keystroke starts a new search.
            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.length == 0) {
                    binding.findFriendsList.adapter = adapter
                    binding.findFriendsList.visibility = View.VISIBLE
                    if (listOfSuggestedUser.size == 0) {
                        binding.emptyElement.visibility = View.VISIBLE
                        binding.emptyElement.text = resources.getString(R.string.no_suggested_users)
                    } else binding.emptyElement.visibility = View.GONE
                } else if (newText.length < 3) {
                    binding.findFriendsList.visibility = View.GONE
                    binding.emptyElement.visibility = View.VISIBLE
                    binding.emptyElement.text =
                        resources.getString(R.string.type_three_letters)
                } else {
                    searchForUsers(newText)
                }
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves a submit to SearchView's own handling, since the search
                // already runs as the text changes.
                return false
            }
        })

        // Returning false lets SearchView still do its default close work after the suggestions
        // are restored.
        searchView.setOnCloseListener {
            binding.findFriendsList.visibility = View.VISIBLE
            binding.findFriendsList.adapter = adapter
            if (listOfSuggestedUser.size == 0) binding.emptyElement.visibility =
                View.VISIBLE
            false
        }
        return true
    }

    /**
     * Tapping a TextView in a row follows that user; tapping any other view selects the user and
     * returns them to the caller.
     */
    fun onAdapterClick(view: View, position: Int, listOfUsers: List<User>) {
        if (view is TextView) {
            DataManager.getInstance()!!.addUserToFollowing(listOfUsers[position])
        } else {
            startProfileFragment(listOfUsers[position])
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from the background counts as another view.
        sendAnalyticsViewFriends()
    }

    /**
     * The new empty list is assigned before the request goes out, so the callback fills only this
     * query's list; pending search calls are cancelled through DataManager first.
     */
    fun searchForUsers(query: String) {
        listOfSearchedUsers = ArrayList()
        DataManager.getInstance()!!.cancelSearchNetworkCalls()
        DataManager.getInstance()!!.searchUsers(query, object : DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                try {
                    // If the response has no users array or an entry is malformed, the
                    // JSONException ends the loop and the users parsed before it are still shown.
                    val userArray = response!!.getJSONArray("users")
                    for (i in 0 until userArray.length()) {
                        val user = userArray.getJSONObject(i)
                        val addedUser = User(user)
                        listOfSearchedUsers.add(addedUser)
                    }
                } catch (e: JSONException) {
                }

                // An answer with zero users keeps the list area but shows the no-match message
                // instead.
                if (listOfSearchedUsers.size != 0) binding.emptyElement.visibility = View.GONE else {
                    binding.emptyElement.visibility = View.VISIBLE
                    binding.emptyElement.text =
                        resources.getString(R.string.no_suggested_users_with_search_string)
                }
                // The rows' taps read the list they show, not the field that the next search
                // replaces before its answer comes.
                val shownUsers = listOfSearchedUsers
                // A new adapter per answer binds the rows to this query's results, using the
                // application context.
                searchAdapter = SuggestFollowersAdapter(
                    applicationContext, shownUsers,
                    object : FollowButtonClickListener {
                        override fun onFollowClick(view: View, position: Int) {
                            followUser(shownUsers[position])
                        }

                        override fun onUnfollowClick(view: View, position: Int) {
                            unFollowUser(shownUsers[position])
                        }

                        override fun onItemClick(view: View, position: Int) {
                            sendAnalyticsSearchFriends(shownUsers[position])
                            startProfileFragment(
                                shownUsers[position]
                            )
                        }
                    }
                )
                binding.findFriendsList.adapter = searchAdapter
                binding.findFriendsList.visibility = View.VISIBLE
            }

            override fun onFailure(response: String) {

            }
        })
    }

    fun getSuggestedUsers() {
        listOfSuggestedUser.clear()
        // Each user's ID is compared with the signed-in user's ID, so a response of 5 users that
        // includes the signed-in user gives 4 rows.
        DataManager.getInstance()!!.getSuggestedUsers(object : DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                try {
                    val userArray = response!!.getJSONArray("users")
                    for (i in 0 until userArray.length()) {
                        val user = userArray.getJSONObject(i)
                        val addedUser = User(user)
                        // The signed-in user is not suggested to themselves
                        if (addedUser.userID() != DataManager.getInstance()!!.signedInUser!!.userID())
                            listOfSuggestedUser.add(addedUser)
                    }

                    // This only hides the empty view; when no suggestions remain, its visibility
                    // is left as it was.
                    if (listOfSuggestedUser.size != 0) binding.emptyElement.visibility = View.GONE
                    // The adapter already holds listOfSuggestedUser, so notifying it is enough to
                    // show the new rows.
                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                }

            }

            override fun onFailure(response: String) {

            }
        })
    }

    /**
     * Hands the follow to DataManager and drops any exception; the adapters are not notified here.
     */
    fun followUser(user: User) {
        try {
            DataManager.getInstance()!!.addUserToFollowing(user)
        } catch (e: Exception) {
        }
    }

    /**
     * Hands the unfollow to DataManager and drops any exception, like followUser.
     */
    fun unFollowUser(user: User) {
        try {
            DataManager.getInstance()!!.unFollowUser(user)
        } catch (e: Exception) {
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up or close icon calls the base back handling directly, skipping the fragment check
        // in onBackPressed above.
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun sendAnalyticsViewFriends() {
        val params = Bundle()
        AnalyticsManager(this).logEvent(AnalyticsEvents.viewSuggestUser)
    }

    fun sendAnalyticsSearchFriends(user: User) {
        val params = Bundle()
        params.putString("userID", user.userID())
        AnalyticsManager(this).logEvent(AnalyticsEvents.interactSearchUser)
    }

    /**
     * Callers pass one of these codes when they start this activity for a result, and each code
     * gets the selected user back in the same extra.
     */
    companion object {
        /** Request code for finding friends.  */
        const val REQUEST_CODE = 1020

        /** Request code for finding friends for challenges.  */
        const val REQUEST_CODE_FOR_CHALLENGES = 1021

        private const val TAG = "FindFriendsActivity"
    }
}
