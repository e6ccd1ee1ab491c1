/*
 * Full-screen dialog that shows one tournament in one of two layouts: a lobby with prizes, entries
 * and leaderboard tabs, or a head-to-head 1v1 pick sheet. A TournamentEntryPresenterImpl created
 * in onCreate loads data and calls back through the TournamentEntryView methods, chiefly
 * displayTournamentDetails, displayOneVOneTournament and displayLeaderboardEntries. The 1v1 picks
 * live in currentUserEntries, keyed by fight position. RxBus events for submitted and imported
 * picks write into it, and then calculateMaxBetPossible, updateTournamentInfoBar and the adapter
 * are rerun. Submissions, edits and cancels go back to the presenter. successfulSubmission,
 * successfulCancel and onFailedResponse then close the dialog or reset the continue button.
 */
package com.obratia.verdict.tournament

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.LocationType
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.TournamentStatus
import com.obratia.verdict.components.VDButton
import com.obratia.verdict.databinding.FragmentTournamentPageBinding
import com.obratia.verdict.extensions.addLeftDrawable
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.extensions.spanWith
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.helper.BundleKeys
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.helper.RxNavigation
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.models.BFFEntry
import com.obratia.verdict.models.BFFTournament
import com.obratia.verdict.models.BFFTraits
import com.obratia.verdict.models.BFFUserAction
import com.obratia.verdict.models.FightBallot
import com.obratia.verdict.models.LeaderboardEntry
import com.obratia.verdict.models.PayoutPosition
import com.obratia.verdict.models.User
import com.obratia.verdict.models.analyticsJson
import io.reactivex.disposables.Disposable
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.ceil

private fun getStartTime(eventDate: String): String {
    return eventDate
}

