/*
 * Shows a paged global leaderboard for one event, filling a sparse map of users keyed by their
 * leaderboard index as pages arrive from DataManager. The first time the fragment becomes visible
 * with an empty map, it fetches offset 0, records the signed-in user's rank and index, switches
 * between the list and the empty layout, and builds the adapter over the shared map. Each time
 * scrolling comes to rest, more pages are fetched around the visible rows and the adapter is
 * redrawn. The floating button scrolls to the signed-in user's row and loads the pages around it,
 * onResume reattaches the adapter and scroll handling, and the sponsor hooks fill the banner area
 * of the binding.
 */
package com.obratia.verdict.leaderboard

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.databinding.FragmentLeaderboardBinding
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.DividerItemDecoration
import com.obratia.verdict.helper.JSONParser
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.helper.TooltipDialog
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.EventSponsor
import com.obratia.verdict.models.Sponsor
import com.obratia.verdict.models.User
import org.json.JSONObject

class GlobalLeaderboardFragment : LeaderboardFragment() {

    lateinit var leaderboardView : RecyclerView
    lateinit var emptyLayout : RelativeLayout
    private var emptyTextView: TextView? = null
    lateinit var leaderboardActionButton: FloatingActionButton
    /**
     * Stays null until the first page arrives; loadAdditionalUsers asserts it non-null, and
     * reloadLeaderboardView attaches whatever it holds.
     */
    private var leaderboardApater : RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    private var signedInUser: User? = null
    /**
     * Rank shown in userRankTextView; a value of 0, which optInt also returns when the response
     * lacks the key, keeps the floating button hidden.
     */
    internal var userPosition: Int = 0
    /**
     * Adapter position of the signed-in user's row, used as the scroll target and to decide
     * whether that row is off screen.
     */
    internal var userIndex: Int = 0
    lateinit var linearLayoutManager : LinearLayoutManager
    lateinit var userRankTextView: TextView
    private val TAG = "GlobalLeaderboard"
    /**
     * Read from the arguments on each access and falls back to an empty string when the key is
     * missing; newInstance writes both keys.
     */
    private val eventID: String
        get() = arguments?.getString("eventID") ?: ""
    private val eventType: String
        get() = arguments?.getString("eventType") ?: ""
    /**
     * Shared with the adapter, so rows fetched later appear after notifyDataSetChanged; a later
     * response carrying the same userIndex replaces the earlier user.
     */
    private val mUserMap = HashMap<Int, User>()
    lateinit var binding: FragmentLeaderboardBinding

