/*
 * Shows a list of events for one user, grouped under Live, Upcoming and Past headers, and fetched
 * page by page from DataManager. Each resume calls the no-argument loadEvents, which clears all
 * state, decodes the first page into BFFEvent objects and then chains one request for the
 * following page, keyed by the last event's ID. Scrolling near the bottom requests a further page
 * the same way. Every page passes through eventNotAlreadyAdded and then sortEvents, which rebuilds
 * allGroupEventItem and notifies the adapter. Failed requests go to handleNetworkFailure, and
 * tapping an event publishes a navigation request on RxBus.
 */
package com.obratia.verdict.events

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.obratia.verdict.EventStatus
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.databinding.FragmentEventsBinding
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.BundleKeys
import com.obratia.verdict.helper.EventClickListener
import com.obratia.verdict.helper.OnBackPressListener
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxNavigation
import com.obratia.verdict.helper.Util
import com.obratia.verdict.helper.displayPlacementTooltip
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.modals.PlacementDialog
import com.obratia.verdict.models.BFFEvent
import com.obratia.verdict.models.BFFUser
import com.obratia.verdict.models.EventSponsor
import com.obratia.verdict.models.User
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EventsFragment : BaseFragment(), OnBackPressListener {
    /**
     * Assigned in onCreateView, so any method that touches it must run after the view is created.
     */
    lateinit var binding: FragmentEventsBinding

    private var eventAdapter: GroupEventAdapter? = null

    private var mAdapter: ExpandableListAdapter? = null

    private var mUser: User? = null
    internal var pDialog: ProgressDialog? = null

    /**
     * Scratch values for the infinite-scroll check in onViewCreated; loading gates whether that
     * check may start a page request.
     */
    private var pastVisiblesItems = 0
    private var totalItemCount = 0
    private var visibleItemCount = 0
    private var loading = true

    private val TAG = "EventsFragment"
    /**
     * Navigation arguments; only userID is read, in onCreateView.
     */
    val args: EventsFragmentArgs by navArgs()

    /**
     * Empty until onCreateView copies the argument, and replaced by the signed-in user's ID in
     * onViewCreated when the argument is empty.
     */
    private var userID: String = ""

    /**
     * Grouped rows (headers plus event rows) handed to GroupEventAdapter; sortEvents rebuilds this
     * list from allEvents after each page.
     */
    internal var allGroupEventItem: ArrayList<GroupEventItem> = arrayListOf()
    internal var allEvents = arrayListOf<BFFEvent>()
    /**
     * Event IDs already accepted, used to drop duplicates that come back in overlapping pages;
     * cleared only by a full reload.
     */
    internal var alreadyAddedEvents = HashMap<Int, BFFEvent>()

    /**
     * Builds a PlacementDialog whose arguments carry the placement type, the user's name and the
     * event's short title, and shows it through a new fragment transaction.
     */
    private fun displayPlacementDialog(placement: Int, user: BFFUser, event: BFFEvent) {
        val dialog = PlacementDialog()
        val args = Bundle()
        args.putInt(BundleKeys.placementType, placement)
        args.putString(BundleKeys.username, user.name)
        args.putString(BundleKeys.eventShortTitle, event.eventShortTitle)
        dialog.arguments = args
        val fragmentManager = requireFragmentManager()
        val transaction = fragmentManager.beginTransaction()
        dialog.show(transaction, PlacementDialog.TAG)
    }

    fun setToolbar() {
        binding.toolbar.toolbarTitle.text = "Events"
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE
        enableBackButton(binding.toolbar.leftIcon)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentEventsBinding.inflate(inflater, container, false)
        val view = binding.root

        userID = args.userID

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()

        // An empty navigation argument means the current user's own events, so the ID falls back
        // to the signed-in user; if there is no DataManager instance or no signed-in user, it
        // stays empty.
        if (userID.length == 0) {
            val dataManagerInstance = DataManager.getInstance()
            if (dataManagerInstance != null) {
                val signedInUser: User? = dataManagerInstance.getSignedInUser()
                if (signedInUser != null) {
                    userID = signedInUser.userID()!!
                }
            }
        }


        binding.swipeRefresh.setColorSchemeColors(
            requireActivity().resources.getColor(R.color.default_grey_950)
        )

        // Pull-to-refresh performs the same full reload as onResume, discarding every page loaded
        // so far.
        binding.swipeRefresh.setOnRefreshListener {
            loadEvents()
        }

        // Taps open the event for this screen's userID, and placement badge taps show a tooltip
        // anchored to the tapped view.
        eventAdapter = GroupEventAdapter(requireActivity(), allGroupEventItem, object : EventClickListener {
            override fun onEventClick(event: BFFEvent) {
                displayFightFragment(event, DataManager.getInstance(requireContext()).signedInUser)
            }
            override fun onPlacementBadgeClick(view: View, placement: Int) {
                displayPlacementTooltip(requireContext(), view, placement)
            }
        })

        binding.eventList.adapter = eventAdapter
        val mLayoutManager = LinearLayoutManager(requireContext())
        binding.eventList.layoutManager = mLayoutManager
        val decoration = MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL)
        decoration.setLastItemDecorated(false);
        decoration.setDividerColorResource(requireContext(), R.color.default_grey_200);
        
        binding.eventList.addItemDecoration(decoration)

        // Shown until the first response or failure hides it.
        Util.setProgressBarVisible(binding.progressBar)

        binding.eventList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    try {
                        visibleItemCount = mLayoutManager.getChildCount()
                        totalItemCount = mLayoutManager.getItemCount()
                        // The added 5 makes the request fire about five rows before the end. For
                        // example, with 6 rows on screen, 20 items in total and the first visible
                        // row at position 9, the check is 6 + (9 + 5) = 20 ≥ 20, so the next page
                        // is requested.
                        pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition() + 5
                        if (loading) {
                            if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                loading = false                                

                                // The next page is seeded with the ID of the last event in arrival
                                // order. If allEvents is empty, the index throws and the empty
                                // catch below swallows it, so no request is made.
                                loadEvents(allEvents[allEvents.lastIndex].eventID)

                                loading = true
                            }
                        }

                    } catch (ex: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Records a per-event flag named placement_<eventID> in the login preferences file; apply()
     * writes to disk asynchronously.
     */
    private fun updateSeenPlacementDialog(context: Context, event: BFFEvent) {
        val sharedPreferences = context.getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("placement_${event.eventID}", true)
        editor.apply()
    }
    /**
     * Full reload starting at seek 0. Exceptions thrown while starting the request, such as
     * requireActivity on a detached fragment, are swallowed.
     */
    private fun loadEvents() {
        try {

            val dataManagerInstance = DataManager.getInstance(requireActivity())

            dataManagerInstance.getAllEvents(0, userID, object : DataManager.ResponseCallBack {

                override fun onSuccess(response: JSONObject?) {

                    try {

                        val eventsArray: JSONArray = response!!.getJSONArray("events")
                        // All three collections are reset together; if alreadyAddedEvents kept its
                        // entries, every re-fetched event would be rejected as a duplicate.
                        allEvents.clear()
                        allGroupEventItem.clear()
                        alreadyAddedEvents.clear()

                        for (i in 0 until eventsArray.length()) {
                            val event = eventsArray[i] as JSONObject
                            val json = Json {
                                serializersModule = SerializersModule {}
                            }
                            val storedEvent: BFFEvent = json.decodeFromString(event.toString())

                            // eventNotAlreadyAdded also registers the ID, so it must be called
                            // once per event.
                            if (eventNotAlreadyAdded(storedEvent)) {
                                val eventItem = EventItem(storedEvent)
                                allGroupEventItem.add(eventItem)
                                allEvents.add(storedEvent)
                            }
                        }
                        binding.swipeRefresh.isRefreshing = false
                        // A non-empty first page immediately chains a second request from its last
                        // event ID; that request does not chain any further.
                        if (eventsArray.length() > 0) {
                            loadEvents(allEvents[allEvents.lastIndex].eventID)
                        }
                        // Regroups the rows added above into header sections before the adapter is
                        // notified.
                        sortEvents()
                        Util.setProgressBarGone(binding.progressBar)
                        this@EventsFragment.checkSponsor(response)
                    } catch (e: JSONException) {
                        Log.i("Error", e.toString())
                        Util.setProgressBarGone(binding.progressBar)
                        binding.swipeRefresh.isRefreshing = false
                    }
                }

                override fun onFailure(response: String) {
                    handleNetworkFailure(response)
                }
            })
        } catch (ex: Exception) {
        }
    }

    /**
     * Loads a banner ad into adBannerLayout through the host activity, which must be MainActivity
     * or the cast throws.
     */
    override fun displayGoogleAdMob()
    {
        (requireActivity() as MainActivity).loadAdMob(
            binding.adBannerLayout,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        )
    }

    /**
     * Makes the banner area visible and shows the sponsor's image with its click target; any
     * failure is only logged.
     */
    override fun displayGlobalSponsor(sponsor: EventSponsor)
    {
        try {
            binding.adBannerLayout.visibility = View.VISIBLE
            displaySponsorImage(binding.adBanner, sponsor.imageURL(), sponsor.clickURL(), "event_sponsorship")
        }catch (ex: Exception)
        {
            Log.e(TAG, ex.message.toString())
        }
    }

    /**
     * Appends one page after seekEventID without clearing anything. Unlike the full reload, its
     * success path does not stop the swipe-refresh spinner.
     */
    private fun loadEvents(seekEventID: Int) {
        val dataManagerInstance = DataManager.getInstance(requireActivity())
        dataManagerInstance.getAllEvents(seekEventID, userID, object : DataManager.ResponseCallBack {

            override fun onSuccess(response: JSONObject?) {

                try {
                    val eventsArray: JSONArray = response!!.getJSONArray("events")

                    for (i in 0 until eventsArray.length()) {
                        val event = eventsArray[i] as JSONObject
                        val json = Json {
                            serializersModule = SerializersModule {}
                        }
                        val storedEvent: BFFEvent = json.decodeFromString(event.toString())

                        if (eventNotAlreadyAdded(storedEvent)) {
                            val eventItem = EventItem(storedEvent)
                            allGroupEventItem.add(eventItem)
                            allEvents.add(storedEvent)
                        }
                    }
                    sortEvents()
                    Util.setProgressBarGone(binding.progressBar)
                } catch (e: JSONException) {
                    Log.i("Error", e.toString())
                    Util.setProgressBarGone(binding.progressBar)
                    binding.swipeRefresh.isRefreshing = false
                }
            }

            override fun onFailure(response: String) {
                handleNetworkFailure(response)
            }
        })
    }

    /**
     * Splits allEvents into three buckets by comparing eventStatus with EventStatus ordinals,
     * keeping arrival order within each bucket; any status that is neither LIVE nor UPCOMING
     * counts as past. For example, statuses [past, live, upcoming, live] become: Live Events
     * header, events 2 and 4, Upcoming Events header, event 3, Past Events header, event 1.
     */
    private fun sortEvents() {
        val liveEvents = ArrayList<BFFEvent>()
        val upcomingEvents = ArrayList<BFFEvent>()
        val pastEvents = ArrayList<BFFEvent>()

        for (i in allEvents.indices) {
            val event = allEvents[i]
            if (event.eventStatus == EventStatus.LIVE.ordinal) {
                liveEvents.add(event)
            } else if (event.eventStatus == EventStatus.UPCOMING.ordinal) {
                upcomingEvents.add(event)
            } else {
                pastEvents.add(event)
            }
        }

        allGroupEventItem.clear()
        // A header is added only for a non-empty bucket, so an empty result leaves the list with
        // no rows.
        if (liveEvents.size > 0) {
            allGroupEventItem.add(HeaderItem("Live Events"))
            for (event: BFFEvent in liveEvents) {
                val eventItem = EventItem(event)
                allGroupEventItem.add(eventItem)
            }
        }
        if (upcomingEvents.size > 0) {
            allGroupEventItem.add(HeaderItem("Upcoming Events"))
            for (event in upcomingEvents!!) {
                val eventItem = EventItem(event)
                allGroupEventItem.add(eventItem)
            }
        }
        if (pastEvents.size > 0) {
            allGroupEventItem.add(HeaderItem("Past Events"))
            for (event in pastEvents!!) {
                allGroupEventItem.add(EventItem(event))
            }
        }
        if (eventAdapter != null) {
            eventAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The bundle passes the event ID as a string, along with this screen's userID; the user
     * parameter is not read.
     */
    fun displayFightFragment(event: BFFEvent, user: User?) {
        val bundle = bundleOf(
            "eventID" to "${event.eventID}",
            "userID" to userID
        )
        RxBus.publish(RxNavigation.Navigate(R.id.rootNavigation, bundle))
    }

    /**
     * Stops both progress indicators. When the failure text contains "Authentication required", it
     * clears cookies and returns to the splash page. Any exception, such as a detached activity or
     * a failed cast, is swallowed.
     */
    fun handleNetworkFailure(response: String) {
        try {
            Util.setProgressBarGone(binding.progressBar)
            binding.swipeRefresh.isRefreshing = false

            if (response.contains("Authentication required")) {
                (activity as MainActivity).clearCookies()
                (activity as MainActivity).loadSplashPageActivity()
            }

        } catch (ex: Exception) {

        }
    }

    /**
     * Returns true only the first time an event ID is seen and records it; a later event with the
     * same ID returns false, even if its contents differ.
     */
    fun eventNotAlreadyAdded(event: BFFEvent): Boolean {
        if (alreadyAddedEvents.containsKey(event.eventID)) {
            return false
        }

        alreadyAddedEvents[event.eventID] = event
        return true
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(id: String?)
    }

    companion object {
        /**
         * A single shared instance is kept in the companion, so every newInstance call after the
         * first returns the same fragment.
         */
        private var mInstance: EventsFragment? = null

        fun newInstance(): EventsFragment {

            if (mInstance == null) {
                mInstance = EventsFragment()
                val args = Bundle()
                mInstance!!.arguments = args
            }

            return mInstance as EventsFragment
        }
    }

    /**
     * Each time the screen resumes, the toolbar is reset and the list is fully reloaded, so
     * returning to it shows fresh data from the first page.
     */
    override fun onResume() {
        super.onResume()
        setToolbar()
        loadEvents()
    }
}
