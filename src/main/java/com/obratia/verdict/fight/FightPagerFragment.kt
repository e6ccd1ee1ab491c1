/*
 * Hosts one event in a tabbed ViewPager and acts as the FightView that FightPresenterImpl drives.
 * onCreate builds the presenter from the navigation arguments and the login preferences.
 * onViewCreated binds the views and asks the presenter for the event. The presenter answers
 * through the override methods, which fill the pager, toolbar, banners and dialogs, or navigate to
 * the scorecard, pick and leaderboard screens. The presenter and pagerAdapter belong to the
 * fragment rather than to its view, so both outlive a view that is destroyed and rebuilt on return
 * from another screen.
 */
package com.obratia.verdict.fight

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.Util
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.User
import org.json.JSONObject

/**
 * The event hub: a fight card tab and a picks tab over one event, loaded by FightPresenterImpl.
 * A userID argument shows that user's picks first.
 */
class FightPagerFragment : BaseFragment(), FightView {

    /**
     * Holds eventID and userID as strings. userID may be empty, and only a non-empty one makes the
     * presenter's fourth argument true.
     */
    val args: FightPagerFragmentArgs by navArgs()
    lateinit var fightPresenter: FightPresenterImpl
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Null until the first loadFightFragments. It is kept across view rebuilds, so later loads
     * update its pages instead of creating new ones.
     */
    private var pagerAdapter: FightPagerAdapter? = null

