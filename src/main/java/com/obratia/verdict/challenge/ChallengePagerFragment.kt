/*
 * A screen with tabs over a ViewPager whose pages come from ChallengePagerAdapter. onCreate reads
 * the tournament and event ids from the arguments, before onViewCreated passes them to the adapter
 * along with the child fragment manager. The TabLayout then takes its tabs from that adapter.
 */
package com.obratia.verdict.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.obratia.verdict.R
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.BundleKeys

/**
 * Challenge friends or contacts to the tournament or event named in the arguments.
 */
class ChallengePagerFragment : BaseFragment() {

    /**
     * Both ids default to an empty string when the argument is missing and are passed to the
     * adapter as they are.
     */
    var tournamentID = ""
    var eventID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tournamentID = arguments?.getString(BundleKeys.tournamentID) ?: ""
        eventID = arguments?.getString(BundleKeys.eventID) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_dialog_challenge_friend, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's left icon is handed to BaseFragment's enableBackButton, and the title is
        // made visible with the challenge label.
        enableBackButton(view.findViewById<ImageButton>(R.id.leftIcon))
        view.findViewById<TextView>(R.id.toolbar_title).apply {
            text = getString(R.string.challenge_friends_icon_label)
            visibility = View.VISIBLE
        }

        val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
        // childFragmentManager ties the page fragments to this fragment, so they are managed
        // together with it.
        viewPager.adapter = ChallengePagerAdapter(childFragmentManager, requireContext(), tournamentID, eventID)
        view.findViewById<TabLayout>(R.id.tabIndicator).setupWithViewPager(viewPager)
    }
}
