/*
 * Shows users' ballots for one round of a fight, or for its final score, and lets the user open a
 * ballot's score card or a user's profile. onCreateView copies the navigation arguments into
 * fields, and onViewCreated relies on them to log a view event and call getFightInfo. getFightInfo
 * sets fight, event and user and the toolbar title, then chains into loadFriendsRoundBallot, which
 * fills friendsList and installs the adapter. The ballot request only starts after the fight
 * request succeeds and parses, so fight and event are set by then.
 */
package com.obratia.verdict

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obratia.verdict.databinding.FragmentFriendsRoundBallotBinding
import com.obratia.verdict.fight.Fight
import com.obratia.verdict.friends.FriendsRoundBallotsAdapter
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.DividerItemDecoration
import com.obratia.verdict.helper.ProfileClickListener
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.User
import org.json.JSONException
import org.json.JSONObject

class MediaRoundBallotsFragment : BaseFragment() {
    lateinit var binding : FragmentFriendsRoundBallotBinding

    val args : MediaRoundBallotsFragmentArgs by navArgs()
    var fight : Fight? = null
    var friendsList : MutableList<User>? = null

    private var mediaRoundBallotsAdapter : RecyclerView.Adapter<*>? = null

    /**
     * These three hold empty strings until onCreateView copies the arguments in, and every request
     * and the analytics call read them.
     */
    private var fightNumber = ""
    private var eventID = ""
    private var roundNumber = ""

    private var isFinalScore = false

    private var event : Event? = null
    private var user : User? = null

    /**
     * The final-score title is chosen by the flag or by a round number of "0", so isFinalScore
     * false with roundNumber "0" still shows it. This dereferences event, so it must run only
     * after getFightInfo has set it.
     */
    fun setToolbar() {
        if (isFinalScore || roundNumber == "0") {
            // This trim drops leading and trailing characters whose code is at or below a space,
            // not only spaces.
            binding.toolbar.toolbarTitle.text = "Final Score (${event!!.eventShortTitle().trim { it <= ' ' }})"
        } else {
            binding.toolbar.toolbarTitle.text = "Round ${roundNumber}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFriendsRoundBallotBinding.inflate(inflater, container, false)

        // The arguments are copied here because onViewCreated, which runs next, reads these
        // fields.
        roundNumber = args.roundNumber
        fightNumber = args.fightNumber
        eventID = args.eventID

        isFinalScore = args.isFinalScore

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list starts empty, so the adapter still has a list if the ballot response is null.
        friendsList = ArrayList<User>()

        sendViewAnalytics()
        binding.friendsRoundBallotView.layoutManager = LinearLayoutManager(activity)
        binding.friendsRoundBallotView.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL_LIST))

        getFightInfo()
    }
    
    /**
     * If this request fails or its JSON does not parse, nothing is set and the ballot list is
     * never loaded.
     */
    fun getFightInfo() {
        DataManager.getInstance()!!.getSingleFightByEventID(eventID, fightNumber, object : DataManager.ResponseCallBack {
            override fun onFailure(response : String) {

            }

            override fun onSuccess(response: JSONObject?) {
                if (response != null) {
                    try {
                        val fightObj = response.getJSONObject("fight")
                        val eventObj = response.getJSONObject("event")
                        val userObj = response.getJSONObject("user")

                        fight = Fight(fightObj)
                        event = Event(eventObj)
                        user = User(userObj)

                        setToolbar()

                        // A final-score view always requests round "0", whatever round number was
                        // passed.
                        if (isFinalScore) {
                            loadFriendsRoundBallot("0")
                        } else {
                            loadFriendsRoundBallot(roundNumber)
                        }

                    } catch (exception : Exception) {

                    }
                }
            }

        })
    }

    private fun loadFriendsRoundBallot(roundNumber : String) {
        DataManager.getInstance()!!.getMediaRoundBallots(eventID, fightNumber, roundNumber, object : DataManager.ResponseCallBack {
            override fun onFailure(response: String) {

            }

            override fun onSuccess(response: JSONObject?) {
                if (response != null) {
                    try {
                        // A fresh list replaces the old one, and if parsing throws partway, the
                        // users read before the error are kept.
                        friendsList = ArrayList()
                        val users = response.getJSONArray("users")

                        for (element in (0 until users.length()).withIndex()) {
                            val userObj = users.getJSONObject(element.index)

                            val friendUser = User(userObj)
                            friendsList?.add(friendUser)
                        }

                    } catch (e: JSONException) {

                    }
                }

                // The adapter is built even when the response was null, from whatever friendsList
                // holds at that point.
                mediaRoundBallotsAdapter = FriendsRoundBallotsAdapter(requireActivity(), fight!!, friendsList!!, isFinalScore, object : ProfileClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        displayScoreCardFragment(fight!!, view, friendsList!!.get(position))
                    }

                    override fun onProfileClick(view : View, user : User) {
                        (activity as MainActivity).displayProfileFragment(user)
                    }
                })
                binding.friendsRoundBallotView.adapter = mediaRoundBallotsAdapter
            }

        })
    }

    /**
     * Opens the score card for this user's ballot in this event and fight; the view parameter is
     * not read.
     */
    fun displayScoreCardFragment(fight : Fight, view: View, user: User) {
        val direction = MediaRoundBallotsFragmentDirections.actionMediaRoundBallotsFragmentToScoreCardFragment(eventID, fight.fightNumber(), user.userID())
        findNavController().navigate(direction)
    }

    private fun sendViewAnalytics() {
        val eventProperties = JSONObject()

        val eventID = eventID
        val fightNumber = fightNumber

        // Only round views log roundNumber, so final-score views carry just eventID and
        // fightNumber.
        if (!isFinalScore) {
            eventProperties.put("roundNumber", roundNumber)
        }

        eventProperties.put("eventID", eventID)
        eventProperties.put("fightNumber", fightNumber)

        AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.viewMediaRoundBallot, eventProperties)
    }
}
