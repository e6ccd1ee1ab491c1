/*
 * Shows one user's scorecard for a single fight: a header with both fighters, a tabbed pager of
 * scorecards, and a banner that holds either an event sponsor image or an AdMob ad. onCreateView
 * copies the event, fight and user IDs from the navigation arguments. onViewCreated then builds
 * the presenter, the pager adapter and the tab labels from those IDs, so it depends on that
 * earlier step. Fight, event and user arrive as LiveData from a ScorecardViewModel scoped to the
 * activity. The fight redraws the header, the event chooses the banner, and all three are kept in
 * fields that the toolbar's share action reads to build its text and link.
 */
package com.obratia.verdict.scorecard

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.picasso.Picasso
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.FightVictor
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.databinding.FragmentScorecardBinding
import com.obratia.verdict.extensions.fightDisplayText
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.BFFEvent
import com.obratia.verdict.models.BFFFight
import com.obratia.verdict.models.BFFUser
import com.obratia.verdict.tournament.BFFLayoutFragment
import com.obratia.verdict.viewmodels.ScorecardViewModel
import org.json.JSONObject

class ScoreCardFragment : BaseFragment(), ScorecardView {

    lateinit var binding: FragmentScorecardBinding
    val args: ScoreCardFragmentArgs by navArgs()
    /**
     * Latest values delivered by the view model observers; they stay null until each LiveData
     * emits, and shareScorecard reads them as they are at click time.
     */
    var fight: BFFFight? = null
    var event: BFFEvent? = null
    var user: BFFUser? = null
    var newScoreAdapter: ScorecardPagerAdapter? = null
    var scorecardPresenterImpl: ScorecardPresenterImpl? = null
    var eventShortTitle: String? = null
    private var showcasePreferences: SharedPreferences? = null
    private lateinit var viewModel: ScorecardViewModel

    /**
     * Empty until onCreateView copies the navigation arguments in; the presenter, the adapter and
     * the tab labels all read these after that point.
     */
    var userID: String = ""
    var eventID: String = ""
    var username: String = ""
    var fightNumber: String = ""
    var type: String = ""

    /**
     * Page titles in pager order. The adapter receives the whole array, and the tab labels reuse
     * every entry except the first.
     */
    val tabs: Array<String> = arrayOf(
        "User",
        "Friends",
        "Global",
        "Media",
        "Judges"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated with attachToRoot false because the fragment framework attaches
        // the returned root view itself.
        showcasePreferences = requireActivity().getSharedPreferences("showcase", Context.MODE_PRIVATE)
        binding = FragmentScorecardBinding.inflate(inflater, container, false)
        val view = binding.root

        eventID = args.eventID
        fightNumber = args.fightNumber
        userID = args.userID
        username = args.username
        eventShortTitle = args.eventShortTitle

        return view
    }