    fun setToolbar() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Send Analytics
        sendViewAnalytics()
        binding = FragmentLeaderboardBinding.inflate(inflater, container, false)
        val view: View = binding.getRoot()
        return view
    }

    /**
     * Looks up the views that the callbacks and scroll listeners use, and starts with the floating
     * button hidden; the signed-in user read at the end is asserted non-null when the adapter is
     * built, so it has to be set before the first page arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        leaderboardView = view.findViewById(R.id.leaderboardView)
        emptyTextView = view.findViewById<View>(R.id.emptyElement) as TextView
        emptyLayout = view.findViewById(R.id.empty_layout)
        leaderboardActionButton = view.findViewById(R.id.floatingButton)
        userRankTextView = view.findViewById(R.id.userRank)


        // Jumps straight to the user's row, then fetches the page ending there and the page
        // starting there so the rows around it fill in.
        leaderboardActionButton.setOnClickListener { view ->
            leaderboardView.scrollToPosition(userIndex)
            loadSignedinUserCells(userIndex)
        }
        hideFloatingAction()


        // Get Signedin User
        signedInUser = DataManager.instance!!.signedInUser
    }

    fun initalizeLeaderboardView() {
        // Get leaderboard
        DataManager.instance!!.getGlobalLeaderboard(eventID, 0, object: DataManager.OffsetResponseCallBack{
            // Each parsed row is stored under its own "userIndex" field (0 when absent), not under
            // its array position, so the map can hold rows far from the start.
            override fun onSuccess(response: JSONObject, offset: Int) {
                sendInteractAnalytics()
                val array = JSONParser.toJSONArray(response, "leaderboard")
                val totalLeaderboardCount = response.optInt("totalCount")
                userPosition = response.optInt("userPosition")
                userIndex = response.optInt("userIndex")
                userRankTextView.setText(userPosition.toString())
                // The "leaderboard" array is asserted non-null, so a response without it throws
                // inside this callback.
                for (i in 0 until array!!.length()) {
                    val user = JSONParser.toUserObject(array, i)
                    val userIndex = (array.get(i) as JSONObject).optInt("userIndex", 0)
                    // Add to user map
                    if (user != null) {
                        mUserMap.containsKey(userIndex)
                        mUserMap[userIndex] = user
                    }
                }

                if (mUserMap.size == 0) {
                    leaderboardView.visibility = View.GONE
                    emptyTextView!!.visibility = View.VISIBLE
                    emptyLayout.visibility = View.VISIBLE
                } else {
                    leaderboardView.visibility = View.VISIBLE
                    emptyLayout.visibility = View.GONE
                    emptyTextView!!.visibility = View.GONE
                    // The total count is passed to the adapter along with a map that may still
                    // hold only the first page.
                    initializeLeaderboardAdapter(totalLeaderboardCount)
                }
                checkSponsor(response)
            }

            // On failure the map stays empty, so the next time setUserVisibleHint reports the
            // fragment visible, offset 0 is requested again.
            override fun onFailure(response: String) {

            }
        })
    }

    fun initializeLeaderboardAdapter(totalLeaderboardCount: Int) {
        leaderboardApater = LeaderboardAdapter(requireActivity(), mUserMap!!, eventType!!, signedInUser!!, totalLeaderboardCount, object : LeaderboardClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Rows not fetched yet have no map entry, so clicks on them do nothing.
                val user = mUserMap.get(position) ?: return
                loadFightFragment(user)
            }

            override fun onProfileClick(view: View, user: User) {
                (activity as MainActivity).displayProfileFragment(user)
            }

            override fun onPlacementBadgeClick(view: View, placement: Int) {
                displayPlacementTooltip(view, placement)
            }
        })
        leaderboardView!!.adapter = leaderboardApater
        linearLayoutManager = LinearLayoutManager(activity)
        leaderboardView!!.layoutManager = linearLayoutManager
        leaderboardView!!.addItemDecoration(DividerItemDecoration(requireActivity() as Context, DividerItemDecoration.VERTICAL_LIST))
        // Clearing first leaves exactly one scroll listener on the list.
        leaderboardView!!.clearOnScrollListeners()
        leaderboardView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Hide floating button
                hideFloatingAction()

                // Idle event. Scroll stopped
                if (newState == 0) {
                    val firstVisibleItem = linearLayoutManager!!.findFirstCompletelyVisibleItemPosition()
                    val lastVisibleItem = linearLayoutManager!!.findLastCompletelyVisibleItemPosition()

                    // Example: with the first fully visible row at 25, pages at offsets 16 and 25
                    // are requested; with it at 10 or less, offsets 0 and 9 are requested.
                    if (firstVisibleItem <= LAST_VISIBLE_INDEX) {
                        loadAdditionalUsers(0)
                        loadAdditionalUsers(9)
                    } else {
                        loadAdditionalUsers(firstVisibleItem - 9)
                        loadAdditionalUsers(firstVisibleItem)
                    }

                    // Show floating button if the signed in user is ranked and outside the visible range
                    if ((firstVisibleItem > userIndex || lastVisibleItem < userIndex) && userPosition > 0) {
                        showFloatingAction()
                    }

                }
            }
        })

        // Before any scrolling, rows 0 to 10 are taken as visible; for example userIndex 15 with
        // userPosition 16 shows the button at once.
        if ((STARTING_VISIBLE_INDEX > userIndex || LAST_VISIBLE_INDEX < userIndex) && userPosition > 0) {
            showFloatingAction()
        }
    }

    fun loadFightFragment(user: User) {
        // Navigates to the fight pager with the current event and the tapped user's ID.
        val bundle : Bundle = bundleOf("eventID" to eventID, "userID" to user!!.userID())
        findNavController().navigate(R.id.fightPagerFragment, bundle)
    }

    /**
     * The parameter is passed to getGlobalLeaderboard as the offset; callers pass values such as
     * 0, 9, or the first visible row minus 9.
     */
    fun loadAdditionalUsers(firstVisibleItem: Int) {
        DataManager.instance!!.getGlobalLeaderboard(eventID, firstVisibleItem, object: DataManager.OffsetResponseCallBack{
            override fun onSuccess(response: JSONObject, offset: Int) {
                sendInteractAnalytics()
                val array = JSONParser.toJSONArray(response, "leaderboard")
                for (i in 0 until array!!.length()) {
                    val user = JSONParser.toUserObject(array, i)
                    val userIndex = (array.get(i) as JSONObject).optInt("userIndex", 0)

                    // Add to user map
                    if (user != null) {
                        mUserMap.containsKey(userIndex)
                        mUserMap[userIndex] = user
                    }
                }

                // Same visibility switch as for the first page; since this path only adds to the
                // map, the list branch is taken once any page has held a row.
                if (mUserMap.size == 0) {
                    leaderboardView.visibility = View.GONE
                    emptyTextView!!.visibility = View.VISIBLE
                    emptyLayout.visibility = View.VISIBLE
                } else {
                    leaderboardView.visibility = View.VISIBLE
                    emptyLayout.visibility = View.GONE
                    emptyTextView!!.visibility = View.GONE

                    // The whole list is redrawn because the changed indices are not tracked.
                    leaderboardApater!!.notifyDataSetChanged()
                }
            }

            override fun onFailure(response: String) {

            }
        })
    }

    private fun sendInteractAnalytics() {
        // Send analytics
        val params = JSONObject()
        params.put("eventID", eventID)
        // A new AnalyticsManager is built per call, and each successful page load, the first
        // included, logs an interaction event.
        AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.interactLeaderboardGlobal, params);
    }

    private fun sendViewAnalytics() {
        // Send analytics
        val params = JSONObject()
        params.put("eventID", eventID)
        AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.viewLeaderboardGlobal, params);
    }

    private fun hideFloatingAction() {
        leaderboardActionButton.visibility = View.GONE
        userRankTextView.visibility = View.GONE
    }

    private fun showFloatingAction() {
        leaderboardActionButton.visibility = View.VISIBLE
        userRankTextView.visibility = View.VISIBLE
    }

    /**
     * Example: index 4 requests offsets 0 and 4, the lower one clamped at 0; index 50 requests
     * offsets 41 and 50.
     */
    fun loadSignedinUserCells(index: Int) {
        try {
            val positionFirstItem = linearLayoutManager!!.findFirstCompletelyVisibleItemPosition()
            loadAdditionalUsers(maxOf(0, index - 9))
            loadAdditionalUsers(index)
            showFloatingAction()
        } catch (e: Exception) {

        }
    }

    fun displayPlacementTooltip(view: View, placement: Int) {
        // Placements 10, 25, 40, 60 and 100 each have their own tooltip layout; every other value
        // gets the special-event layout.
        val layoutResourceId = when (placement) {
            10 -> R.layout.tooltip_placement_10
            25 -> R.layout.tooltip_placement_25
            40 -> R.layout.tooltip_placement_40
            60 -> R.layout.tooltip_placement_60
            100 -> R.layout.tooltip_placement_100
            else -> R.layout.tooltip_placement_special_event
        }

        TooltipDialog(requireContext()).setLayoutResourceId(layoutResourceId)
                .setBackgroundColor(resources.getColor(R.color.white))
                .setLocationByAttachedView(view)
                .setGravity(2)
                .setTouchOutsideDismiss(true)
                .setMarginLeftAndRight(275, 275)
                .setOutsideColor(ContextCompat.getColor(requireContext(), R.color.background_color_black))
                .show()

    }

    /**
     * The first page is requested only when the fragment becomes visible while the map is empty,
     * so later visits reuse the rows already loaded.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Only initialize and load leaderboard view if leaderboard is being visited.
        if (isVisibleToUser && mUserMap.size == 0) {
            initalizeLeaderboardView()
        } else if (mUserMap.size > 0) {
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-attach adapter, layout manager and scroll handling whenever the fragment resumes
        reloadLeaderboardView()
    }

    /**
     * Before the first page arrives, the adapter is still null and nothing is shown, but the rank
     * text and scroll listener are still set.
     */
    private fun reloadLeaderboardView() {
        userRankTextView.setText(userPosition.toString())
        leaderboardView!!.adapter = leaderboardApater
        linearLayoutManager = LinearLayoutManager(activity)
        leaderboardView!!.setLayoutManager(linearLayoutManager)
        leaderboardView!!.addItemDecoration(DividerItemDecoration(requireActivity() as Context, DividerItemDecoration.VERTICAL_LIST))
        leaderboardView!!.clearOnScrollListeners()
        // This listener replaces the one from initializeLeaderboardAdapter and requests one page
        // per stop: offset 0 when the first visible row is 10 or less, otherwise that row itself,
        // for example offset 25 for row 25.
        leaderboardView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Hide floating button
                hideFloatingAction()

                // Idle event. Scroll stopped
                if (newState == 0) {
                    val firstVisibleItem = linearLayoutManager!!.findFirstCompletelyVisibleItemPosition()
                    val lastVisibleItem = linearLayoutManager!!.findLastCompletelyVisibleItemPosition()
                    if (firstVisibleItem <= 10) {
                        loadAdditionalUsers(0)
                    } else {
                        loadAdditionalUsers(firstVisibleItem)
                    }

                    // Show floating button if the signed in user is ranked and outside the visible range
                    if ((firstVisibleItem > userIndex || lastVisibleItem < userIndex) && userPosition > 0) {
                        showFloatingAction()
                    }
                }
            }
        })

        if ((STARTING_VISIBLE_INDEX > userIndex || LAST_VISIBLE_INDEX < userIndex) && userPosition > 0) {
            showFloatingAction()
        }
    }

    companion object {
        private val STARTING_VISIBLE_INDEX  = 0
        private val LAST_VISIBLE_INDEX = 10

        /**
         * The argument keys match the ones the eventID and eventType getters read.
         */
        fun newInstance(leaderboardEventID: String, leaderboardEventType: String): GlobalLeaderboardFragment {
            return GlobalLeaderboardFragment().apply {
                arguments = bundleOf("eventID" to leaderboardEventID, "eventType" to leaderboardEventType)
            }
        }
    }


    override fun displayGoogleAdMob() {
        (requireActivity() as MainActivity).loadAdMob(binding.adBannerLayout, "ca-app-pub-0000000000000000/0000000000")
    }

    /**
     * Any exception while showing the sponsor is logged under TAG instead of propagating.
     */
    override fun displayGlobalSponsor(sponsor: EventSponsor) {
        try {
            binding.adBannerLayout.visibility = View.VISIBLE

            // Record Global Leaderboard Sponsor View
            AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.viewLeaderboardSponsor, analytics());

            // Display sponsor
            displaySponsorImage(binding.adBanner, sponsor.imageURL(), sponsor.clickURL(), "global_leaderboard_sponsor");
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
        }
    }

    /**
     * Builds the eventID payload sent with the sponsor view event.
     */
    private fun analytics(): JSONObject {
        val params = JSONObject()
        params.put("eventID", eventID)
        return params
    }

    override fun displayLeaderboardSponsor(sponsor: Sponsor) {
        // The leaderboard-level sponsor is published on RxBus for its subscribers rather than
        // drawn in this fragment.
        RxBus.publish(RxEvent.LeaderboardSponsor(sponsor))
    }
}