    private lateinit var toolbarTitle: TextView
    private lateinit var leftIcon: ImageButton
    private lateinit var rightIcon: ImageButton
    private lateinit var progressBar: ProgressBar
    private lateinit var tabIndicator: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var adBanner: ImageView
    private lateinit var adBannerLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same preferences later hold the placement_ flags written by displayPlacementDialog.
        sharedPreferences = requireContext().getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)
        // Made in onCreate, before any view exists, so one presenter serves every view this
        // fragment builds. Every view callback assumes it is already set.
        fightPresenter = FightPresenterImpl(
            args.eventID,
            args.userID,
            sharedPreferences,
            args.userID.isNotEmpty(),
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_fight_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        leftIcon = view.findViewById(R.id.leftIcon)
        rightIcon = view.findViewById(R.id.rightIcon)
        progressBar = view.findViewById(R.id.progressBar)
        tabIndicator = view.findViewById(R.id.tabIndicator)
        viewPager = view.findViewById(R.id.viewPager)
        swipeRefresh = view.findViewById(R.id.swipeRefresh)
        adBanner = view.findViewById(R.id.adBanner)
        adBannerLayout = view.findViewById(R.id.adBanner_layout)

        enableBackButton(leftIcon)
        // A pull reloads through the same getEventDetail call as the first load;
        // stopRefreshingIndicator ends the spinner.
        swipeRefresh.setOnRefreshListener { fightPresenter.getEventDetail() }

        // A view made again (back from a pick) takes the same adapter, whose pages the pager
        // restores, so the reload below reaches the pages that are shown.
        pagerAdapter?.let {
            viewPager.adapter = it
            tabIndicator.setupWithViewPager(viewPager)
        }
        // Shown on every view creation, including a return from another screen, and cleared by
        // hideProgressBar.
        progressBar.visibility = View.VISIBLE
        fightPresenter.getEventDetail()

        // Logged on every view creation, so returning from a pick or scorecard logs the page
        // again.
        AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.viewFightsPage, JSONObject().apply {
            put("eventID", args.eventID)
        })
    }

    override fun loadFightFragments(event: Event) {
        // An event with no user leaves the pager as it was.
        val user = event.user() ?: return
        val adapter = pagerAdapter
        if (adapter != null) {
            adapter.updateFightData(event, user)
            return
        }
        // childFragmentManager ties the page fragments to this fragment's lifetime rather than to
        // the activity's.
        pagerAdapter = FightPagerAdapter(childFragmentManager, requireContext(), event, user, fightPresenter)
        viewPager.adapter = pagerAdapter
        tabIndicator.setupWithViewPager(viewPager)
    }

    override fun setToolbar(event: Event) {
        toolbarTitle.text = event.eventShortTitle()
        toolbarTitle.visibility = View.VISIBLE
        rightIcon.setImageResource(R.drawable.ic_leaderboard_24dp)
        rightIcon.visibility = View.VISIBLE
        // The presenter handles the tap; this method only shows the icon.
        rightIcon.setOnClickListener { fightPresenter.callLeaderboardNavigation() }
    }

    override fun stopRefreshingIndicator() {
        swipeRefresh.isRefreshing = false
    }

    override fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    /**
     * Each navigation passes eventID, fightNumber and userID to the destination as strings.
     */
    override fun displayScorecard(eventID: String, fightNumber: String, userID: String) {
        findNavController().navigate(
            FightPagerFragmentDirections.actionFightPagerFragmentToScoreCardFragment(eventID, fightNumber, userID)
        )
    }

    override fun displayPickSelection(eventID: String, fightNumber: String, userID: String) {
        findNavController().navigate(
            FightPagerFragmentDirections.actionFightPagerFragmentToPickSelectionFragment(eventID, fightNumber, userID)
        )
    }

    override fun displayBoxingPickSelection(eventID: String, fightNumber: String, userID: String) {
        // The boxing pick screen reads "fightNumber"; the generated action names it "fightID".
        findNavController().navigate(
            R.id.action_fightPagerFragment_to_boxingPickFragment,
            bundleOf("eventID" to eventID, "fightNumber" to fightNumber, "userID" to userID)
        )
    }

    /**
     * The image sponsor and the AdMob banner exclude each other: this path hides the AdMob layout,
     * and displayAdMobBanner hides the image.
     */
    override fun displaySponsorImage(imageUrl: String, clickUrl: String) {
        adBannerLayout.visibility = View.GONE
        // Hands off to the four-argument displaySponsorImage with the tag event_sponsorship.
        displaySponsorImage(adBanner, imageUrl, clickUrl, "event_sponsorship")
    }

    override fun displayLeaderboardFragment(eventID: String, eventShortName: String, userID: String) {
        findNavController().navigate(
            FightPagerFragmentDirections.actionFightPagerFragmentToLeaderboardPagerFragment(eventID, eventShortName, userID)
        )
    }

    /**
     * Relies on the fight card being page 0 and the picks tab page 1 of FightPagerAdapter.
     */
    override fun displayFightCard() {
        viewPager.currentItem = 0
    }

    override fun displayUserPicks() {
        viewPager.currentItem = 1
    }

    /**
     * Needs MainActivity as the host, since the cast throws otherwise. An empty admobId falls back
     * to R.string.admobId.
     */
    override fun displayAdMobBanner(admobId: String) {
        adBanner.visibility = View.GONE
        (activity as MainActivity).loadAdMob(adBannerLayout, admobId.ifEmpty { getString(R.string.admobId) })
    }

    override fun displayPlacementDialog(placementPercent: Int, user: User, event: Event) {
        // The flag is written before the dialog appears, so it stays set even if the user leaves
        // at once; for example, event 42 stores placement_42 = true.
        sharedPreferences.edit().putBoolean("placement_" + event.eventID(), true).apply()
        // Message example: percent 10 gives "<username> placed in the top 10% of <short title>".
        AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)
            .setTitle(getString(R.string.dialog_placement_title))
            .setMessage("${user.username()} placed in the top $placementPercent% of ${event.eventShortTitle()}")
            .setPositiveButton(getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Does nothing before the first loadFightFragments, while pagerAdapter is still null, or when
     * the event has no user.
     */
    override fun displayLatestFightData(event: Event) {
        event.user()?.let { pagerAdapter?.updateFightData(event, it) }
    }
}