public class TournamentEntryFragment : DialogFragment(),
    TournamentEntryView {
    /**
     * Accumulates leaderboard pages across getLeaderboard calls. displayLeaderboardEntries appends
     * only entries not already present, and refreshLeaderboard empties it.
     */
    internal var allLeaderboardEntry: ArrayList<LeaderboardEntry> = ArrayList()
    public lateinit var tournamentLobbyPresenter: TournamentEntryPresenterImpl
    public lateinit var binding: FragmentTournamentPageBinding
    /**
     * Set to true in displayOneVOneTournament when the user already has an entry. It switches the
     * continue button from submitTournamentEntry to editTournamentEntry and makes the cancel
     * option visible in the bottom sheet.
     */
    public var isEdit: Boolean = false
    /**
     * Chooses, in the bottom sheet, between the cancel confirmation and the past-cancel-window
     * notice, and changes the cancel label when false.
     */
    public var isAbleToCancel: Boolean = true
    /**
     * The user's 1v1 picks keyed by the fight's position in event.fights, not by fight number. Its
     * size is the number of picks made, used for the picks-remaining text and for the submit
     * check.
     */
    public var currentUserEntries: HashMap<Int, FightBallot> = HashMap()
    public var tournament: BFFTournament? = null
    public var adapter: OneVOnePickAdapter? = null
    public lateinit var pickSelectedDispoable: Disposable
    /**
     * XP left to wager. calculateMaxBetPossible sets it to 500 minus each ballot's side bet after
     * every change to currentUserEntries.
     */
    public var maxBetPossible = 500
    public var tournamentID: Int = 0
    /**
     * -1 means no entry. A non-negative value from the arguments opens that entry 500 ms after the
     * lobby tabs are built. In the 1v1 layout it also identifies the user's own entry when finding
     * the opponent.
     */
    public var entryID: Int = -1
    public lateinit var importEntryDisposable: Disposable
    public var userEntry: ArrayList<TournamentEntry>? = null
    /**
     * Navigation-graph arguments, used in onCreate only as a fallback when the bundle values read
     * there are negative.
     */
    public val args: TournamentEntryFragmentArgs by navArgs()
    /**
     * Size of allLeaderboardEntry. Zero makes displayLeaderboard show the empty message instead of
     * the list.
     */
    public var leaderboardCount = 0
    /**
     * Position of the last selected tab, kept so that later data loads redraw that same section.
     */
    public var selectedTab = 0
    private var picksRefreshDisposable: Disposable? = null

    public var userEntryCount: Int = 0
    private lateinit var tournamentLeaderboardAdapter: TournamentLeaderboardAdapter


    companion object {
        /**
         * Stores tournamentID and entryID in the arguments bundle, where onCreate reads them back.
         * userEntry is set only on the field, so it is not part of the arguments.
         */
        public fun newInstance(tournamentID: Int, entryID: Int = -1, userEntry: ArrayList<TournamentEntry>? = null): TournamentEntryFragment {
            val fragment = TournamentEntryFragment()
            fragment.userEntry = userEntry
            val args = Bundle()
            args.putInt("tournamentID", tournamentID)
            args.putInt(BundleKeys.displayEntry, entryID)
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Commits the add directly. If commit throws IllegalStateException, for example after the host
     * has saved its state, the exception is caught and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Builds a dialog with no title and a transparent background, sized to fill the screen and
     * using the DialogAnimation style for its window animations.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Reapplies the full-screen size each time the dialog starts, once getDialog returns the
        // shown dialog.
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }


    /**
     * Sets up the four toolbar icons and their taps. It needs binding, so it runs from
     * onCreateView after inflation.
     */
    public fun setToolbar() {
        binding.toolbar.logo.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.verdict_tournaments_logo))
        binding.toolbar.logo.visibility = View.VISIBLE
        binding.toolbar.leftIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_close_24))
        binding.toolbar.leftIcon.visibility = View.VISIBLE
        binding.toolbar.rightIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_more_horizontal))
        binding.toolbar.rightIcon.visibility = View.VISIBLE
        binding.toolbar.secondaryRightIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_custom_share))
        binding.toolbar.secondaryRightIcon.visibility = View.VISIBLE

        binding.toolbar.rightIcon.setOnClickListener {
            tournament?.let {
                val event = it.event
                findNavigationDestination("obratia://challenge_friend?tournamentID=" + it.tournamentID + "&eventID=" + event?.eventID.toString())
                dialog?.dismiss()
            }
        }
        // Tapping the more icon opens the bottom sheet with the cancel, challenge-a-friend and
        // contest-rules actions.
        binding.toolbar.rightIcon.setOnClickListener { displayTournamentBottomSheet() }
        binding.toolbar.secondaryRightIcon.setOnClickListener {
            // Shares the tournament's web page, built from DataManager.WEBURL and tournamentID.
            // The cast requires the host activity to be MainActivity.
            val path = DataManager.WEBURL + "tournaments/tournament/" + tournamentID
            (activity as MainActivity).shareVerdictUrl(path)
        }
        binding.toolbar.leftIcon.setColorFilter(
            resources.getColor(R.color.default_grey_800), PorterDuff.Mode.SRC_ATOP
        )
        binding.toolbar.leftIcon.setOnClickListener { dismiss() }
    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * Releases what onCreate set up: the presenter and the import-picks subscription. Both are
     * lateinit and are assigned in onCreate.
     */
    override fun onDestroy() {
        tournamentLobbyPresenter.dispose()
        importEntryDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Ends the subscriptions opened in onCreateView so that their handlers stop touching the
     * view's binding. pickSelectedDispoable is lateinit and must have been set by onCreateView.
     */
    override fun onDestroyView() {
        picksRefreshDisposable?.dispose()
        pickSelectedDispoable.dispose()
        super.onDestroyView()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar on the hosting activity's window by setting the fullscreen flag.
        requireActivity().window
            .setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        // The presenter gets this fragment as its view. It must exist before onViewCreated calls
        // getEntries and before onDestroy disposes it.
        tournamentLobbyPresenter = TournamentEntryPresenterImpl(this)
        // Values from newInstance come first, and requireArguments throws if there is no bundle at
        // all. getInt returns -1 for an absent key, and a negative result falls back to the
        // navigation args below. Example: if the bundle lacks BundleKeys.displayEntry, entryID
        // becomes -1 and is then taken from args.entryID.
        tournamentID = requireArguments().getInt("tournamentID", -1)
        entryID = requireArguments().getInt(BundleKeys.displayEntry, -1)

        if (tournamentID < 0) {
            tournamentID = args.tournamentID
        }

        if (entryID < 0) {
            entryID = args.entryID
        }

        // Imported picks are written into currentUserEntries by row position. A row without a
        // ballot model leaves the existing pick at that position. Nothing is applied until
        // tournament is loaded, because the event ID comes from it.
        importEntryDisposable = RxBus.listen(RxEvent.ImportEntryEvent::class.java).subscribe({ next: RxEvent.ImportEntryEvent ->
            val entryRows = next.entryRows
            tournament?.let {
                val eventID = it.eventID
                for (i in entryRows.indices) {
                    val ballotModel = entryRows[i].fightBallotModel
                    if (ballotModel != null) {
                        val ballot = FightBallot(eventID.toString() + "", ballotModel)
                        currentUserEntries[i] = ballot
                    }
                }
                // Same order as for a submitted pick: recompute the XP cap, redraw the counters,
                // then redraw the rows.
                calculateMaxBetPossible(currentUserEntries)
                updateTournamentInfoBar()
                adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTournamentPageBinding.inflate(inflater, container, false)
        val root = binding.root
        setToolbar()

        // Registered here rather than in onCreate because the handlers reach the view.
        // onDestroyView disposes both.
        picksRefreshDisposable = RxBus.listen(RxEvent.PicksRefreshed::class.java)
            .subscribe({ refreshEntry() })

        pickSelectedDispoable = RxBus.listen(RxEvent.FightPickSubmitted::class.java)
            .subscribe({ fightPickSubmitted ->
                try {
                    // fightIndex is the fight's position, the same key currentUserEntries uses, so
                    // a second pick for the same fight replaces the first. Exceptions are caught
                    // inside the handler so that none reaches the stream's error path, which would
                    // end this subscription.
                    currentUserEntries[fightPickSubmitted.fightIndex] = fightPickSubmitted.fightBallot
                    calculateMaxBetPossible(currentUserEntries)
                    adapter?.notifyDataSetChanged()
                    updateTournamentInfoBar()
                } catch (e: Exception) {
                }
            })

        return root
    }

    /**
     * Asks the presenter to reload the tournament. The PicksRefreshed event subscribed in
     * onCreateView calls this.
     */
    public fun refreshEntry() {
        tournamentLobbyPresenter.refreshData(tournamentID)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the first load once the view exists, since the display callbacks write into
        // binding.
        tournamentLobbyPresenter.getEntries(tournamentID)
    }

    /**
     * Builds the lobby tabs and the default action button once, then opens any entry requested in
     * the arguments.
     */
    override fun displayRumbleView() {
        // A refresh of the details keeps the tabs and the selected one.
        if (binding.rumbleView.indicator.tabCount > 0) return
        // onTabSelected maps positions 0, 1 and 2 to prizes, entries and leaderboard, so the order
        // of these addTab calls must match that mapping.
        binding.rumbleView.indicator.addTab(binding.rumbleView.indicator.newTab().setText("Prizes"))
        binding.rumbleView.indicator.addTab(binding.rumbleView.indicator.newTab().setText("Entries"))
        binding.rumbleView.indicator.addTab(binding.rumbleView.indicator.newTab().setText("Leaderboard"))
        binding.rumbleView.indicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Stored before the analytics and display calls, so that data arriving later
                // redraws this tab's section.
                selectedTab = tab.position
                tournament?.let {
                    val analyticsJson = it.analyticsJson()
                    analyticsJson.put("tab", tab.text)
                    val analyticsManager = AnalyticsManager(requireContext())
                    analyticsManager.logEvent("interact_tournament_tab", analyticsJson)
                }

                if (tab.position == 0) {
                    displayPrizes()
                } else if (tab.position == 1) {
                    displayEntries()
                } else if (tab.position == 2) {
                    displayLeaderboard()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })


        // Default action: opens a blank entry sheet. displayUserActionView sets its own listener
        // on the same button, replacing this one whenever it runs afterwards.
        binding.rumbleView.selectFightsBtn.setOnClickListener {
            tournament?.let {
                val analyticsJson = it.analyticsJson()
                val analyticsManager = AnalyticsManager(requireContext())
                analyticsManager.logEvent("interact_tournament_action_button", analyticsJson)
            }
            AddEditEntryFragment.newInstance(tournamentID, -1).show(childFragmentManager, "join_tournament")
        }

        // Opens the requested entry 500 ms after this method returns, posted on a Handler bound to
        // the current thread's looper.
        if (entryID >= 0) {
            try {
                Handler().postDelayed({
                    displayAddEntryFragment(entryID)
                }, 500)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Only a positive entryID opens an existing entry. Zero or a negative value opens a blank one,
     * so an entryID of 0 from the arguments shows a new-entry sheet.
     */
    public fun displayAddEntryFragment(entryID: Int = -1) {
        if (entryID > 0) {
            AddEditEntryFragment.newInstance(tournamentID, entryID).show(childFragmentManager, "join_tournament")
        } else {
            AddEditEntryFragment.newInstance(tournamentID, -1).show(childFragmentManager, "join_tournament")
        }
    }

    /**
     * Clears both rows, then places the traits in order, with the first half, rounded up, on the
     * first line. Example: 5 traits give ceil(2.5) = 3, so traits 1 to 3 go on the first line and
     * traits 4 and 5 on the second.
     */
    override fun loadTraits(traits: ArrayList<BFFTraits>) {
        binding.rumbleView.traitsFirstLine.removeAllViews()
        binding.rumbleView.traitsSecondLine.removeAllViews()
        var traitCount = 0
        for (trait in traits) {
            traitCount++
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.marginEnd = 4.getPx()
            val traitView = createTraitView(requireContext(), trait)
            if (traitCount > ceil(traits.size / 2.0)) {
                binding.rumbleView.traitsSecondLine.addView(traitView)
            } else {
                binding.rumbleView.traitsFirstLine.addView(traitView)
            }
        }
    }


    /**
     * With a user action, the button shows the action's title and opens an alert. Both alert
     * buttons follow the action's link, if any, and close this dialog. Without an action, the
     * button shows the enter-picks text and opens a blank entry sheet. In both cases a tap does
     * nothing until tournament is loaded.
     */
    override fun displayUserActionView(userAction: BFFUserAction?) {
        if (userAction != null) {
            binding.rumbleView.selectFightsBtn.setText(userAction.title)
            binding.rumbleView.selectFightsBtn.setOnClickListener {
                tournament?.let {
                    val analyticsJson = it.analyticsJson()
                    val analyticsManager = AnalyticsManager(requireContext())
                    analyticsManager.logEvent("interact_tournament_action_button", analyticsJson)
                    AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)
                        .setTitle(userAction.title)
                        .setMessage(userAction.subtitle)
                        .setPositiveButton("OK") { dialog, _ ->
                            userAction.link?.let { it1 -> findNavigationDestination(it1) }
                            dialog.dismiss()
                            dismiss()
                        }
                        .setNegativeButton("Learn More") { _, _ ->
                            userAction.link?.let { it1 -> findNavigationDestination(it1) }
                            dismiss()
                        }
                        .show()
                }
            }
        } else {
            binding.rumbleView.selectFightsBtn.setText(requireContext().getString(R.string.enter_picks))
            binding.rumbleView.selectFightsBtn.setOnClickListener {
                tournament?.let {
                    val analyticsJson = it.analyticsJson()
                    val analyticsManager = AnalyticsManager(requireContext())
                    analyticsManager.logEvent("interact_tournament_action_button", analyticsJson)
                    AddEditEntryFragment.newInstance(tournamentID, -1).show(childFragmentManager, "join_tournament")
                }
            }

        }
    }

    /**
     * Lobby-layout callback. It stores the tournament and fills the header, status chip,
     * description, entries and leaderboard. Then it hides the loading indicator and reveals the
     * lobby.
     */
    override fun displayTournamentDetails(tournament: BFFTournament, userEntries: ArrayList<BFFEntry>) {
        this.tournament = tournament

        // Any status other than COMPLETE or ACTIVE, null included, shows the leaderboard section
        // directly. Otherwise the third tab is selected, which runs onTabSelected and logs the tab
        // event; getTabAt returns null, and nothing happens, if the tabs have not been added yet.
        // Example: an UPCOMING tournament takes the first branch.
        if (tournament.status == null || tournament.status != TournamentStatus.COMPLETE.ordinal && tournament.status != TournamentStatus.ACTIVE.ordinal) {
            displayLeaderboard()
        } else {
            binding.rumbleView.indicator.getTabAt(2)?.select()
        }

        val analyticsManager = AnalyticsManager(requireContext())
        analyticsManager.logEvent("view_tournament", tournament.analyticsJson())

        binding.rumbleView.externalName.text = tournament.externalName
        tournament.event?.let { binding.rumbleView.eventName.text = it.eventShortTitle }
        userEntryCount = userEntries.size
        val status = tournament.status
        if (status != null) {
            // The chip is styled only when a formatted time is present. Its text is overwritten
            // below for ACTIVE and COMPLETE tournaments.
            if (tournament.timeRemainingFormatted != null && tournament.timeRemainingFormatted?.isNotEmpty() == true) {
                binding.rumbleView.tournamentStatus.text = tournament.timeRemainingFormatted

                // Last call is detected when the formatted time text equals lastCallString. That
                // switches the chip stroke and fill to red and raises the opacity.
                val isLastCall = tournament.timeRemainingFormatted == tournament.lastCallString

                val strokeColor =
                    if (isLastCall) requireContext().getColor(R.color.default_red_800)
                    else requireContext().getColor(R.color.default_grey_500)
                val backgroundColor =
                    if (isLastCall) requireContext().getColor(R.color.default_red_800)
                    else requireContext().getColor(R.color.pure_black)
                // The opacity becomes the alpha byte: 0.8 gives about 204 of 255, and 0.6 about
                // 153.
                val opacity = if (isLastCall) 0.8 else 0.6
                val colorWithOpacity = Color.argb(
                    (opacity * 255).toInt(),
                    Color.red(backgroundColor),
                    Color.green(backgroundColor),
                    Color.blue(backgroundColor)
                )

                binding.rumbleView.statusBackground.setCardBackgroundColor(colorWithOpacity)
                binding.rumbleView.statusBackground.setStrokeColor(strokeColor)
                binding.rumbleView.statusBackground.strokeWidth = 1.getPx()
            }

            // The enter-picks button stays visible only while the tournament is UPCOMING.
            if (status != TournamentStatus.UPCOMING.ordinal) {
                binding.rumbleView.selectFightsBtn.visibility = View.GONE
            }

            if (status == TournamentStatus.ACTIVE.ordinal) {
                binding.rumbleView.tournamentStatus.text = "LIVE"
                binding.rumbleView.tournamentStatus.addLeftDrawable(R.drawable.ic_live_indicator)
            }

            if (status == TournamentStatus.COMPLETE.ordinal) {
                binding.rumbleView.tournamentStatus.text = "COMPLETE"
            }
        }

        binding.rumbleView.tournamentDescription.text = tournament.externalDescription.toString()
        // post defers the check until the text has been laid out, so that lineCount and layout are
        // available.
        binding.rumbleView.tournamentDescription.post {
            if (binding.rumbleView.tournamentDescription.lineCount > 3) {
                // getLineVisibleEnd(2) is the character offset where the third visible line ends.
                val endOfThirdLine: Int = binding.rumbleView.tournamentDescription.layout.getLineVisibleEnd(2)
                binding.rumbleView.tournamentDescription.maxLines = 3

                val readMore = "  Read More"
                tournament.externalDescription?.let {
                    // Cuts enough characters for the three-character ellipsis and the 11-character
                    // read-more suffix to fit within three lines. Example: a third line ending at
                    // offset 150 keeps 150 - 11 - 3 = 136 characters.
                    val truncatedDescription = it.substring(0, endOfThirdLine - readMore.length - 3)
                    val fullDescription = "$truncatedDescription..." + readMore
                    val spannableString = android.text.SpannableString(fullDescription)

                    // indexOf finds the first occurrence of Read More. That is the suffix unless
                    // the kept text already contains those words.
                    val startIndex = fullDescription.indexOf("Read More")
                    val endIndex = startIndex + "Read More".length

                    val color = requireContext().resources.getColor(R.color.points_blue)
                    val colorSpan = ForegroundColorSpan(color)

                    spannableString.setSpan(colorSpan, startIndex, endIndex, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    binding.rumbleView.tournamentDescription.text = spannableString

                    // Tapping the shortened description shows the full text in an alert with an OK
                    // button.
                    binding.rumbleView.tournamentDescription.setOnClickListener { v: View? ->
                        val alertDialogBuilder = AlertDialog.Builder(requireActivity(), R.style.MyDialogTheme)
                        alertDialogBuilder.setMessage(tournament.externalDescription)
                        val positiveButtonText = getString(R.string.OK)
                        alertDialogBuilder.setPositiveButton(positiveButtonText) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                        val alertDialog = alertDialogBuilder.create()
                        alertDialog.show()
                    }
                }
            }
        }

        // Entry rows: a tapped entry is logged and opened through displayAddEntryFragment, and a
        // profile tap opens that user's profile.
        val tournamentEntryAdapter = TournamentEntryAdapter(
            requireContext(), tournament.event, userEntries,
            object : OnEntryListener {
                override fun onLastEntry() {}

                override fun onProfileImageClick(user: User) {
                    displayProfile(user)
                }

                override fun entryClick(entryID: Int) {
                    val analyticsManager = AnalyticsManager(requireContext())
                    analyticsManager.logEvent("interact_tournament_user_entry", tournament.analyticsJson())
                    displayAddEntryFragment(entryID)
                }
            })

        binding.rumbleView.entriesRv.adapter = tournamentEntryAdapter
        binding.rumbleView.entriesRv.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL, false
        )

        val mainImageURL = tournament.mainImageURL
        if (mainImageURL != null && mainImageURL.isNotEmpty()) {
            Picasso.get().load(mainImageURL).into(binding.rumbleView.heroIv)
        }

        // Requests the first leaderboard page at seek 0. The results arrive in
        // displayLeaderboardEntries.
        tournamentLobbyPresenter.getLeaderboard(tournamentID, 0)

        // Built from allLeaderboardEntry and the tournament's entry count, which is 0 when
        // currentNumberOfEntries is null.
        tournamentLeaderboardAdapter = TournamentLeaderboardAdapter(
            requireContext(),
            tournament.event,
            allLeaderboardEntry,
            ArrayList(),
            if (tournament.currentNumberOfEntries != null) tournament.currentNumberOfEntries!! else 0,
            object : OnEntryListener {
                // Called when the last row is reached. It requests the next page, seeking from the
                // entryIndex of the last loaded entry.
                override fun onLastEntry() {
                    Log.e("onLastEntry", tournamentID.toString() + "" + allLeaderboardEntry.last().entryIndex())
                    tournamentLobbyPresenter.getLeaderboard(tournamentID, allLeaderboardEntry.last().entryIndex())
                }

                override fun onProfileImageClick(user: User) {
                    displayProfile(user)
                }

                override fun entryClick(entryID: Int) {
                    val analyticsManager = AnalyticsManager(requireContext())
                    analyticsManager.logEvent("interact_tournament_leaderboard", tournament.analyticsJson())

                    // Other users' picks cannot be opened before the tournament starts, so an
                    // UPCOMING tournament shows a notice instead.
                    if (tournament.status == TournamentStatus.UPCOMING.ordinal) {
                        displayCannotViewEntryModal()
                    } else {
                        displayAddEntryFragment(entryID)
                    }
                }
            })

        binding.rumbleView.leaderboardRv.adapter = tournamentLeaderboardAdapter
        binding.rumbleView.leaderboardRv.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL, false
        )

        // The lobby is revealed only after every part above is bound.
        binding.loadingIndicator.loadingLayout.visibility = View.GONE
        binding.rumbleView.entryLayout.visibility = View.VISIBLE

        // A reload while the entries tab is selected redraws that section, since userEntryCount
        // may have changed.
        if (selectedTab == TournamentEntryTabs.ENTRIES.ordinal) {
            displayEntries()
        }
    }

    private fun displayCannotViewEntryModal() {
        AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)
            .setTitle("You can't view others picks at the moment.")
            .setMessage("Wait until the tournament is live to see other users picks")
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Binds the payout positions to the prizes list with a new adapter.
     */
    override fun displayPrizesDetails(
        title: String?,
        iconUrl: String?,
        color: String?,
        prizeArray: ArrayList<PayoutPosition>
    ) {
        val tournamentPrizeAdapter = TournamentPrizeAdapter(requireContext(), prizeArray)
        binding.rumbleView.prizesRv.adapter = tournamentPrizeAdapter
        binding.rumbleView.prizesRv.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL, false
        )
    }

    /**
     * Navigates to the profile by username; userID keeps its empty default.
     */
    public fun displayProfile(user: User) {
        val action = TournamentEntryFragmentDirections.actionTournamentEntryFragmentToProfileFragment(user.username())
        findNavController().navigate(action)
    }

    /**
     * Each display method shows one section and hides the rest. The entries section falls back to
     * the empty-entry message when the user has no entries.
     */
    public fun displayEntries() {
        if (userEntryCount > 0) {
            binding.rumbleView.entriesRv.visibility = View.VISIBLE
            binding.rumbleView.prizeLayout.visibility = View.GONE
            binding.rumbleView.leaderboardRv.visibility = View.GONE
            binding.rumbleView.emptyMessage.visibility = View.GONE
            binding.rumbleView.emptyStateArrow.visibility = View.GONE
        } else {
            displayNoEntries()
        }
    }

    public fun displayPrizes() {
        binding.rumbleView.entriesRv.visibility = View.GONE
        binding.rumbleView.prizeLayout.visibility = View.VISIBLE
        binding.rumbleView.leaderboardRv.visibility = View.GONE
        binding.rumbleView.emptyMessage.visibility = View.GONE
        binding.rumbleView.emptyStateArrow.visibility = View.GONE
    }

    /**
     * Shows the empty-leaderboard message while no leaderboard entry has loaded.
     */
    public fun displayLeaderboard() {
        if (leaderboardCount > 0) {
            binding.rumbleView.entriesRv.visibility = View.GONE
            binding.rumbleView.prizeLayout.visibility = View.GONE
            binding.rumbleView.emptyMessage.visibility = View.GONE
            binding.rumbleView.leaderboardRv.visibility = View.VISIBLE
            binding.rumbleView.emptyStateArrow.visibility = View.GONE
        } else {
            displayEmptyLeaderboardMessage()
        }
    }

    public fun displayEmptyLeaderboardMessage() {
        binding.rumbleView.entriesRv.visibility = View.GONE
        binding.rumbleView.prizeLayout.visibility = View.GONE
        binding.rumbleView.leaderboardRv.visibility = View.GONE
        binding.rumbleView.emptyMessage.visibility = View.VISIBLE
        binding.rumbleView.emptyStateArrow.visibility = View.VISIBLE
        binding.rumbleView.emptyMessage.text =
            requireContext().getText(R.string.empty_tournament_leaderboard)
    }

    /**
     * Empties the accumulated pages so that the next displayLeaderboardEntries starts over.
     * leaderboardCount and the adapter are updated only at that point.
     */
    override fun refreshLeaderboard() {
        allLeaderboardEntry.clear()
    }

    /**
     * Appends each entry once, using contains and therefore equals, so a page fetched twice adds
     * nothing. Example: 20 loaded entries plus a page of 20 with 5 repeats gives 35. The adapter's
     * payout list is replaced in full, and the section is redrawn only if the leaderboard tab is
     * selected.
     */
    override fun displayLeaderboardEntries(
        leaderboardEntries: ArrayList<LeaderboardEntry>,
        payoutList: ArrayList<PayoutPosition>
    ) {
        for (leaderboardEntry in leaderboardEntries) {
            if (!allLeaderboardEntry.contains(leaderboardEntry)) {
                allLeaderboardEntry.add(leaderboardEntry)
            }
        }
        leaderboardCount = allLeaderboardEntry.size
        tournamentLeaderboardAdapter.payoutList.clear()
        tournamentLeaderboardAdapter.payoutList.addAll(payoutList)
        tournamentLeaderboardAdapter.notifyDataSetChanged()
        if (selectedTab == TournamentEntryTabs.LEADERBOARD.ordinal) {
            displayLeaderboard()
        }
    }

    override fun displayNoEntries() {
        binding.rumbleView.emptyMessage.visibility = View.VISIBLE
        binding.rumbleView.emptyStateArrow.visibility = View.VISIBLE
        binding.rumbleView.emptyMessage.text = requireContext().getText(R.string.empty_entry)
        binding.rumbleView.entriesRv.visibility = View.GONE
        binding.rumbleView.prizeLayout.visibility = View.GONE
        binding.rumbleView.leaderboardRv.visibility = View.GONE
    }

    /**
     * 1v1-layout callback. It loads the user's own picks and the opponent's picks into maps keyed
     * by fight position and styles the head-to-head header. It then builds the pick list, and for
     * a tournament that is not UPCOMING it switches to the results view.
     */
    override fun displayOneVOneTournament(bffTournament: BFFTournament) {
        this.tournament = bffTournament

        val event = bffTournament.event
        val fights = event?.fights

        // An existing entry puts the fragment in edit mode and takes that entry's entryID, which
        // decides the opponent below. Picks are mapped to positions by matching fightNumber; index
        // is null only when the event has no fight list.
        if (!bffTournament.userEntries.isNullOrEmpty()) {
            isEdit = true
            val firstEntry = bffTournament.userEntries!![0]
            entryID = firstEntry.entryID
            firstEntry.entries.let {
                for (entry in it) {
                    val index = fights?.indexOfFirst { it.fightNumber == entry.fightNumber }
                    val fightBallot = FightBallot((event?.eventID ?: 0).toString(), entry)
                    if (index != null) {
                        currentUserEntries[index] = fightBallot
                    }
                }
            }
            calculateMaxBetPossible(currentUserEntries)
            binding.oneVOneView.continueButton.setText("Update Entry")
        }

        binding.loadingIndicator.loadingLayout.visibility = View.GONE
        binding.oneVOneView.oneVOneRootLayout.visibility = View.VISIBLE
        binding.oneVOneView.eventAssociation.text = bffTournament.event?.eventAssociation
        binding.oneVOneView.eventTitle.text = "| " + bffTournament.event?.eventTitle

        // The header cell is optional, and when it is null every view below keeps its layout
        // default.
        val bffRowUser1v1Cell = bffTournament.bffRowUser1v1Cell
        if (bffRowUser1v1Cell != null) {
            binding.oneVOneView.amount.text = bffRowUser1v1Cell.amount

            val amountBackgroundColor = bffRowUser1v1Cell.amountBackgroundColor
            if (!amountBackgroundColor.isNullOrEmpty()) {
                // A color string that Color.parseColor rejects falls back to a fixed color instead
                // of throwing. A null or empty value leaves the card unchanged.
                val backgroundColor = try {
                    Color.parseColor(amountBackgroundColor)
                } catch (e: Throwable) {
                    Color.parseColor("#fefce8")
                }

                binding.oneVOneView.amountCard.setBackgroundColor(backgroundColor)
            }

            val amountStrokeColor = bffRowUser1v1Cell.amountStrokeColor
            if (!amountStrokeColor.isNullOrEmpty()) {
                val strokeColor = try {
                    Color.parseColor(amountStrokeColor)
                } catch (e: Throwable) {
                    Color.parseColor("#facc15")
                }

                binding.oneVOneView.amountCard.strokeColor = strokeColor
            }

            val amountTextColor = bffRowUser1v1Cell.amountTextColor
            if (!amountTextColor.isNullOrEmpty()) {
                val textColor = try {
                    Color.parseColor(amountTextColor)
                } catch (e: Throwable) {
                    Color.parseColor("#1f2937")
                }

                binding.oneVOneView.amount.setTextColor(textColor)
            }

            bffRowUser1v1Cell.user1?.let {
                binding.oneVOneView.user1name.text = it.name
            }
            bffRowUser1v1Cell.user2?.let {
                binding.oneVOneView.user2name.text = it.name
            }

            bffRowUser1v1Cell.user1?.let {
                if (!it.profileImageURLs.isEmpty()) {
                    binding.oneVOneView.user1Image.setProfileImages(it.profileImageURLs)
                }
            }

            bffRowUser1v1Cell.user2?.let {
                if (!it.profileImageURLs.isEmpty()) {
                    binding.oneVOneView.user2Image.setProfileImages(it.profileImageURLs)
                }
            }

            binding.oneVOneView.user1Text.text = bffRowUser1v1Cell.user1Text
            binding.oneVOneView.user2Text.text = bffRowUser1v1Cell.user2Text
        }

        // The opponent's picks, keyed by fight position like currentUserEntries.
        var secondaryEntries: HashMap<Int, FightBallot> = HashMap()

        // The else branch runs only when the user has no picks and there are exactly two entries.
        // Example: with no picks and entries A and B, A fills currentUserEntries and B fills
        // secondaryEntries. With picks already loaded, the entry whose entryID differs from
        // entryID becomes the opponent.
        if (!(currentUserEntries.size == 0) || ((tournament?.entries == null) || (tournament?.entries?.size != 2))) {
            // The opponent's entry is the one that isn't the current user's
            tournament?.entries?.find { it.entryID != entryID }?.let {
                for (entry in it.entries) {
                    val index = fights?.indexOfFirst { it.fightNumber == entry.fightNumber }
                    val fightBallot = FightBallot((event?.eventID ?: 0).toString(), entry)
                    if (index != null) {
                        secondaryEntries[index] = fightBallot
                    }
                }
            }
        } else {
            tournament?.entries?.getOrNull(0)?.let {
                for (entry in it.entries) {
                    val index = fights?.indexOfFirst { it.fightNumber == entry.fightNumber }
                    val fightBallot = FightBallot((event?.eventID ?: 0).toString(), entry)
                    if (index != null) {
                        currentUserEntries[index] = fightBallot
                    }
                }
            }

            tournament?.entries?.getOrNull(1)?.let {
                for (entry in it.entries) {
                    val index = fights?.indexOfFirst { it.fightNumber == entry.fightNumber }
                    val fightBallot = FightBallot((event?.eventID ?: 0).toString(), entry)
                    if (index != null) {
                        secondaryEntries[index] = fightBallot
                    }
                }
            }
        }

        // Both users' IDs come from the header cell and are null when the cell or the user is
        // missing.
        adapter = OneVOnePickAdapter(
            requireContext(),
            tournament?.event,
            tournament,
            tournament?.bffRowUser1v1Cell?.user1?.userID,
            tournament?.bffRowUser1v1Cell?.user2?.userID,
            currentUserEntries,
            secondaryEntries, object : OneVOneClickListener {
                // Builds the arguments for the pick screen. A fight that already has a pick also
                // gets its ballot, and its wager cap adds that ballot's own bet back. Example:
                // picks of 100 and 150 leave maxBetPossible at 250, so re-editing the 100 pick
                // allows up to 350.
                override fun onUserPick(userID: Int, fightNumber: Int) {
                    val bundle = Bundle()

                    bundle.putString("fightNumber", fightNumber.toString())
                    bundle.putString("tournamentID", tournamentID.toString())
                    bundle.putString("userID", userID.toString())

                    val index = fights?.indexOfFirst { it.fightNumber == fightNumber }
                    if (index != null && currentUserEntries.containsKey(index)) {
                        // The ballot is found by its own fightNumber, since the map keys are
                        // positions rather than fight numbers.
                        val fightBallot = currentUserEntries.values.find { it.fightNumber().toInt() == fightNumber }

                        fightBallot?.let {
                            bundle.putInt("maxWager", maxBetPossible + it.experienceSideBet().toInt())
                            bundle.putString("fightBallot", it.toString())
                            if (entryID > 0) {
                                bundle.putInt("entryID", entryID)
                            }
                        }

                    } else {
                        bundle.putInt("maxWager", maxBetPossible)
                    }

                    val fight = fights?.find { it.fightNumber == fightNumber }

                    // Picks open while the tournament is UPCOMING, and only when
                    // DataManager.instance.isSignedUser accepts user 1's ID or that ID is 0. Past
                    // fights open the same screen regardless. A null user 1 becomes the string
                    // null, which is not 0.
                    val optionUserId = tournament?.bffRowUser1v1Cell?.user1?.userID.toString()

                    val isUserSigned = DataManager.instance?.isSignedUser(optionUserId)

                    if (tournament?.status == TournamentStatus.UPCOMING.ordinal && (isUserSigned == true || optionUserId == "0")) {
                        findNavController().navigate(R.id.tournamentPickSelectionFragment, bundle)
                    } else if (fight?.hasPast == true) {
                        findNavController().navigate(R.id.tournamentPickSelectionFragment, bundle)
                    }
                }
            })


        binding.oneVOneView.picksRv.adapter = adapter
        binding.oneVOneView.picksRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Must run before the status block below, which replaces the continue-button listener set
        // here for tournaments that are no longer UPCOMING.
        updateTournamentInfoBar()


        tournament?.let { tournament ->
            if (tournament.status == null || tournament.status != TournamentStatus.UPCOMING.ordinal) {
                binding.oneVOneView.topBarNav.visibility = View.GONE
                binding.toolbar.secondaryRightIcon.visibility = View.GONE
                binding.oneVOneView.parallelogram2ProgressBar.visibility = View.VISIBLE
                binding.oneVOneView.parallelogram1ProgressBar.visibility = View.VISIBLE
                binding.toolbar.rightIcon.visibility = View.GONE

                if (tournament.status == TournamentStatus.COMPLETE.ordinal) {
                    binding.oneVOneView.continueButton.setText("Share 1v1 Results")
                } else if (tournament.status == TournamentStatus.ACTIVE.ordinal) {
                    binding.oneVOneView.continueButton.setText("Invite to Spectate")
                } else if (currentUserEntries.size == 0) {
                    binding.oneVOneView.continueButton.setText(requireContext().getString(R.string.reserve))
                } else {
                    binding.oneVOneView.continueButton.setText(requireContext().getString(R.string.submit_picks))
                }


                // In the results view the continue button shares the tournament link instead of
                // submitting picks.
                binding.oneVOneView.continueButton.setOnClickListener {
                    val path = DataManager.WEBURL + "tournaments/tournament/" + tournamentID
                    (activity as MainActivity).shareVerdictUrl(path)
                }

                // The XP totals need exactly two entries. Each total is the sum of the integer
                // values in experienceGainedPerEntry; for example, values 10 and 5 show 15XP.
                if (tournament.entries != null && tournament.entries!!.size == 2) {
                    val user1 = tournament.entries?.getOrNull(0)
                    val user2 = tournament.entries?.getOrNull(1)

                    val jsonUser1XP = user1?.experienceGainedPerEntry?.jsonObject
                    val jsonUser2XP = user2?.experienceGainedPerEntry?.jsonObject

                    val user1XP = jsonUser1XP?.values?.sumOf { it.jsonPrimitive.int } ?: 0
                    val user2XP = jsonUser2XP?.values?.sumOf { it.jsonPrimitive.int } ?: 0

                    // Only COMPLETE marks a winner. User 1 wins only with strictly more XP, so a
                    // tie highlights user 2 and grays out user 1.
                    if (tournament.status == TournamentStatus.COMPLETE.ordinal) {
                        if (user1XP > user2XP) {
                            binding.oneVOneView.user1WinnerBackground.visibility = View.VISIBLE
                            binding.oneVOneView.user2WinnerBackground.visibility = View.INVISIBLE
                            binding.oneVOneView.user2Image.setGrayScale()
                        } else {
                            binding.oneVOneView.user1WinnerBackground.visibility = View.INVISIBLE
                            binding.oneVOneView.user2WinnerBackground.visibility = View.VISIBLE
                            binding.oneVOneView.user1Image.setGrayScale()
                        }
                    }


                    binding.oneVOneView.user1xp.text = "${user1XP}XP"
                    binding.oneVOneView.user2xp.text = "${user2XP}XP"

                    bffRowUser1v1Cell?.user1PercentColor?.let {
                        if (it.isNotEmpty()) {
                            val color = try {
                                Color.parseColor(it)
                            } catch (e: Throwable) {
                                Color.parseColor("#fefce8")
                            }

                            binding.oneVOneView.parallelogram1ProgressBar.setProgressColor(color)
                        }
                    }

                    bffRowUser1v1Cell?.user2PercentColor?.let {
                        if (it.isNotEmpty()) {
                            val color = try {
                                Color.parseColor(it)
                            } catch (e: Throwable) {
                                Color.parseColor("#fefce8")
                            }

                            binding.oneVOneView.parallelogram2ProgressBar.setProgressColor(color)
                        }
                    }

                    bffRowUser1v1Cell?.let {
                        // Bar 1 gets one minus user 1's share, and bar 2 gets user 2's share.
                        // Example: user1Percent 30 gives 0.7, and user2Percent 70 also gives 0.7.
                        binding.oneVOneView.parallelogram1ProgressBar.setNewProgress(1 - (it.user1Percent / 100.0).toFloat())
                    }

                    bffRowUser1v1Cell?.let {
                        binding.oneVOneView.parallelogram2ProgressBar.setNewProgress((it.user2Percent / 100.0).toFloat())
                    }
                }
            }
        }
    }

    /**
     * Redraws the pick rows, then recomputes the XP cap from currentUserEntries.
     */
    public fun refreshEntries() {
        adapter?.notifyDataSetChanged()
        calculateMaxBetPossible(currentUserEntries)
    }

    /**
     * Starts from 500 and subtracts each ballot's side bet. Example: bets of 100, 150 and 0 leave
     * 250.
     */
    private fun calculateMaxBetPossible(currentUserEntries: HashMap<Int, FightBallot>) {
        maxBetPossible = 500
        for (ballot in currentUserEntries.values) {
            val bet = ballot.experienceSideBet().toInt()
            maxBetPossible -= bet
        }
    }

    /**
     * Redraws the XP and pick counters, then rebinds the import and continue buttons. It runs
     * after every change to currentUserEntries, and any exception while building the spans is
     * logged as non-fatal.
     */
    private fun updateTournamentInfoBar() {
        try {
            val fontFamily = "helvetica-neue-condensed"
            val typefaceBold = Typeface.create(fontFamily, Typeface.BOLD)

            // Only the number is emphasized, in blue while XP remains and in grey at zero, at 1.2
            // times size and bold. Example: with 250 left the text reads 250 XP REMAINING, with
            // 250 styled.
            val hasRemainingPoints = maxBetPossible != 0
            val remainingPointsText = "$maxBetPossible XP REMAINING"
            val remainingPointsSpanned = SpannableString(remainingPointsText)
            remainingPointsSpanned.spanWith(maxBetPossible.toString()) {
                what = ForegroundColorSpan(
                    if (hasRemainingPoints) requireContext().getColor(R.color.points_blue)
                    else requireContext().getColor(R.color.default_grey_500)
                )
            }
            remainingPointsSpanned.spanWith(maxBetPossible.toString()) {
                what = RelativeSizeSpan(1.2f)
            }
            remainingPointsSpanned.spanWith(maxBetPossible.toString()) {
                what = TypefaceSpan(typefaceBold)
            }
            binding.oneVOneView.xpRemaining.text = remainingPointsSpanned

            // Picks remaining is the fight count minus the picks made. Example: 5 fights and 3
            // picks show 2 PICK REMAINING; with no event loaded the fight count is 0.
            val pickCount = tournament?.event?.fights?.size ?: 0
            val pickCountRemaining = pickCount - currentUserEntries.size
            val hasRemainingPicks = pickCountRemaining != 0
            val remainingPicksText = "$pickCountRemaining PICK REMAINING"
            val remainingPicksSpanned = SpannableString(remainingPicksText)
            remainingPicksSpanned.spanWith(pickCountRemaining.toString()) {
                what = ForegroundColorSpan(
                    if (hasRemainingPicks) requireContext().getColor(R.color.points_blue)
                    else requireContext().getColor(R.color.default_grey_500)
                )
            }
            remainingPicksSpanned.spanWith(pickCountRemaining.toString()) {
                what = RelativeSizeSpan(1.2f)
            }
            remainingPicksSpanned.spanWith(pickCountRemaining.toString()) {
                what = TypefaceSpan(typefaceBold)
            }
            binding.oneVOneView.picksRemaining.text = remainingPicksSpanned
        } catch (e: Exception) {
            logNonFatalIssue(e.message)
        }

        // Opens the import sheet through an RxBus navigation event, and only once tournament is
        // loaded. Its rows come back as ImportEntryEvent, which the subscription made in onCreate
        // handles.
        binding.oneVOneView.importButton.setOnClickListener {
            val importFragment = ImportPicksFragment()
            tournament?.let {
                val bundle = Bundle()
                val analyticsManager = AnalyticsManager(requireContext())
                analyticsManager.logEvent("interact_tournament_join_import", it.analyticsJson())
                bundle.putString("tournamentID", it.tournamentID.toString())
                importFragment.arguments = bundle
                RxBus.publish(RxNavigation.NavigateDialogFragment(importFragment))
            }
        }

        // Sets the button to loading. A full set of picks goes straight to the presenter, while an
        // incomplete set asks for confirmation first.
        binding.oneVOneView.continueButton.setOnClickListener { it ->
            (it as VDButton).setLoading(true)
            var analyticJson = JSONObject()
            tournament?.let {
                analyticJson = it.analyticsJson()
                if (entryID > 0) {
                    analyticJson.put("entryID", entryID)
                }
                val analyticsManager = AnalyticsManager(requireContext())
                analyticsManager.logEvent("interact_tournament_join_submit", analyticJson)
            }
            val picksToSubmit: Int = currentUserEntries.size
            val picksRequired = tournament?.event?.fights?.size ?: 0
            // Example: 5 fights with 4 picks shows the missing-fighters dialog.
            if (picksToSubmit != picksRequired) {
                val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireActivity(), R.style.TournamentAlertDialog)
                val analyticPos: AnalyticsManager = AnalyticsManager(requireContext())
                analyticPos.logEvent("interact_tournament_join_submit_success", analyticJson)
                dialogBuilder.setTitle("You're missing some fighters.")
                dialogBuilder.setMessage("It's okay! You can fill those fighters in any time before the beginning of the event.")
                val cancel = getString(R.string.cancel)
                // dismiss does not fire the cancel listener, so after Submit the button stays
                // loading until successfulSubmission or onFailedResponse is called.
                dialogBuilder.setPositiveButton("Submit") { dialog, which ->
                    if (isEdit) tournamentLobbyPresenter.editTournamentEntry(tournamentID, entryID.toString(), currentUserEntries)
                    else tournamentLobbyPresenter.submitTournamentEntry(
                        tournamentID,
                        currentUserEntries,
                        null
                    )
                    dialog.dismiss()
                }
                dialogBuilder.setNegativeButton(cancel) { dialog, which -> dialog.cancel() }
                // The cancel button and the back button both cancel the dialog, and cancelling
                // clears the loading state.
                dialogBuilder.setOnCancelListener { binding.oneVOneView.continueButton.setLoading(false) }

                dialogBuilder.show()
            } else if (isEdit) {
                tournamentLobbyPresenter.editTournamentEntry(tournamentID, entryID.toString(), currentUserEntries)
            } else {
                tournamentLobbyPresenter.submitTournamentEntry(
                    tournamentID,
                    currentUserEntries,
                    null
                )
            }
        }
    }

    /**
     * Cancel is shown only when editing an existing entry, and it is relabeled when cancelling is
     * no longer allowed. Each action closes the sheet.
     */
    private fun displayTournamentBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(requireActivity())
        val view = requireActivity().layoutInflater
            .inflate(R.layout.bottom_sheet_tournament_entry, null)

        bottomSheetDialog.setContentView(view)
        val cancelTextView = view.findViewById<AppCompatTextView>(R.id.cancel)
        val rulesTextView = view.findViewById<AppCompatTextView>(R.id.contestRules)
        val backTextView = view.findViewById<AppCompatTextView>(R.id.back)

        if (!isAbleToCancel) {
            cancelTextView.text = requireContext().getString(R.string.cancel_entry_past_window)
        }

        if (!isEdit) {
            cancelTextView.visibility = View.GONE
        }

        cancelTextView.setOnClickListener {
            if (isAbleToCancel) {
                displayCancelAlert()
            } else {
                displayPastCancelWindowAlert()
            }
            bottomSheetDialog.dismiss()
        }

        // Opens the challenge-a-friend link for this tournament and its event and closes this
        // dialog too. Before tournament loads, it only closes the sheet.
        view.findViewById<View>(R.id.challenge).setOnClickListener {
            tournament?.let {
                findNavigationDestination("obratia://challenge_friend?tournamentID=" + it.tournamentID + "&eventID=" + it.event?.eventID.toString())
                dialog?.dismiss()
            }
            bottomSheetDialog.dismiss()
        }

        rulesTextView.setOnClickListener {
            val contestRules = "obratia://webview?path=/contestrules&title=Contest Rules"
            findNavigationDestination(contestRules)
            bottomSheetDialog.dismiss()
        }

        backTextView.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.show()
    }

    /**
     * Asks MainActivity to check location permissions for coordinates; the cast requires that host
     * activity.
     */
    override fun requestLocationFromGPS() {
        (activity as MainActivity).run {
            checkLocationPermissions(LocationType.COORDINATES)
        }
    }

    /**
     * Yes asks the presenter to delete the entry by entryID; No cancels the alert.
     */
    private fun displayCancelAlert() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), R.style.TournamentAlertDialog)
        builder.setTitle("Cancel Entry")
        builder.setMessage("Are you sure you want to cancel your entry? You may not be able to re-join this tournament")

        builder.setPositiveButton("Yes") { dialog, which ->
            tournamentLobbyPresenter.deleteTournamentEntry(entryID.toString())
        }
        builder.setNegativeButton("No") { dialog, which -> dialog.cancel() }

        builder.show()
    }

    private fun displayPastCancelWindowAlert() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), R.style.TournamentAlertDialog)
        builder.setTitle("Remember the rules:")
        builder.setMessage("No cancelling entries 2 hours before the event.")

        builder.setPositiveButton("Okay") { dialog, which -> dialog.cancel() }
        builder.setNegativeButton("Why?") { dialog, which ->
            val contestRules = "obratia://webview?path=/contestrules&title=Contest Rules"
            findNavigationDestination(contestRules)
            dialog.cancel()
        }

        builder.show()
    }

    /**
     * Clears the continue button's loading state so the user can try again.
     */
    override fun onFailedResponse(response: String) {
        binding.oneVOneView.continueButton.setLoading(false)
    }

    /**
     * Logs the success with entryID when it is positive, publishes RefreshLobby and shows the
     * rules. OK closes both the alert and this dialog, while Learn more closes only the alert.
     */
    override fun successfulSubmission() {
        tournament?.let {
            var analytics = it.analyticsJson()
            if (entryID > 0) {
                analytics.put("entryID", entryID)
            }
            val analyticPos: AnalyticsManager = AnalyticsManager(requireContext())
            analyticPos.logEvent("interact_tournament_join_submit_success", analytics)
        }

        RxBus.publish(RxEvent.RefreshLobby(true))
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity(), R.style.TournamentAlertDialog)
        builder.setTitle("You've joined a Tournament $celebrationEmoji")
        builder.setMessage("Remember the rules:\n" +
                "\n" +
                "1. No changing picks after the event starts.\n" +
                "\n" +
                "2. No cancelling entries 2 hours before the event starts.\n" +
                "\n" +
                "3. Update your picks as fights change.")

        builder.setPositiveButton("OK") { dialog, which ->
            dialog.dismiss()
            dismiss()
        }

        builder.setNeutralButton("Learn more") { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Publishes RefreshLobby, logs the cancel with entryID when it is positive, then closes this
     * dialog.
     */
    override fun successfulCancel() {
        RxBus.publish(RxEvent.RefreshLobby(true))
        tournament?.let {
            var analytics = it.analyticsJson()
            if (entryID > 0) {
                analytics.put("entryID", entryID)
            }
            val analyticPos: AnalyticsManager = AnalyticsManager(requireContext())
            analyticPos.logEvent("interact_tournament_cancel_success", analytics)
        }

        dismiss()
    }
}