    /**
     * Turns the toolbar's right icon into a share button tinted grey_950, sets the title and wires
     * the left icon as back.
     */
    fun setToolbar() {
        binding.apply {

            toolbar.rightIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_share))
            toolbar.rightIcon.setColorFilter(resources.getColor(R.color.default_grey_950), PorterDuff.Mode.SRC_ATOP)
            toolbar.rightIcon.setOnClickListener {
                shareScorecard()
            }
            toolbar.rightIcon.isVisible = true
            toolbar.toolbarTitle.text = "Scorecard"
            toolbar.toolbarTitle.isVisible = true
            enableBackButton(toolbar.leftIcon)
        }
    }

    /**
     * The wording depends on whether the scorecard's userID belongs to the signed-in user: "my
     * scorecard" for that user, otherwise the scorecard owner's name. The link is built from the
     * cached event, fight and user fields. If an observer has not delivered a value yet, Kotlin
     * string templates print it as the text null.
     */
    private fun shareScorecard() {

        val shareText = if (DataManager.getInstance(requireContext()).isSignedUser(userID)) {
            "Check out my scorecard for ${fight?.fighter1?.fighterFirstName} vs ${fight?.fighter2?.fighterFirstName}, during ${event?.eventShortTitle}. ${DataManager.WEBURL}event/${event?.eventID}/fight/${fight?.fightNumber}/user-scorecard/${user?.userID}?isShareable=1"
        } else {
            "Check out ${user?.name} scorecard for ${fight?.fighter1?.fighterFirstName} vs ${fight?.fighter2?.fighterFirstName}, during ${event?.eventShortTitle}. ${DataManager.WEBURL}event/${event?.eventID}/fight/${fight?.fightNumber}/user-scorecard/${user?.userID}?isShareable=1"
        }

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }

        // A null title gives the system chooser no custom heading; each time, the user picks the
        // target app for the plain-text share.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Analytics
        AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.viewScoreCard)

        setToolbar()

        // The presenter and the adapter both receive the IDs that onCreateView copied, so they
        // must be built after it has run.
        scorecardPresenterImpl = ScorecardPresenterImpl(this, eventID, fightNumber, userID)
        newScoreAdapter = ScorecardPagerAdapter(
            this,
            tabs,
            eventID,
            fightNumber,
            userID
        )

        binding.pager.apply {
            adapter = newScoreAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Asks the adapter for the fragment at the selected position and flags it to
                    // load content. The cast throws if the adapter returns anything other than a
                    // BFFLayoutFragment.
                    val fragment = (binding.pager.adapter as ScorecardPagerAdapter).createFragment(position) as BFFLayoutFragment
                    fragment.setShouldLoadContent(true)
                }
            })
        }

        // The first tab reads "You" when the scorecard is the signed-in user's own or no userID
        // was passed, and "Them" otherwise. Every other tab takes its label from tabs; for
        // example, index 2 shows "Global".
        TabLayoutMediator(binding.tabIndicator, binding.pager) { tab, index ->
            if (index == 0) {
                if (DataManager.getInstance(requireContext()).isSignedUser(userID) || userID.isEmpty()) {
                    tab.text = "You"
                } else {
                    tab.text = "Them"
                }
            } else {
                tab.text = tabs[index]
            }
        }.attach()

        // Scoped to the activity, so any fragment of the same activity that asks for
        // ScorecardViewModel shares these LiveData values.
        viewModel = ViewModelProvider(requireActivity())[ScorecardViewModel::class.java]

        binding.scorecardView.isVisible = true

        // The not-null assertion throws if the LiveData ever emits null; a non-null fight redraws
        // the header and updates the cached field.
        viewModel.fight.observe(viewLifecycleOwner) { fight ->
            displayFightHeader(fight!!)
        }

        viewModel.event.observe(viewLifecycleOwner) { event ->
            updateEventSponsor(event!!)
        }

        viewModel.user.observe(viewLifecycleOwner) {
            user = it
        }

        (activity as MainActivity).loadAdMob(binding.adBannerLayout, "ca-app-pub-0000000000000000/0000000000")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Fills both fighter slots and styles the names by result. The names are reset to normal
     * weight, no paint flags and grey_800 before the result is applied, so a redraw does not keep
     * styling from an earlier call.
     */
    override fun displayFightHeader(fight: BFFFight) {

        binding.apply {
            fightHeader.apply {

                fighter1Image.setFighterImageURL(fight.fighter1.fighterImageURL)
                fighter2Image.setFighterImageURL(fight.fighter2.fighterImageURL)

                // A fighter is made clickable, and given a card URL, only when that URL is
                // non-empty; an empty URL leaves the image as it is.
                if (fight.fighter1.fighterCardURL.isNotEmpty()) {
                    fighter1Image.setOnClickListener {
                        findNavigationDestination(fight.fighter1.fighterCardURL, fight.fighter1.fighterFullName)
                    }
                    val fighter1CardURL = fight.fighter1.fighterCardURL
                    fighter1Image.setFighterCardURL(fighter1CardURL)
                }

                if (fight.fighter2.fighterCardURL.isNotEmpty()) {
                    val fighter2CardUrl = fight.fighter2.fighterCardURL
                    fighter2Image.setFighterCardURL(fighter2CardUrl)
                    fighter2Image.setOnClickListener {
                        findNavigationDestination(fight.fighter2.fighterCardURL, fight.fighter2.fighterFullName)
                    }
                }

                crown.setImageResource(R.drawable.crown_smallpng)

                val crownColor = Util.getCrownColor(requireContext(), fight)

                crown.setColorFilter(crownColor, PorterDuff.Mode.SRC_ATOP)

                // The status line is set only for upcoming fights; otherwise it keeps whatever
                // text and colour it already has.
                if (fight.isUpcoming) {
                    fightStatus.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.default_grey_950
                        )
                    )
                    fightStatus.text = fight.fightDisplayText()
                }

                fighter1Name.text =
                    "${fight.fighter1.fighterFirstName}\n${fight.fighter1.fighterLastName}"
                fighter2Name.text =
                    "${fight.fighter2.fighterFirstName}\n${fight.fighter2.fighterLastName}"

                fighter1Name.setTypeface(null, Typeface.NORMAL)
                fighter1Name.paintFlags = 0
                fighter1Name.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.default_grey_800
                    )
                )
                fighter2Name.setTypeface(null, Typeface.NORMAL)
                fighter2Name.paintFlags = 0
                fighter2Name.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.default_grey_800
                    )
                )

                // If the fight's victor matches Fighter1's value, fighter 2's name is struck
                // through and turned grey_200. A Fighter2 value does the same to fighter 1. Any
                // other value hits no branch, so both names keep the neutral styling set above.
                when (fight.fightVictor) {
                    FightVictor.Fighter1.fightVictor -> {
                        fighter1Name.setTypeface(null, Typeface.NORMAL)
                        fighter2Name.paintFlags = fighter2Name.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        fighter2Name.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.default_grey_200
                            )
                        )
                    }

                    FightVictor.Fighter2.fightVictor -> {
                        fighter1Name.paintFlags = fighter1Name.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        fighter1Name.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.default_grey_200
                            )
                        )
                        fighter2Name.setTypeface(null, Typeface.NORMAL)
                    }
                }
            }

        }
        this.fight = fight
    }

    /**
     * Stores the event, then chooses the banner by the sponsor's enabled flag. A value of 1 shows
     * the sponsor image and 0 loads AdMob. With no sponsor, or any other flag value, nothing here
     * changes the banner.
     */
    fun updateEventSponsor(event: BFFEvent) {
        this.event = event

        if (event.eventSponsor != null && event.eventSponsor?.enabled == 1) {
            // The image is sized to the banner's width, which it has once laid out; it loads after
            // that layout pass, so the layout that a cached image asks for is not dropped.
            binding.adBanner.doOnLayout { banner ->
                banner.post {
                    displaySponsorImage(
                        event.eventSponsor?.imageURL ?: "",
                        event.eventSponsor?.clickURL ?: ""
                    )
                }
            }
        } else if (event.eventSponsor != null && event.eventSponsor?.enabled == 0) {
            displayGoogleAdMob()
        }
    }

    fun updateUser(userBFFUser: BFFUser) {
        this.user = userBFFUser
    }

    /**
     * Loads an AdMob ad into the same banner layout that onViewCreated fills, using the same ad
     * unit string.
     */
    override fun displayGoogleAdMob() {
        (requireActivity() as MainActivity).loadAdMob(binding.adBannerLayout, "ca-app-pub-0000000000000000/0000000000")
    }

    /**
     * Picasso's resize with a height of 0 scales the image to the banner's current width and keeps
     * its aspect ratio. That is why updateEventSponsor waits for layout before calling this. An
     * empty imageURL skips everything, so the banner and its click handler stay as they were.
     */
    fun displaySponsorImage(imageURL: String, clickURL: String) {
        try {
            if (binding.adBanner != null && !imageURL.isNullOrEmpty()) {
                Picasso
                    .get()
                    .load(imageURL)
                    .resize(binding.adBanner.width, 0)
                    .into(binding.adBanner)

                // A tap logs the interaction and navigates only when clickURL is non-empty;
                // otherwise the click does nothing.
                binding.adBanner.setOnClickListener {
                    if (!clickURL.isNullOrEmpty()) {
                        //Analytics
                        val clickParams = JSONObject()

                        clickParams.put("eventID", eventID)
                        clickParams.put("userID", userID)
                        AnalyticsManager(requireContext())
                            .logEvent(AnalyticsEvents.interactEventSponsorship, clickParams)
                        findNavigationDestination(clickURL)
                    }
                }

                binding.adBanner.isVisible = true

                //Analytics
                val params = JSONObject()
                params.put("eventID", eventID)
                params.put("userID", userID)

                AnalyticsManager(requireContext()).logEvent(
                    AnalyticsEvents.viewEventSponsorship, params
                )
            }
        } catch (ex: Exception) {
            // Any exception while loading or wiring the sponsor hides the banner rather than
            // leaving it partly set up.
            binding.adBanner.isVisible = false
        }
    }
}
