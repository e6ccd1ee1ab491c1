/*
 * Shows the signed-in user's friends ranking for one event as a list that is filled in pages from
 * DataManager. The first fetch runs when the fragment becomes visible while nothing is loaded. It
 * records the user's rank and row index, builds the adapter and attaches a scroll listener. Each
 * idle scroll requests pages around the first fully visible row and merges them into mUserMap,
 * keyed by leaderboard index. A floating button and rank label appear while the user's row is off
 * screen, and a tap jumps back to that row.
 */
package com.obratia.verdict.leaderboard

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.databinding.FragmentLeaderboardBinding
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.DividerItemDecoration
import com.obratia.verdict.helper.JSONParser
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxNavigation
import com.obratia.verdict.helper.TooltipDialog
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.EventSponsor
import com.obratia.verdict.models.User

import org.json.JSONObject

class FriendsLeaderboardFragment: BaseFragment() {

    lateinit var binding: FragmentLeaderboardBinding
    /**
     * Stays null until initializeLeaderboardAdapter creates it, and loadAdditionalUsers
     * dereferences it when a page arrives.
     */
    private var leaderboardApater: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    /**
     * Assigned only in initializeLeaderboardAdapter, so reading it earlier throws.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    private var signedInUser: User? = null
    private val TAG = "FriendsLeaderboard"

    /**
     * Zero-based row of the signed-in user, set from the first response and used for scrolling and
     * off-screen checks; userPosition below is the rank shown in userRank.
     */
    internal var userIndex = 0
    internal var userPosition = 0
    /**
     * Sparse store keyed by each entry's leaderboard index, so a page fetched twice overwrites the
     * same keys instead of adding rows; this instance is given to LeaderboardAdapter, and inserts
     * are followed by notifyDataSetChanged.
     */
    private val mUserMap = HashMap<Int, User>()

    companion object {
        // Rows 0 to 10 count as the initial screen, both for the first floating-button check and
        // for deciding whether idle-scroll fetches start at the top.
        private val STARTING_VISIBLE_INDEX = 0
        private val LAST_VISIBLE_INDEX = 10
        // Values go into fragment arguments so they survive recreation; eventID is read back
        // through the property below.
        fun newInstance(leaderboardEventID: String, leaderboardEventType: String): FriendsLeaderboardFragment {
            return FriendsLeaderboardFragment().apply {
                arguments = bundleOf("eventID" to leaderboardEventID, "eventType" to leaderboardEventType)
            }
        }
    }

    /**
     * Falls back to an empty string when arguments are missing.
     */
    private val eventID: String
        get() = arguments?.getString("eventID") ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.sendViewAnalytics()

        binding = FragmentLeaderboardBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.findFriendsButton.setOnClickListener {
            // Blocks further taps from publishing more navigation events.
            binding.findFriendsButton.isClickable = false
            RxBus.publish(RxNavigation.Navigate(R.id.findFriendsFragment, null))
        }

        binding.floatingButton.setOnClickListener {
            // The list jumps to the user's row, then the rows around the user's row
            // are fetched.
            binding.leaderboardView.scrollToPosition(userIndex)
            this.loadSignedinUserCells(userIndex)
        }

