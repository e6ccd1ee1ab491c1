/*
 * Shows a notice screen built from navigation arguments: an image, a title, a subtitle and one
 * button per parsed action. onCreate copies the arguments into fields and parses the actions
 * string into the actions list before any view exists. onCreateView inflates the binding, which
 * onViewCreated then fills. Analytics events are logged on view, on back, and on each action tap,
 * and each tap passes the action's link to findNavigationDestination.
 */
package com.obratia.verdict

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.squareup.picasso.Picasso
import com.obratia.verdict.components.VDButton
import com.obratia.verdict.databinding.FragmentNoticeBinding
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxNavigation
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NoticeFragment : BaseFragment() {
    val args: NoticeFragmentArgs by navArgs()
    var imageURL: String = ""
    var title: String = ""
    var subTitle: String = ""
    var headerTitle: String = ""
    lateinit var binding: FragmentNoticeBinding
    var actions: ArrayList<Actions> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageURL = args.imageURL
        title = args.title
        subTitle = args.subTitle
        headerTitle = args.headerTitle
        parseActions()
    }
    /**
     * Accepts either a JSON array of action objects or, through the fallback, a single object; an
     * empty string or the literal text "null" leaves actions empty.
     */
    private fun parseActions() {
        val actionsStr = args.actions

        if (actionsStr.isNotEmpty() && actionsStr != "null") {
            try {
                val jsonArray = JSONArray(actionsStr)
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val action = Actions(jsonObject)
                    actions.add(action)
                }
            } catch (e: JSONException) {
                // Not an array: the argument may hold a single action object
                convertActionStringToJSONObject()
            }
        }
    }

    /**
     * Any parse failure here is swallowed, so a malformed string yields no actions and the screen
     * shows no buttons.
     */
    private fun convertActionStringToJSONObject() {
        try {
            val actionsStr = args.actions
            if (actionsStr.isNotEmpty()) {
                val jsonObject = JSONObject(args.actions)
                val action = Actions(jsonObject)
                actions.add(action)
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Called from onCreateView, after binding is assigned, because binding is lateinit.
     */
    fun setToolbar() {
        enableBackButton(binding.toolbar.leftIcon)
    }

    /**
     * Relies on the fields set in onCreate and the binding from onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = title
        binding.toolbar.toolbarTitle.text = title
        binding.toolbar.toolbarTitle.isVisible = true
        binding.subTitle.text = subTitle
        AnalyticsManager(requireContext()).logEvent("view_notice", JSONObject().apply {
            put("title", title)
            put("subTitle", subTitle)
        })
        binding.backAction.setOnClickListener {
            // When this screen is the first in the back stack there is nothing to pop to, so the
            // user is sent to the tournament lobby instead.
            if ((activity as MainActivity).firstInBackStack()) {
                RxBus.publish(RxNavigation.Navigate(R.id.tournamentLobbyFragment, null))
            } else {
                (activity as MainActivity).onBackPressed()
            }
            AnalyticsManager(requireContext()).logEvent("interact_notice_back")
        }
        // An empty URL skips the Picasso load, leaving the image view as the layout has it.
        if (imageURL.isNotEmpty()) {
            Picasso.get().load(imageURL).into(binding.noticeImage)
        }

        // Actions with a null or empty title get no button at all; titled actions without a link
        // get a button with no click listener.
        actions.forEach { action ->
            val actionView = VDButton(requireContext()).apply {
                if (!action.title().isNullOrEmpty()) {
                    action.title()?.let {
                        setText(action.title())
                    }
                    action.link()?.let { link ->
                        setOnClickListener {
                            // The tap event carries the whole notice snapshot plus the tapped
                            // action's title and link.
                            val json = analyticsJson()
                            json.put("actionTitle", action.title())
                            json.put("actionLink", action.link())
                            AnalyticsManager(requireContext()).logEvent("interact_notice", json)
                            findNavigationDestination(link)
                        }
                    }
                    binding.actionLayout.addView(this)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, since the fragment manager attaches the returned root.
        binding = FragmentNoticeBinding.inflate(inflater, container, false)
        val view = binding.root
        setToolbar()
        return view
    }

    /**
     * Builds an analytics snapshot of the notice fields and every parsed action. A null action
     * title or link makes org.json drop that key rather than store null.
     */
    fun analyticsJson(): JSONObject {
        val noticeJson = JSONObject()

        noticeJson.put("imageURL", imageURL)
        noticeJson.put("title", title)
        noticeJson.put("subTitle", subTitle)
        noticeJson.put("headerTitle", headerTitle)

        val actionsArr = JSONArray()
        actions.forEach { action ->
            val actionJson = JSONObject()
            actionJson.put("actionTitle", action.title())
            actionJson.put("actionLink", action.link())
            actionsArr.put(actionJson)
        }
        noticeJson.put("actions", actionsArr)
        return noticeJson
    }
}
