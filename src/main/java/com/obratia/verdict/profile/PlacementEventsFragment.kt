/*
 * Lists the events DataManager returns for a user ID and a placement percentage, both read from
 * navigation arguments, under the toolbar title "Top N%". onViewCreated sets those fields first,
 * because the adapter and every request read them, then wires the adapter to the shared events
 * list and starts paging at offset zero. loadEvents appends each page to that list and calls
 * itself for the next page, refreshing the adapter only once paging ends. Tapping a row goes
 * through the onEventClick callback to the fight pager for that event and user.
 */
package com.obratia.verdict.profile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.obratia.verdict.MainActivity
import com.obratia.verdict.databinding.FragmentPlacementEventsBinding
import com.obratia.verdict.events.PlacementEventAdapter
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.Event
import org.json.JSONException
import org.json.JSONObject

class PlacementEventsFragment : BaseFragment() {

    lateinit var binding: FragmentPlacementEventsBinding
    val args: PlacementEventsFragmentArgs by navArgs()
    lateinit var placementEventAdapter: PlacementEventAdapter
    /**
     * Owned by the fragment and handed by reference to the adapter, so rows show up once
     * loadEvents has appended to it and notifyDataSetChanged runs.
     */
    var events = ArrayList<Event>()
    var placementPercent: String = ""
    var userID: String = ""

    fun setToolbar() {
        enableBackButton(binding.toolbar.leftIcon)
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE
        // With placementPercent "10" the title reads "Top 10%".
        binding.toolbar.toolbarTitle.text = "Top $placementPercent%"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlacementEventsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        placementPercent = args.placementPercent
        setToolbar()

        userID = args.userID

        // The adapter gets the same events list and the percentage as an Int, so "25" becomes 25;
        // its clicks come back here and go on to displayFightFragment.
        placementEventAdapter = PlacementEventAdapter(requireContext(), events, placementPercent.toInt(), object: onEventClick{
            override fun onEventClick(event: Event) {
                displayFightFragment(event, userID)
            }
        })

        binding.eventList.adapter = placementEventAdapter
        binding.eventList.layoutManager = LinearLayoutManager(requireContext())

        // The list outlives the view, so clearing it before reloading keeps a recreated view from
        // showing each event twice.
        events.clear()
        loadEvents(0)

        (activity as MainActivity).loadAdMob(binding.adBannerLayout, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
    }

    /**
     * Fetches one page starting at offset, which is the count of events already received. The next
     * request is made from inside the success callback, so pages arrive strictly one after
     * another.
     */
    private fun loadEvents(offset: Int) {
        DataManager.getInstance()!!.getPlacementEvents(offset, userID, placementPercent.toInt(), object :
            DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                try {
                    val jsonEventList = response!!.getJSONArray("events")
                    for (i in 0 until jsonEventList.length()) {
                        val jsonEvent = jsonEventList.getJSONObject(i)
                        val event = Event(jsonEvent)
                        events.add(event)
                    }

                    // A full page of 10 means more events may follow
                    if (jsonEventList.length() == 10) {
                        // Example: pages of 10, 10 and 4 request offsets 0, 10 and 20, then stop
                        // with 24 events.
                        loadEvents(jsonEventList.length() + offset)
                    } else {
                        // One refresh after the last page rather than one per page.
                        placementEventAdapter.notifyDataSetChanged()
                    }

                } catch (e: JSONException) {
                    // A malformed page ends paging here without refreshing the adapter.
                    Log.i("Error", e.toString())
                }
            }

            override fun onFailure(response: String) {
                Log.i("Error", response)
                // Shows whatever pages arrived before the failure.
                placementEventAdapter.notifyDataSetChanged()
            }
        })
    }

    fun displayFightFragment(event: Event, userID: String) {
        val action = PlacementEventsFragmentDirections.actionPlacementEventsFragmentToFightPagerFragment(event.eventID(), userID)
        findNavController().navigate(action)
    }

    /**
     * Callback the adapter calls with the Event of the tapped row.
     */
    interface onEventClick {
        fun onEventClick(event: Event)
    }
}
