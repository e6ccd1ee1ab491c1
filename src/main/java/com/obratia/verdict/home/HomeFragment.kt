/*
 * Builds the home screen from a BFFHome layout, rebuilding a vertical container of section headers
 * and lists every time a layout arrives through displayHomeView. onCreateView creates the binding
 * and the presenter. onViewCreated asks the presenter for the layout, both at start and on
 * swipe-to-refresh. Clicks inside the lists go to findNavigationDestination, to navigation
 * actions, or to RxBus dialog-fragment events. The other HomeView callbacks show a placement
 * dialog, a sponsor or AdMob banner, or a custom toast. After each layout is shown, a login flag
 * in shared preferences decides whether the push-notification prompt is published.
 */
package com.obratia.verdict.home

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.squareup.picasso.Picasso
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.setTournamentsDeepLinkToResolve
import com.obratia.verdict.databinding.FragmentHomeBinding
import com.obratia.verdict.databinding.VerdictToastBinding
import com.obratia.verdict.extensions.isNumeric
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.extensions.navigateSafe
import com.obratia.verdict.extensions.toColor
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.BundleKeys
import com.obratia.verdict.helper.PreferenceKeys
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxNavigation
import com.obratia.verdict.helper.Util
import com.obratia.verdict.modals.PlacementDialog
import com.obratia.verdict.modals.getDp
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.models.BFFEntry
import com.obratia.verdict.models.BFFEvent
import com.obratia.verdict.models.BFFHome
import com.obratia.verdict.models.Sponsor
import com.obratia.verdict.models.UserMessage
import com.obratia.verdict.settings.PushNotificationsFragment
import com.obratia.verdict.tournament.BFFAdapter
import com.obratia.verdict.tournament.BFFClickListener
import com.obratia.verdict.tournament.TournamentEntryFragment

class HomeFragment : BaseFragment(), HomeView {

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException, so every view callback depends on onCreateView having
     * run first.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Built with this fragment as its HomeView. It is created in onCreateView so that
     * onViewCreated can call it straight away.
     */
    lateinit var presenter: HomePresenterImpl
    /**
     * Stays null until displayHomeView first assigns it. successfulLogin reads it only through
     * safe calls.
     */
    internal var sharedPreferences: SharedPreferences? = null

    /**
     * Used as the log tag when showing the sponsor banner fails.
     */
    var TAG = "HomeFragment"