        // initializeLeaderboardAdapter later unwraps this with !!, so it must be set before the
        // first response arrives.
        signedInUser = DataManager.getInstance()!!.signedInUser
        // Stays hidden until the first response tells where the user's row is.
        hideFloatingAction()
    }

    fun loadFightFragment(user: User) {
        val bundle = bundleOf(
            "eventID" to eventID,
            "userID" to user.userID())
        this.findNavController().navigate(R.id.fightPagerFragment, bundle)
    }

    fun initalizeLeaderboardView() {
        // Offset 0 fetches the top page; this is the only call that sets userPosition, userIndex
        // and the total count.
        DataManager.getInstance()!!.getFriendsLeaderboard(eventID, 0, object: DataManager.FriendsLeaderboardResponseCallback {
            override fun onSuccess(response: JSONObject, page: Int) {
                sendInteractAnalytics()
                val users = JSONParser.toJSONArray(response, "leaderboard")
                val totalCount = response.optInt("totalCount")
                userPosition = response.optInt("userPosition")
                userIndex = response.optInt("userIndex")
                binding.userRank.text = userPosition.toString()

                // Entries whose user object cannot be parsed are skipped, and an entry without its
                // own userIndex lands on key 0.
                for (i in 0 until users!!.length()) {
                    val user = JSONParser.toUserObject(users, i)
                    val userJSONObject = users.get(i) as JSONObject
                    // This local shadows the field; it is the entry's row, not the signed-in
                    // user's.
                    val userIndex = userJSONObject.optInt("userIndex", 0)
                    if (user != null) {
                        if(mUserMap.containsKey(userIndex)) {
                        }
                        mUserMap.set(userIndex, user)
                    }
                }

                // An empty map after the first page shows the empty layout and creates no adapter.
                if (mUserMap.size == 0) {
                    binding.leaderboardView.visibility = View.GONE
                    binding.emptyElement.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.VISIBLE
                } else {
                    binding.leaderboardView.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE
                    binding.emptyElement.visibility = View.GONE
                    initializeLeaderboardAdapter(totalCount)
                }
                // Runs on every successful first load, including an empty one.
                checkSponsor(response)
            }

            override fun onFailure(response: String) {
            }
        })
    }

    fun initializeLeaderboardAdapter(totalFriendLeaderboardCount: Int) {
        val leaderboardClickListener = object : LeaderboardClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The row position is used directly as the map key, so a tap on a row whose page
                // is not loaded yet does nothing.
                val user = mUserMap[position] ?: return

                loadFightFragment(user)
            }

            override fun onProfileClick(view: View, user: User) {
                (activity as MainActivity).displayProfileFragment(user)
            }

            override fun onPlacementBadgeClick(view: View, placement: Int) {
                displayPlacementTooltip(view, placement)
            }
        }

        leaderboardApater = LeaderboardAdapter(requireActivity(), mUserMap, eventID, signedInUser!!, totalFriendLeaderboardCount, leaderboardClickListener)
        binding.leaderboardView.adapter = leaderboardApater
        linearLayoutManager = LinearLayoutManager(activity)
        binding.leaderboardView.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL_LIST)
        binding.leaderboardView.addItemDecoration(dividerItemDecoration)
        binding.leaderboardView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides on every scroll state change; the button returns only at idle and only
                // when the user's row is off screen.
                this@FriendsLeaderboardFragment.hideFloatingAction()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val positionFirstItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    val positionLastItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()

                    // Example: first fully visible row 4 fetches from 0 and 9; row 40 fetches from
                    // 31, 40 and 49. When no row is fully visible the position is
                    // RecyclerView.NO_POSITION (-1), which takes this first branch.
                    if (positionFirstItem <= LAST_VISIBLE_INDEX) {
                        loadAdditionalUsers(0)
                        loadAdditionalUsers(9)
                    }
                    else {
                        loadAdditionalUsers(positionFirstItem - 9)
                        loadAdditionalUsers(positionFirstItem)
                        loadAdditionalUsers(positionFirstItem + 9)
                    }

                    // Example: rows 30 to 38 visible and userIndex 12 gives 30 > 12, so the button
                    // shows.
                    if(positionFirstItem > userIndex || positionLastItem < userIndex) { //only show floating button if user is off current screen
                        showFloatingAction()
                    }
                }
            }
        })
        // Before any scroll the layout positions are not read, so the fixed window 0 to 10 stands
        // in for the screen. userPosition > 0 requires a rank from the server. Example: userIndex
        // 15 with rank 16 shows the button.
        if((STARTING_VISIBLE_INDEX > userIndex || LAST_VISIBLE_INDEX < userIndex) && (userPosition > 0)) { //only show floating button if user is off current screen
            showFloatingAction()
        }
    }

    fun loadAdditionalUsers(firstVisibleItem: Int) {
        // The given row is passed to DataManager as the request's starting point. Results merge
        // into the same map, so overlapping requests are harmless.
        DataManager.getInstance()!!.getFriendsLeaderboard(eventID, firstVisibleItem, object: DataManager.FriendsLeaderboardResponseCallback {
            override fun onSuccess(response: JSONObject, page: Int) {
                val users = JSONParser.toJSONArray(response, "leaderboard")
                for (i in 0 until users!!.length()) {
                    val user = JSONParser.toUserObject(users, i)
                    val userJSONObject = users.get(i) as JSONObject
                    val userIndex = userJSONObject.optInt("userIndex", 0)
                    if (user != null) {
                        if(mUserMap.containsKey(userIndex)) {
                        }
                        mUserMap.set(userIndex, user)
                    }
                }

                if (mUserMap.size == 0) {
                    binding.leaderboardView.visibility = View.GONE
                    binding.emptyElement.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.VISIBLE
                } else {
                    binding.leaderboardView.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE
                    binding.emptyElement.visibility = View.GONE
                    // Rebinds every row, not just the new page.
                    leaderboardApater!!.notifyDataSetChanged()
                }
            }

            override fun onFailure(response: String) {
            }
        })
    }

    private fun hideFloatingAction() {
        binding.userRank.visibility = View.GONE

        binding.floatingButton.hide()
    }

    private fun showFloatingAction() {
        binding.userRank.visibility = View.VISIBLE

        binding.floatingButton.show()
    }

    private fun sendInteractAnalytics() {
        // Sends an empty username when DataManager has no instance.
        val username = if (DataManager.getInstance() != null ) DataManager.getInstance()!!.signedInUsername else ""
        val params = JSONObject()
        params.put("userName", username)
        params.put("eventID", eventID)
        val mAnalyticsManager = AnalyticsManager(requireContext())
        mAnalyticsManager.logEvent("interact_leaderboard_friends", params)
    }

    private fun sendViewAnalytics() {
        val username = if (DataManager.getInstance() != null ) DataManager.getInstance()!!.signedInUsername else ""
        val params = JSONObject()
        params.put("userName", username)
        params.put("eventID", eventID)
        val mAnalyticsManager = AnalyticsManager(requireContext())
        mAnalyticsManager.logEvent("view_leaderboard_friends", params)
    }

    fun setToolbar() {

    }

    /**
     * Example: index 5 requests from max(0, -4) = 0 and from 5, so the page before the user's row
     * and the page at it are fetched.
     */
    fun loadSignedinUserCells(index: Int) {
        try {
            val positionFirstItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            loadAdditionalUsers(maxOf(0, index - 9))
            loadAdditionalUsers(index)

            // Shown right after the requests are sent, before their responses arrive.
            showFloatingAction()
        }
        catch (e : Exception){

        }
    }

    fun displayPlacementTooltip(view: View, placement: Int) {
        // Only the five listed placements have their own layouts; any other value falls back to
        // the special event tooltip.
        val layoutId = when(placement) {
            10 -> R.layout.tooltip_placement_10
            25 -> R.layout.tooltip_placement_25
            40 -> R.layout.tooltip_placement_40
            60 -> R.layout.tooltip_placement_60
            100 -> R.layout.tooltip_placement_100
            else -> R.layout.tooltip_placement_special_event
        }

        TooltipDialog(requireContext()).setLayoutResourceId(layoutId)
            .setBackgroundColor(resources.getColor(R.color.white))
            .setLocationByAttachedView(view)
            .setGravity(2)
            .setTouchOutsideDismiss(true)
            .setMarginLeftAndRight(275,275)
            .setOutsideColor(ContextCompat.getColor(requireContext(), R.color.background_color_black))
            .show()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Loads only on the first visible call with an empty map; later visibility changes do not
        // refetch once data exists, but an empty result is retried on the next visibility.
        if (isVisibleToUser && mUserMap.size == 0) {
            initalizeLeaderboardView()
        }
    }

    /**
     * Loads a banner ad into the same layout used for sponsor images.
     */
    override fun displayGoogleAdMob() {
        (requireActivity() as MainActivity).loadAdMob(binding.adBannerLayout, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
    }

    /**
     * Makes the banner area visible and hands the sponsor image and click target to the
     * BaseFragment helper under a fixed tracking label.
     */
    override fun displayGlobalSponsor(sponsor: EventSponsor) {
        try {
            binding.adBannerLayout.visibility = View.VISIBLE
            displaySponsorImage(
                binding.adBanner,
                sponsor.imageURL(),
                sponsor.clickURL(),
                "friends_leaderboard_sponsorship"
            )
        }
        catch (e: Exception) {
            // Failures are only logged, so the fragment keeps running without the banner.
            Log.e(TAG, e.message.toString())
        }
    }
}
