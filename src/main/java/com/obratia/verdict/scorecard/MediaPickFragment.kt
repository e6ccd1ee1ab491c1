/*
 * Lists the media members' ballots for one fight, reusing the friends pick layout with the find
 * friends button hidden. Loading runs in two steps. getFightInfo fetches the fight and event and
 * builds the adapter around the shared ballot list, then getMediaFightBallots fills that list and
 * refreshes the adapter. Tapping a row opens that user's picks in the fight pager, and tapping a
 * profile opens it through MainActivity. Every callback returns early once the fragment is
 * detached, so late responses touch no views.
 */
package com.obratia.verdict.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.MainActivity
import com.obratia.verdict.databinding.FragmentFriendspickBinding
import com.obratia.verdict.fight.Fight
import com.obratia.verdict.friends.FriendsFightBallotAdapter
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.ProfileClickListener
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.User
import org.json.JSONObject

/**
 * The media members' picks for one fight (eventID and fightNumber arguments).
 */
class MediaPickFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentFriendspickBinding
    private var eventID = ""
    private var fightNumber = ""
    private var mEvent: Event? = null
    private var mFight: Fight? = null
    /**
     * Owned here and passed by reference to the adapter, so refilling it in place and notifying
     * the adapter updates the rows shown.
     */
    private val mediaFightBallotList = ArrayList<User>()
    private var mAdapter: FriendsFightBallotAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave empty strings, which are still sent in the requests.
        eventID = arguments?.getString("eventID") ?: ""
        fightNumber = arguments?.getString("fightNumber") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFriendspickBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableBackButton(binding.toolbar.leftIcon)
        binding.toolbar.toolbarTitle.text = "Media Picks"
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE
        binding.findFriendsButton.visibility = View.GONE
        binding.friendsFightBallotsView.layoutManager = LinearLayoutManager(activity)

        AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.viewMediaFightBallot, JSONObject().apply {
            put("eventID", eventID)
            put("fightNumber", fightNumber)
        })
        getFightInfo()
    }

    private fun getFightInfo() {
        // The progress bar stays up through both requests; the ballot response or a failure hides
        // it.
        Util.setProgressBarVisible(binding.progressBar)
        DataManager.getInstance(requireContext()).getSingleFightByEventID(eventID, fightNumber, object : DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                if (!isAdded || response == null) return
                try {
                    mFight = Fight(response.getJSONObject("fight"))
                    mEvent = Event(response.getJSONObject("event"))
                    // The adapter needs the event and fight, so it can only be built once this
                    // response is in, and the ballot request waits for it for the same reason.
                    mAdapter = FriendsFightBallotAdapter(requireActivity(), mediaFightBallotList, mEvent, mFight!!, object : ProfileClickListener {
                        override fun onItemClick(v: View, position: Int) {
                            displayFightPager(mediaFightBallotList[position])
                        }

                        // The host must be MainActivity for this cast to succeed.
                        override fun onProfileClick(v: View, user: User) {
                            (activity as MainActivity).displayProfileFragment(user)
                        }
                    })
                    binding.friendsFightBallotsView.adapter = mAdapter
                    getMediaFightBallots()
                } catch (e: Exception) {
                    Util.setProgressBarGone(binding.progressBar)
                }
            }

            override fun onFailure(response: String) {
                if (isAdded) Util.setProgressBarGone(binding.progressBar)
            }
        })
    }

    private fun getMediaFightBallots() {
        DataManager.getInstance(requireContext()).getMediaFightBallots(eventID, fightNumber, object : DataManager.FriendsFightBallotCallback {
            override fun onSuccess(users: List<User>) {
                if (!isAdded) return
                // Cleared before adding, so a repeated response replaces the list rather than
                // appending to it.
                mediaFightBallotList.clear()
                mediaFightBallotList.addAll(users)
                if (mediaFightBallotList.isEmpty()) {
                    binding.friendsFightBallotsView.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                } else {
                    binding.friendsFightBallotsView.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE
                    mAdapter?.notifyDataSetChanged()
                }
                Util.setProgressBarGone(binding.progressBar)
            }

            override fun onFailure(response: String) {
                if (isAdded) Util.setProgressBarGone(binding.progressBar)
            }
        })
    }

    private fun displayFightPager(user: User) {
        // Returns without navigating if the event never loaded.
        val event = mEvent ?: return
        // A user without an ID is passed as an empty userID.
        findNavController().navigate(
            MediaPickFragmentDirections.actionMediaPickFragmentToFightPagerFragment(event.eventID(), user.userID() ?: "")
        )
    }
}