    /**
     * Shows the logo and hides the right icon, but still gives that icon the search image and a
     * click that opens the search destination with an empty title.
     */
    fun setToolbar() {
        binding.toolbar.logo.visibility = View.VISIBLE
        binding.toolbar.rightIcon.visibility = View.GONE
        binding.toolbar.rightIcon.setImageResource(R.drawable.ic_search)
        binding.toolbar.rightIcon.setOnClickListener {
            findNavigationDestination("obratia://search", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentHomeBinding.inflate(inflater, container, false)

        val view: View = binding.root
        // A new presenter is created each time the view is created, so a recreated view is paired
        // with a presenter holding the current context.
        presenter = HomePresenterImpl(requireContext(), this)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()
        // The result arrives through displayHomeView or hideProgressBar. Both of these call
        // finishProgressDialog to dismiss the dialog shown below.
        presenter.getHomeLayout()
       
        showProgressDialog()

        // Each pull reloads the layout. The spinner is cleared at once rather than when the load
        // finishes, so the rebuilt sections are the only sign that the refresh worked.
        binding.swipeRefresh.setOnRefreshListener {
            presenter.getHomeLayout()
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Each section gets an optional header row, then a RecyclerView when its rows are non-null.
     * Compact sections wrap that RecyclerView in a card, and the others are added to the container
     * directly. Sections appear in list order.
     */
    override fun displayHomeView(bffHome: BFFHome) {

        finishProgressDialog()

        val sections = bffHome.sections

        // Clearing first means a refresh replaces the old sections instead of appending a second
        // copy below them.
        binding.containerLl.removeAllViews()

        for (section in sections) {

            val sectionTitle = section.header

            // An empty header adds no header row, but the section's list is still built below.
            if (sectionTitle.isNotEmpty()) {

                val sectionTitleText = TextView(requireContext())
                sectionTitleText.text = sectionTitle

                sectionTitleText.typeface = ResourcesCompat.getFont(
                    requireContext(),
                    R.font.helvetica_neue_medium
                )
                sectionTitleText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.default_grey_600
                    )
                )
                sectionTitleText.textSize = 16F

                sectionTitleText.setPadding(
                    getPx(16),
                    getPx(16),
                    0,
                    0
                )

                val titleLayoutParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)

                sectionTitleText.layoutParams = titleLayoutParams
                // The generated id lets the live indicator's RIGHT_OF rule anchor the circles next
                // to this title.
                sectionTitleText.id = View.generateViewId()

                val sectionRelativeLayout =
                    RelativeLayout(requireContext())

                sectionRelativeLayout.id = View.generateViewId()
                sectionRelativeLayout.layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                sectionRelativeLayout.addView(sectionTitleText)

                // The match is on the exact header text. Any other wording, for example "Live
                // events", shows no indicator.
                if (sectionTitle == "Live Events") {
                    val liveAnimation1 = ImageView(requireContext())
                    val liveAnimation2 = ImageView(requireContext())
                    val liveAnimation3 = ImageView(requireContext())

                    // A single LayoutParams object is shared by all three images, so they sit on
                    // top of each other at the same spot right of the title.
                    val imageLayoutParams = RelativeLayout.LayoutParams(
                        getDp(80), getDp(80)
                    )
                    imageLayoutParams.addRule(
                        RelativeLayout.RIGHT_OF, sectionTitleText.id
                    )

                    imageLayoutParams.leftMargin = getPx(8)
                    imageLayoutParams.topMargin = getPx(22)

                    liveAnimation1.layoutParams = imageLayoutParams
                    liveAnimation2.layoutParams = imageLayoutParams
                    liveAnimation3.layoutParams = imageLayoutParams

                    liveAnimation1.setImageDrawable(
                        requireContext().getDrawable(
                            R.drawable.live_circle
                        )
                    )
                    liveAnimation2.setImageDrawable(
                        requireContext().getDrawable(
                            R.drawable.live_circle
                        )
                    )
                    liveAnimation3.setImageDrawable(
                        requireContext().getDrawable(
                            R.drawable.live_circle
                        )
                    )

                    // Define the animation
                    val scaleX: PropertyValuesHolder =
                        PropertyValuesHolder.ofFloat("scaleX", 2F)
                    val scaleY: PropertyValuesHolder =
                        PropertyValuesHolder.ofFloat("scaleY", 2F)
                    val alpha: PropertyValuesHolder =
                        PropertyValuesHolder.ofFloat("alpha", 0.0f)

                    // The second ring grows to 1.5x while the first grows to 2x, and both fade to
                    // alpha 0 over 1500 ms. liveAnimation1 has no animator and stays as the still
                    // centre dot.
                    val scaleX2: PropertyValuesHolder =
                        PropertyValuesHolder.ofFloat("scaleX", 1.5F)
                    val scaleY2: PropertyValuesHolder =
                        PropertyValuesHolder.ofFloat("scaleY", 1.5F)
                    val alpha2: PropertyValuesHolder =
                        PropertyValuesHolder.ofFloat("alpha", 0.0f)

                    // Get the ObjectAnimator from the holders
                    val anim =
                        ObjectAnimator.ofPropertyValuesHolder(liveAnimation2, scaleX, scaleY, alpha)
                    anim.duration = 1500

                    val anim2 = ObjectAnimator.ofPropertyValuesHolder(
                        liveAnimation3,
                        scaleX2,
                        scaleY2,
                        alpha2
                    )
                    anim2.duration = 1500

                    sectionRelativeLayout.addView(liveAnimation1)
                    sectionRelativeLayout.addView(liveAnimation2)
                    sectionRelativeLayout.addView(liveAnimation3)

                    // Both pulses repeat forever, and start is called only after the images are
                    // added to the header row.
                    anim.repeatCount = ObjectAnimator.INFINITE
                    anim2.repeatCount = ObjectAnimator.INFINITE

                    anim.start()
                    anim2.start()
                }

                // When present, the action title is pinned to the end and bottom of the header
                // row. A tap passes the action's link to the one-argument
                // findNavigationDestination.
                if (section.action != null) {
                    val menuTitle = TextView(requireContext())
                    menuTitle.text = section.action.title

                    menuTitle.typeface = ResourcesCompat.getFont(
                        requireContext(),
                        R.font.helvetica_neue_medium
                    )
                    menuTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.default_grey_950
                        )
                    )
                    menuTitle.textSize = 16F
                    menuTitle.gravity = Gravity.CENTER_VERTICAL

                    menuTitle.setOnClickListener {
                        findNavigationDestination(section.action.link)
                    }

                    menuTitle.setPadding(
                        getPx(0),
                        getPx(0),
                        getPx(8),
                        0
                    )

                    val layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

                    menuTitle.layoutParams = layoutParams
                    sectionRelativeLayout.addView(menuTitle)
                }

                // The header row is added before the section's list, so it sits directly above
                // that list in the container.
                binding.containerLl.addView(sectionRelativeLayout)
            }

            val recyclerView = RecyclerView(requireContext())
            var adapter: BFFAdapter

            // With null rows the section is skipped at this point. Any header row is already
            // added, and the RecyclerView created above is dropped.
            val rows = section.rows ?: continue

            val layoutManager: RecyclerView.LayoutManager
            // The adapter receives the rows together with the section's display flags. The
            // listener object below is how item taps get back to this fragment.
            adapter = BFFAdapter(
                requireContext(),
                rows,
                section.horizontalDisplay,
                section.isFeatured,
                section.expandableAfter,
                object : BFFClickListener {
                    // Opens the tournaments legend web view, then logs the guaranteed-icon
                    // analytics event.
                    override fun onGuaranteedIconClick() {
                        findNavigationDestination(
                            "obratia://webview?" +
                                    "path=/tournaments/legend&title=Tournaments%20Legend"
                        )

                        AnalyticsManager(requireContext()).logEvent(

                            AnalyticsEvents.interactGuaranteedIcon
                        )
                    }

                    override fun onTrophyClick(placementPercent: Int) {
                    }

                    override fun resolveDynamicLink(link: String) {
                        if (link.contains("tournaments")) {
                            setTournamentsDeepLinkToResolve(link)
                        }
                        findNavigationDestination(link, "")
                    }

                    override fun onHomeClick(link: String, title: String) {
                        findNavigationDestination(link, title)
                    }

                    // The event id is passed as a string, with an empty second argument. Because
                    // of view?, nothing happens if the fragment's view no longer exists.
                    override fun onEventClick(event: BFFEvent) {
                        val action = HomeFragmentDirections.actionHomeFragmentToNavigation(
                            event.eventID.toString(),
                            ""
                        )
                        view?.findNavController()
                            ?.navigateSafe(action)
                    }

                    // The tournament entry opens as a dialog fragment published on RxBus. Its id
                    // is sent under the "tournamentID" argument key.
                    override fun onTournamentClick(tournamentID: Int) {
                        val tournamentFragment = TournamentEntryFragment()
                        tournamentFragment.arguments = bundleOf("tournamentID" to tournamentID)
                        RxBus.publish(RxNavigation.NavigateDialogFragment(tournamentFragment))
                    }

                    override fun displayOnJoinTournament(tournamentID: Int) {
                    }

                    override fun onDisplayEntryClick(entry: BFFEntry) {
                    }
                }
            )

            // This padding is a default only. Each of the three layout branches below sets its own
            // padding and overwrites it.
            recyclerView.setPadding(0, getPx(16), 0, 0)

            recyclerView.adapter = adapter
            recyclerView.setBackgroundColor(
                requireContext().getColor(
                    R.color.default_grey_50
                )
            )

            // A compact section becomes a vertical list inside a themed card, with dividers
            // between rows.
            if (section.isCompact) {
                val materialCardView = MaterialCardView(
                    ContextThemeWrapper(
                        requireContext(),
                        R.style.VerdictCardView
                    )
                )

                val divider =
                    MaterialDividerItemDecoration(
                        requireContext(),
                        MaterialDividerItemDecoration.VERTICAL
                    )
                // This leaves out a divider after the last row. The edge-to-edge case below adds a
                // second decoration that does draw after the last row, which gives a bottom line.
                divider.isLastItemDecorated = false
                divider.setDividerColorResource(
                    requireContext(),
                    R.color.default_grey_200
                )

                recyclerView.addItemDecoration(divider)

                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Featured sections sit flush under whatever comes before them, and others get
                // getPx(8) above. The bottom margin set below is always getPx(16).
                val topMargin = if (!section.isFeatured) {
                    getPx(8)
                } else getPx(0)

                val sideMargin = if (section.isEdgeToEdge) {
                    getPx(0)
                } else getPx(16)

                layoutManager = LinearLayoutManager(requireContext())

                recyclerView.layoutManager = layoutManager

                layoutParams.setMargins(
                    sideMargin,
                    topMargin,
                    sideMargin,
                    getPx(16)
                )

                recyclerView.setPadding(
                    getPx(0),
                    getPx(0),
                    getPx(0),
                    getPx(0)
                )

                // Edge-to-edge cards get square corners and a white stroke. This matches their
                // getPx(0) side margins.
                if (section.isEdgeToEdge) {
                    materialCardView.radius = getPx(0).toFloat()
                    materialCardView.strokeColor =
                        ContextCompat.getColor(requireContext(), R.color.white)

                    val dividerBottom =
                        MaterialDividerItemDecoration(
                            requireContext(),
                            MaterialDividerItemDecoration.VERTICAL
                        )
                    dividerBottom.isLastItemDecorated = true

                    dividerBottom.setDividerColorResource(
                        requireContext(),
                        R.color.default_grey_200
                    )

                    recyclerView.addItemDecoration(dividerBottom)
                }

                materialCardView.layoutParams = layoutParams
                materialCardView.elevation =
                    getPx(0).toFloat()

                materialCardView.addView(recyclerView)
                binding.containerLl.addView(materialCardView)
            } else {
                // In a horizontal list, more than one row (for example rows.size 3) gives end
                // padding 0, so cards scroll off the edge. A single row keeps getPx(16) end
                // padding.
                if (section.horizontalDisplay) {
                    val endMargin =
                        if (rows.size > 1) {
                            getPx(0)
                        } else getPx(16)

                    layoutManager = LinearLayoutManager(
                        requireContext(),
                        RecyclerView.HORIZONTAL,
                        false
                    )

                    recyclerView.layoutManager = layoutManager
                    recyclerView.setPadding(
                        getPx(16),
                        getPx(16),
                        endMargin,
                        0
                    )
                } else {
                    val sideMargin = if (section.isEdgeToEdge) {
                        getPx(0)
                    } else getPx(16)

                    layoutManager = LinearLayoutManager(requireContext())
                    recyclerView.layoutManager = layoutManager
                    recyclerView.setPadding(
                        sideMargin,
                        getPx(8),
                        sideMargin,
                        0
                    )
                }

                binding.containerLl.addView(recyclerView)
            }
        }

