/*
 * Shows the friends' ballots for one fight as a list, with an empty-state layout when there are
 * none. onCreate first tries to fill mEvent, mFight and mUser from JSON strings in the arguments
 * bundle. onCreateView copies the three navigation IDs into fields, and onViewCreated uses them to
 * start getFightInfo. getFightInfo replaces the three model objects from the server response,
 * builds a new adapter over friendsFightBallotList and then calls getFriendsFightBallot. That
 * result reaches loadFriendsBallot, which refills the shared list. onResume calls getFightInfo
 * again, so the chain reruns each time the screen returns.
 */
package com.obratia.verdict.scorecard

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.databinding.FragmentFriendspickBinding
import com.obratia.verdict.fight.Fight
import com.obratia.verdict.friends.FriendsFightBallotAdapter
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.ProfileClickListener
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxNavigation
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.User
import org.json.JSONObject

class FriendsPickFragment : BaseFragment() {

    /**
     * Built anew on each successful getFightInfo response and null before that; loadFriendsBallot
     * uses it with !!, so it must exist before any ballots arrive.
     */
    private var mAdapter: RecyclerView.Adapter<*>? = null

    lateinit var binding: FragmentFriendspickBinding
    val args: FriendsPickFragmentArgs by navArgs()
    var mEvent: Event? = null
    /**
     * This instance is handed to every adapter and indexed by click position, so it is only
     * cleared and refilled in place, never reassigned.
     */
    val friendsFightBallotList = ArrayList<User>()
    private var mFight: Fight? = null
    private var mUser: User? = null
    /**
     * These three are copied from the navigation arguments in onCreateView and are the lookup keys
     * for getFightInfo, not the IDs later read from the parsed objects.
     */
    private var eventID = ""
    private var fightNumber: String = ""
    private var userID: String = ""

    fun setToolbar() {
        enableBackButton(binding.toolbar.leftIcon)
        binding.toolbar.toolbarTitle.text = "Friends Picks"
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.arguments
        // Runs before onCreateView, so any objects parsed here are what sendViewAnalytics sees in
        // onViewCreated, before the first server response.
        loadBundleArguments(bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFriendspickBinding.inflate(inflater, container, false)
        val view = binding.root

        // These are set before onViewCreated calls getFightInfo, so the request never goes out
        // with the empty initial values.
        eventID = args.eventID
        fightNumber = args.fightNumber
        userID = args.userID

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        sendViewAnalytics()
        val layoutManager = LinearLayoutManager(activity)
        binding.friendsFightBallotsView.setLayoutManager(layoutManager)

        binding.findFriendsButton.setOnClickListener {
            // The button stays disabled until onResume turns it back on, so a quick second tap
            // cannot publish a second navigate event.
            binding.findFriendsButton.isClickable = false
            RxBus.publish(RxNavigation.Navigate(R.id.findFriendsFragment, null))
        }

        // onResume also calls getFightInfo, so on first display the fight info and ballots are
        // requested twice.
        getFightInfo()
    }

    fun getFightInfo() {
        // The response must hold "fight", "event" and "user" objects. If any is missing,
        // getJSONObject throws into the empty catch, the adapter is not replaced and no ballots
        // are fetched.
        DataManager.getInstance()!!.getSingleFightByEventID(eventID, fightNumber, userID, object : DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                response?.let {
                    try {
                        val fight = response.getJSONObject("fight")
                        val event = response.getJSONObject("event")
                        val user = response.getJSONObject("user")
                        mFight = Fight(fight)
                        mEvent = Event(event)
                        mUser = User(user)
                        setToolbar()
                        // The item click reads friendsFightBallotList at the clicked position, so
                        // positions must match the list as it stood when the adapter was last
                        // notified.
                        mAdapter = FriendsFightBallotAdapter(requireActivity(), friendsFightBallotList, mEvent, mFight!!, object :
                            ProfileClickListener {
                            override fun onItemClick(v: View, position: Int) {
                                getFightFragment(mEvent!!, friendsFightBallotList[position])
                            }

                            override fun onProfileClick(v: View, user: User) {
                                (activity as MainActivity).displayProfileFragment(user)
                            }
                        })

                        binding.friendsFightBallotsView.setAdapter(mAdapter)
                        // This is called only after mFight, mEvent and mUser have all been
                        // assigned from this response, which the !! calls in getFriendsFightBallot
                        // depend on.
                        getFriendsFightBallot()

                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(response: String) {
            }
        })
    }

    fun getFriendsFightBallot() {
        // The progress bar is shown here and hidden only at the end of loadFriendsBallot.
        Util.setProgressBarVisible(binding.progressBar)
        // Every argument is read from the parsed objects, so this must not run before getFightInfo
        // has succeeded at least once.
        DataManager.getInstance()!!.getFriendsFightBallots(mEvent!!.eventID(), mFight!!.fightNumber()!!,
                mUser!!.userID()!!, object : DataManager.FriendsFightBallotCallback {
                    override fun onSuccess(response: List<User>) {
                        loadFriendsBallot(response)
                    }

                    override fun onFailure(response: String) {}
                })
    }

    private fun loadFriendsBallot(response : List<User>) {
        try {
            // The list is cleared and refilled in place so the adapter's list and the click lookup
            // keep seeing the same instance.
            friendsFightBallotList.clear()
            friendsFightBallotList.addAll(response)

            // For an empty result the list is hidden and the adapter is not notified. For example,
            // 0 users shows emptyLayout, while 3 users shows the list and redraws it.
            if (friendsFightBallotList.size == 0) {
                binding.friendsFightBallotsView.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                binding.friendsFightBallotsView.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
                mAdapter!!.notifyDataSetChanged()
            }
            Util.setProgressBarGone(binding.progressBar)
        } catch (e: Exception) {
        }
    }

    fun getFightFragment(event: Event, user: User){
        // Only the event ID and the clicked friend's user ID are passed on, so the fight number is
        // not part of this navigation.
        val action = FriendsPickFragmentDirections.actionFriendsPickFragmentToFightPagerFragment(event.eventID(), user.userID())
        findNavController().navigate(action)
    }

    override fun onResume() {
        super.onResume()
        // This undoes the disable from the click handler once the user comes back to this screen.
        binding.findFriendsButton.isClickable = true
        getFightInfo()
    }

    fun loadBundleArguments(bundle: Bundle?) {
        try {
            // Parsing runs in the order event, fight, user. A failure stops at that step, so
            // objects already parsed stay assigned and the rest keep their earlier values.
            val event = bundle?.getString(Util.eventObject)
            mEvent = Event(JSONObject(event))
            val fight = bundle?.getString(Util.fightObject)
            mFight = Fight(JSONObject(fight))
            val user = bundle?.getString(Util.userObject)
            mUser = User(JSONObject(user))
        } catch (e: java.lang.Exception) {
            Log.i("ScorecardFragment", "Unable to loadBundleArguments")
        }
    }

    fun sendViewAnalytics() {
        val params = JSONObject()
        // Empty strings are logged when the event or fight has not been loaded yet.
        params.put("eventID", mEvent?.eventID() ?: "")

        params.put("fightNumber", mFight?.fightNumber() ?: "")
        AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.viewFriendsFightBallot, params)
    }
}
