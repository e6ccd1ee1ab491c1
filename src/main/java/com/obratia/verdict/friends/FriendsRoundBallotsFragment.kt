/*
 * Shows friends' ballots for one round, or for the final score, of a fight. onCreateView copies
 * the navigation arguments into fields, and onViewCreated then logs analytics, prepares the list
 * and calls getFightInfo. That request loads the fight, event and user and sets the toolbar. Only
 * after it succeeds does loadFriendsRoundBallot fetch the friends and install the adapter, and
 * this order matters because both steps dereference fight and event with !!. Tapping a row opens
 * the score card for that friend, and tapping a profile image opens the profile through
 * MainActivity.
 */
package com.obratia.verdict.friends

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.MainActivity
import com.obratia.verdict.databinding.FragmentFriendsRoundBallotBinding
import com.obratia.verdict.fight.Fight
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.DividerItemDecoration
import com.obratia.verdict.helper.ProfileClickListener
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.User

import org.json.JSONException
import org.json.JSONObject

class FriendsRoundBallotsFragment : BaseFragment() {
    val args : FriendsRoundBallotsFragmentArgs by navArgs()
    /**
     * These stay empty strings until onCreateView copies the arguments in.
     */
    private var fightNumber = ""
    private var eventID = ""
    private var userID = ""
    private var roundNumber = ""
    private var isFinalScore = false
    /**
     * Null until getFightInfo succeeds. The adapter and the row-click handler both unwrap it with
     * !!.
     */
    internal var fight : Fight? = null
    /**
     * Replaced with a new list on each ballot response. Row clicks index into whichever list is
     * current.
     */
    internal var friendsList : MutableList<User>? = null
    private var event: Event? = null
    private var user: User? = null
    private var friendsRoundBallotAdapater: RecyclerView.Adapter<*>? = null
    lateinit var binding: FragmentFriendsRoundBallotBinding

    fun setToolbar() {
        // A roundNumber of "0" also gives the final-score title even when isFinalScore is false.
        // Either way event must already be loaded. For example, isFinalScore false and roundNumber
        // "3" give "Round 3".
        if (isFinalScore || roundNumber == "0") {
            binding.toolbar.toolbarTitle.text = "Final Score (" + this.event!!.eventShortTitle().trim() + ")"
        }
        else {
            binding.toolbar.toolbarTitle.text = "Round $roundNumber"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFriendsRoundBallotBinding.inflate(inflater, container, false)
        val view = binding.root

        // The arguments are copied here, before onViewCreated, so sendViewAnalytics and both
        // requests see the navigation values rather than the empty defaults.
        this.roundNumber = this.args.roundNumber
        this.fightNumber = this.args.fightNumber
        this.eventID = this.args.eventID
        this.userID = this.args.userID
        this.isFinalScore = this.args.isFinalScore

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list starts empty until the ballot response arrives.
        this.friendsList = mutableListOf()
        sendViewAnalytics()
        val layoutManager = LinearLayoutManager(activity)
        binding.friendsRoundBallotView.layoutManager = layoutManager
        binding.friendsRoundBallotView.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL_LIST))

        getFightInfo()
    }

    fun getFightInfo() {
        val dataManager = DataManager.getInstance()!!
        // The response must hold "fight", "event" and "user" objects. If any key is missing, or
        // anything else in this block throws, the catch below ends the flow: the toolbar may be
        // left unset and no ballots are requested.
        dataManager.getSingleFightByEventID(this.eventID, this.fightNumber, this.userID, object : DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                if (response != null) {
                    try {
                        val fightJson = response.getJSONObject("fight")
                        val eventJson = response.getJSONObject("event")
                        val userJson = response.getJSONObject("user")
                        fight = Fight(fightJson)
                        event = Event(eventJson)
                        user = User(userJson)
                        // This runs only after event is assigned, because setToolbar dereferences
                        // it.
                        setToolbar()
                        // Round "0" stands for the final score
                        if (isFinalScore) {
                            loadFriendsRoundBallot("0")
                        }
                        else {
                            // In the round case, the argument's round string is passed unchanged,
                            // for example "3".
                            loadFriendsRoundBallot(roundNumber)
                        }
                    }
                    catch (e: Exception) {

                    }
                }
            }

            override fun onFailure(response: String) {
            }
        })
    }

    private fun loadFriendsRoundBallot(roundNumber: String) {
        val dataManager = DataManager.getInstance()!!
        // Ballots are requested by event, fight, round and user, with round "0" for the final
        // score.
        dataManager.getFriendsRoundBallots(this.eventID, this.fightNumber, roundNumber, this.userID, object : DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                if (response != null) {
                    try {
                        // A fresh list is created for each response, so reloading never appends
                        // duplicates to the previous rows.
                        friendsList = mutableListOf()

                        val usersJSON = response.getJSONArray("users")

                        // Rows follow the order of the "users" array. If a JSONException stops the
                        // loop, the users parsed before it are kept.
                        for (i in 0 until usersJSON.length()) {
                            friendsList!!.add(User(usersJSON.getJSONObject(i)))
                        }
                    }
                    catch (e: JSONException) {

                    }
                }

                // This runs even when the response is null or parsing failed, in which case the
                // list is empty or partial. The adapter receives the same list object, so a row
                // position indexes friendsList directly.
                this@FriendsRoundBallotsFragment.friendsRoundBallotAdapater = FriendsRoundBallotsAdapter(this@FriendsRoundBallotsFragment.requireActivity() as Context, fight!!, friendsList!!, isFinalScore, object : ProfileClickListener {
                    override fun onItemClick(v: View, position: Int) {
                        displayScoreCardFragment(fight!!, v, friendsList!![position])
                    }

                    // The hosting activity must be a MainActivity, or this cast throws.
                    override fun onProfileClick(v: View, user: User) {
                        (activity as MainActivity).displayProfileFragment(user)
                    }
                })
                // Assigning the adapter replaces any earlier one on the RecyclerView.
                binding.friendsRoundBallotView.adapter = friendsRoundBallotAdapater
            }

            override fun onFailure(response: String) {

            }
        })
    }


    fun displayScoreCardFragment(fight: Fight, view: View, user: User) {
        // The score card gets this fragment's eventID, the fight number taken from the Fight
        // object, and the tapped friend's userID. The viewer's own userID is not passed.
        val action = FriendsRoundBallotsFragmentDirections.actionFriendsRoundBallotsFragmentToScoreCardFragment(eventID, fight.fightNumber(), user.userID())
        findNavController().navigate(action)
    }

    private fun sendViewAnalytics() {
        val eventParameters = JSONObject()
        val eventID = this.eventID
        val fightNumber = this.fightNumber
        // The round number is left out of the parameters for the final score, but eventID and
        // fightNumber are always sent.
        if (!isFinalScore) {
            eventParameters.put("roundNumber", roundNumber)
        }

        eventParameters.put("eventID", eventID)
        eventParameters.put("fightNumber", fightNumber)

        val analyticsManager = AnalyticsManager(requireContext())
        analyticsManager.logEvent(AnalyticsEvents.viewFriendsRoundBallot, eventParameters)
    }
}