        // The home layout becomes visible only after every section has been added.
        binding.homeLayout.visibility = View.VISIBLE
        finishProgressDialog()

        sharedPreferences =
            requireContext().getSharedPreferences(
                Util.loginPreference,
                Context.MODE_PRIVATE
            )

        // Offer the push notification prompt once after a fresh login
        if (sharedPreferences != null) {
            // The default is true, so a missing key counts as a new login. The prompt is offered
            // until successfulLogin writes false.
            val newLogin = sharedPreferences!!.getBoolean(PreferenceKeys.NEW_LOGIN, true)
            if (newLogin) {
                successfulLogin()
            }
        }
    }

    /**
     * Publishes the push-notification screen as a dialog fragment, then saves the flag as false
     * with apply. Later displayHomeView calls, refreshes included, therefore skip the prompt.
     */
    private fun successfulLogin() {
        val fragment = PushNotificationsFragment()
        RxBus.publish(RxNavigation.NavigateDialogFragment(fragment))

        val editor = sharedPreferences?.edit()
        editor?.putBoolean(PreferenceKeys.NEW_LOGIN, false)
        editor?.apply()
    }

    override fun hideProgressBar() {
        finishProgressDialog()

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The dialog opens only when the event and its user are non-null and placementPercent is
     * non-empty and passes isNumeric. The text is then parsed with toInt, so "25" is stored as
     * placement type 25.
     */
    override fun displayPlacementDialog(event: BFFEvent?) {
        if (event != null && event.user != null) {

            val placementPercent = event.user.placementPercent

            if (placementPercent.isNotEmpty() && placementPercent.isNumeric()) {

                val dialogFragment = PlacementDialog()

                val bundle = Bundle()
                bundle.putInt(BundleKeys.placementType, placementPercent.toInt())
                bundle.putString(BundleKeys.username, event.user.name)
                bundle.putString(BundleKeys.eventShortTitle, event.eventShortTitle)

                dialogFragment.arguments = bundle

                // The dialog is shown with its own transaction under PlacementDialog.TAG.
                val transaction = requireFragmentManager().beginTransaction()

                dialogFragment.show(transaction, PlacementDialog.TAG)
            }
        }
    }

    /**
     * A null sponsor leaves the banner area as it is. Any exception while showing the image is
     * logged and reported as a non-fatal issue instead of being rethrown.
     */
    override fun displayGlobalSponsor(sponsor: Sponsor?) {
        if (sponsor == null) {
            return
        }

        try {
            binding.adBannerLayout.visibility = View.VISIBLE

            displaySponsorImage(
                binding.adBanner,
                sponsor.imageURL,
                sponsor.clickURL,
                "home_sponsorship"
            )
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
            logNonFatalIssue(e.message)
        }
    }

    /**
     * The cast needs the host activity to be MainActivity, otherwise it throws ClassCastException.
     * The banner is loaded into the same adBannerLayout that the sponsor banner uses.
     */
    override fun displayGoogleAdMob() {
        (requireActivity() as MainActivity).loadAdMob(
            binding.adBannerLayout,
            "YOUR_ADMOB_BANNER_AD_UNIT_ID"
        )
    }

    /**
     * Builds the toast view from VerdictToastBinding. A tap opens userMessage.url only when that
     * url is non-null and non-empty.
     */
    override fun showCustomToast(userMessage: UserMessage) {
        val layoutInflater = layoutInflater
        val layout = VerdictToastBinding.inflate(layoutInflater)

        layout.toastText.text = userMessage.title

        if (userMessage.url != null && userMessage.url.isNotEmpty()) {
            layout.customToastContainer.setOnClickListener {
                findNavigationDestination(userMessage.url, "")
            }
        }

        // The icon is made visible only for a non-empty iconURL. Picasso loads the image into it
        // asynchronously.
        if (userMessage.iconURL.isNotEmpty()) {
            layout.toastIcon.visibility = View.VISIBLE

            Picasso.get()
                .load(userMessage.iconURL)
                .into(layout.toastIcon)
        }

        // toColor can return null, for example for text it cannot parse. In that case the layout's
        // own colour for that part stays unchanged.
        userMessage.backgroundColor.toColor()?.let {
            layout.customToastContainer.setCardBackgroundColor(
                it
            )
        }

        userMessage.strokeColor.toColor()?.let { layout.customToastContainer.strokeColor = it }
        userMessage.strokeColor.toColor()?.let { layout.customToastContainer.strokeColor = it }

        userMessage.textColor.toColor()?.let { layout.toastText.setTextColor(it) }

        // The custom view is shown for LENGTH_LONG at the top, stretched across the width, with
        // offsets getPx(8) and getPx(16).
        Toast(requireContext()).apply {
            duration = Toast.LENGTH_LONG
            view = layout.root

            this.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, getPx(8), getPx(16))

            show()
        }
    }
}
