/*
 * Shows the per-round ballots for one fight in a list. onCreateView inflates the binding and
 * copies eventID, eventType and fightNumber from the navigation arguments. onViewCreated reads
 * those copies when it sets the toolbar, logs a view event and prepares the list, so that order of
 * calls is needed. updateRounds then asks DataManager for the fight's rounds. Its callback parses
 * the reply into mRounds and roundSummary and attaches a GlobalRoundBallotsAdapater built from
 * them.
 */
package com.obratia.verdict.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.databinding.FragmentGlobalRoundballotsBinding
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.DividerItemDecoration
import com.obratia.verdict.helper.RecyclerItemClickListener
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.Round
import org.json.JSONException
import org.json.JSONObject

class GlobalRoundBallotsFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so setToolbar, onViewCreated and the success callback can only use
     * it after that call.
     */
    lateinit var binding: FragmentGlobalRoundballotsBinding
    val args: GlobalRoundBallotsFragmentArgs by navArgs()
    /**
     * Cleared at the start of each updateRounds call and filled by the success callback. The same
     * list object is handed to the adapter.
     */
    private val mRounds = ArrayList<Round>()
    private var roundSummary: Round? = null
    /**
     * These three fields stay empty strings until onCreateView copies the navigation arguments
     * into them.
     */
    private var eventID: String = ""
    private var fightNumber: String = ""
    private var eventType: String = ""
    private var recylerViewAdapater: RecyclerView.Adapter<*>? = null

    fun setToolbar() {
        enableBackButton(binding.toolbar.leftIcon)

        binding.toolbar.toolbarTitle.text = "The Worlds Picks"
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View  {
        binding = FragmentGlobalRoundballotsBinding.inflate(inflater, container, false)
        // The values are copied here, before onViewCreated runs, because sendViewAnalytics and
        // updateRounds read these fields rather than args.
        eventID = args.eventID
        eventType = args.eventType
        fightNumber = args.fightNumber
        return binding.root 
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()
        sendViewAnalytics()

        // The divider decoration is added to the list each time the view is created.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL_LIST))

        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager

        // Called last, after the layout manager is set, so the adapter that the callback attaches
        // has a layout to render into.
        updateRounds()
    }

    fun updateRounds() {
        try {
            // Clearing before the request keeps a second call from adding rows on top of the
            // rounds already loaded.
            mRounds.clear()
            DataManager.instance!!.getRoundsForFight(
                eventID,
                fightNumber,
                object : DataManager.ResponseCallBack {
                    override fun onSuccess(response: JSONObject?) {
                        try {
                            // The reply must hold a "rounds" array and a "roundSummary" object. If
                            // either is missing, a JSONException ends parsing before a new adapter
                            // is attached.
                            val responseArray = response!!.getJSONArray("rounds")
                            for (i in 0 until responseArray.length()) {
                                mRounds.add(Round(responseArray.getJSONObject(i)))
                            }
                            roundSummary = Round(response.getJSONObject("roundSummary"))
                            // The adapter receives eventType as an Int, so the default argument
                            // "0" becomes 0.
                            recylerViewAdapater = GlobalRoundBallotsAdapater(
                                requireActivity(),
                                eventType.toInt(),
                                mRounds,
                                roundSummary!!,
                                object : RecyclerItemClickListener {
                                    override fun onItemClick(v: View, position: Int) {
                                    }
                                }
                            )
                            binding.recyclerView.adapter = recylerViewAdapater

                        } catch (e: JSONException) {
                        }
                    }

                    override fun onFailure(response: String) {
                    }
                }
            )
        } catch (e: Exception) {
        }
    }

    private fun sendViewAnalytics() {
        // Only eventID and fightNumber are sent with the event; eventType is not included.
        var analyticsParams = JSONObject()
        analyticsParams.put("eventID", eventID)
        analyticsParams.put("fightNumber", fightNumber)
        var analytics = AnalyticsManager(requireContext())
        analytics.logEvent(AnalyticsEvents.viewGlobalFightBallots, analyticsParams)
    }

}
