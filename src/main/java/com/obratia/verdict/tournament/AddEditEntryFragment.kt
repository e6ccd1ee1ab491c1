/*
 * Shows a tournament's fights in a near-full-height bottom sheet where the user fills in picks,
 * stakes XP, and submits, edits or cancels an entry. onCreate creates the presenter and two RxBus
 * subscriptions that write picks into currentUserEntries. onViewCreated reads the arguments, wires
 * the buttons and asks the presenter for the entry; the presenter answers through
 * displayTournamentDetails. That callback loads saved picks into the same map the fight list
 * adapter reads, then draws the XP, picks and countdown bar. Each change to the map is followed by
 * calculateMaxBetPossible and then updateTournamentInfoBar, so the remaining-XP figure is computed
 * before it is displayed.
 */
package com.obratia.verdict.tournament

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.LocationType
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.TournamentStatus
import com.obratia.verdict.components.VDButton
import com.obratia.verdict.databinding.FragmentJoinTournamentBinding
import com.obratia.verdict.extensions.below
import com.obratia.verdict.extensions.currency
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.extensions.spanWith
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.BundleKeys
import com.obratia.verdict.helper.DividerItemDecoration
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.helper.RxNavigation
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.models.BFFEntry
import com.obratia.verdict.models.analyticsJson
import com.obratia.verdict.models.BFFTournament
import com.obratia.verdict.models.BFFTraits
import com.obratia.verdict.models.BFFUser
import com.obratia.verdict.models.BFFUserAction
import com.obratia.verdict.models.FightBallot
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * Implements JoinTournamentView so JoinLobbyPresenterImpl can push tournament data, submit and
 * cancel results, failures and user actions back into this sheet.
 */
class AddEditEntryFragment: BottomSheetDialogFragment(), JoinTournamentView {

    /**
     * One day in milliseconds. Twice this value (172,800,000 ms) is the limit below which the
     * time-remaining label becomes a live countdown.
     */
    var daysInMillisecond = 86400000
    /**
     * Used only to serialize each saved pick back to JSON text in displayTournamentDetails;
     * ignoreUnknownKeys affects decoding, not encoding.
     */
    val jsonFormat = Json { ignoreUnknownKeys = true }
    /**
     * Kept so a new countdown can cancel the previous one, and so onDestroyView can stop it before
     * its ticks write to released views.
     */
    var timeRemainingTimer: CountDownTimer? = null

    /**
     * True when an existing entry is being changed. It routes submitEntries to the edit call and
     * keeps the cancel option visible in the more sheet. It can be set by newInstance, by a
     * positive entryID argument, or when the presenter returns an entry.
     */
    var isEdit = false;

    companion object {
        /**
         * Only a positive entryID marks the sheet as an edit; the default -1 means a new entry.
         * For example, newInstance(12) creates a new entry, and newInstance(12, 40) edits entry
         * 40.
         */
        fun newInstance(tournamentID: Int, entryID: Int = -1): AddEditEntryFragment {
            val joinEntriesFragment = AddEditEntryFragment()
            val args = Bundle()
            if (entryID > 0) {
                joinEntriesFragment.isEdit = true;
            }
            args.putInt("tournamentID", tournamentID)
            args.putInt(BundleKeys.entryID, entryID)
            joinEntriesFragment.arguments = args
            return joinEntriesFragment
        }
    }

    /**
     * Looks up the platform status bar height by resource name. getIdentifier returns 0 when the
     * name is not found, and in that case the method returns 0.
     */
    fun getStatusBarHeight(): Int {
        val resourceId =
            resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
        return if (resourceId > 0) {
            resources.getDimensionPixelOffset(resourceId)
        } else {
            0
        }
    }

    /**
     * Sizes the sheet to 99% of the screen height so it opens almost full; a 2000 px screen gives
     * a 1980 px peek height and layout height. The dim behind the dialog is also removed.
     */
    override fun onStart() {
        super.onStart()

        val bottomSheetDialog = dialog ?: return
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // Material's bottom sheet container id; the !! assumes the dialog has already been laid
        // out with that container.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)

        val height = (this.resources.displayMetrics.heightPixels * 0.99).toInt()
        behavior.peekHeight = height
        bottomSheet.layoutParams.height = behavior.peekHeight

        if (dialog != null) {
            val window = dialog!!.window
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // Screen height and status bar height are captured once here, and the state callback below
        // reuses them on every expand.
        val height1 = this.resources.displayMetrics.heightPixels
        val statusBarH = getStatusBarHeight()
        // When the sheet expands, the peek height is reset to the space below the content's top
        // edge, minus the status bar. For example, with a 2000 px screen, content top at 120 and a
        // 60 px status bar, the peek height becomes 1820.
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // State changes can arrive after the view is destroyed, so the callback returns
                // early when there is no view.
                val view = this@AddEditEntryFragment.view ?: return
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        val location = IntArray(2)
                        view.getLocationInWindow(location)
                        val distance = height1 - location[1] - statusBarH

                        behavior.peekHeight = distance

                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        view.requestLayout()
                    }

                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        view.requestLayout()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

         view?.requestLayout()
    }
    /**
     * Turns off the submit button spinner so the user can try again, then logs the failure reason
     * with the total and chosen pick counts. Analytics errors are caught here so they cannot
     * escape the presenter callback.
     */
    override fun onFailedResponse(response: String) {
        binding.submitTournamentPicks.setLoading(false)

        try {
            tournament?.let { tourney ->
                val event = tourney.analyticsJson()
                event.put("failure_reason", response)
                event.put("totalNumberOfPicks", numberOfFights)
                event.put("userNumberOfPicks", currentUserEntries.count())
                AnalyticsManager(requireContext()).logEvent("interact_tournament_join_failure", event)
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }
    /**
     * The entry returned by the presenter. The live and past info layouts read its payout, XP and
     * position.
     */
    var selectedEntry: BFFEntry? = null
    lateinit var binding: FragmentJoinTournamentBinding
    var adapter: JoinTournamentAdapter? = null
    /**
     * Placeholder value; onViewCreated replaces it from the arguments before any request is made.
     */
    var tournamentID = 5
    lateinit var joinLobbyPresenter: JoinLobbyPresenterImpl
    /**
     * Maps a fight's position in the event's fights list to the user's ballot. The adapter holds
     * this same instance, so in-place changes appear after notifyDataSetChanged, and its size is
     * the pick count.
     */
    var currentUserEntries = HashMap<Int, FightBallot>()
    /**
     * XP budget left for side bets: 500 minus the sum of the stakes, recomputed by
     * calculateMaxBetPossible.
     */
    var maxBetPossible = 500
    lateinit var pickSelectedDispoable: Disposable
    lateinit var importEntryDisposable: Disposable
    var tournament: BFFTournament? = null
    var entryID = -1
    /**
     * Copied from the tournament's userAction in displayTournamentDetails; it chooses between the
     * cancel confirmation and the past-window rules dialog.
     */
    var isAbleToCancel = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here rather than in onViewCreated because both the view setup and onDestroy
        // depend on it already existing.
        joinLobbyPresenter = JoinLobbyPresenterImpl(this)

        // A submitted pick replaces any earlier pick at the same fight index. The budget is then
        // recomputed before the info bar redraws. Exceptions are caught and dropped, so a failure
        // during the update leaves the map changed but the UI stale.
        pickSelectedDispoable = RxBus.listen(RxEvent.FightPickSubmitted::class.java).subscribe { rxEvent ->
            try {
                currentUserEntries[rxEvent.fightIndex] = rxEvent.fightBallot
                calculateMaxBetPossible(currentUserEntries)
                updateInfoLayout()

                adapter?.notifyDataSetChanged()
                updateTournamentInfoBar()
            } catch (e: Exception) {
            }
        }

        // Imported rows are matched to fights by row position. Rows without a ballot model leave
        // the existing pick at that index untouched. The event is ignored until the tournament has
        // loaded, because the ballot needs the event ID.
        importEntryDisposable = RxBus.listen(RxEvent.ImportEntryEvent::class.java).subscribe { rxEvent ->
            val entryRows = rxEvent.entryRows
            tournament?.let { tourney ->
                val eventID = tourney.eventID

                (0 until entryRows.count()).forEach { index ->
                    if (entryRows[index].fightBallotModel != null) {
                        val fightBallot = FightBallot(eventID.toString(), entryRows[index].fightBallotModel!!)
                        currentUserEntries[index] = fightBallot
                    }
                }

                calculateMaxBetPossible(currentUserEntries)
                updateInfoLayout()

                updateTournamentInfoBar()

                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Compares the numeric status against the TournamentStatus ordinals. Any status other than
     * these three leaves both layouts as they are.
     */
    private fun updateInfoLayout() {
        tournament?.let { tourney ->
            when (tourney.status) {
                TournamentStatus.UPCOMING.ordinal -> {
                    setUpcomingInfoLayout()
                }

                TournamentStatus.ACTIVE.ordinal -> {
                    setLiveInfoLayout()
                }

                TournamentStatus.COMPLETE.ordinal -> {
                    setPastInfoLayout()
                }
            }
        }
    }

    /**
     * Completed tournament: shows final winnings, total XP and placing, for example "3/50" for
     * third place out of 50 entries, and hides the editing controls.
     */
    private fun setPastInfoLayout() {
        binding.infoLayout.visibility = View.VISIBLE
        binding.traitsLayout.visibility = View.GONE

        binding.topBarNav.visibility = View.GONE
        binding.buttonLayout.visibility = View.GONE

        binding.prizeLabel.text = "Winnings"
        binding.positionLabel.text = "Position"
        binding.xpGainedLabel.text = "Total XP"

        binding.prizeValue.text = "$" + selectedEntry?.potentialPayout?.currency()
        binding.xpGainedValue.text = selectedEntry?.experienceGained.toString()
        binding.positionValue.text = "${selectedEntry?.position}/${tournament?.maxNumberOfEntries}"
    }

    /**
     * Live tournament: shows the same figures as the past layout, but labelled as current values.
     */
    private fun setLiveInfoLayout() {
        binding.infoLayout.visibility = View.VISIBLE
        binding.traitsLayout.visibility = View.GONE

        binding.topBarNav.visibility = View.GONE
        binding.buttonLayout.visibility = View.GONE

        binding.prizeLabel.text = "Current Prize"
        binding.positionLabel.text = "Position"
        binding.xpGainedLabel.text = "Gained XP"

        binding.prizeValue.text = "$" + selectedEntry?.potentialPayout?.currency()
        binding.xpGainedValue.text = selectedEntry?.experienceGained.toString()
        binding.positionValue.text = "${selectedEntry?.position}/${tournament?.maxNumberOfEntries}"
    }

    private fun setUpcomingInfoLayout() {
        binding.infoLayout.visibility = View.GONE
        binding.traitsLayout.visibility = View.VISIBLE
    }

    /**
     * Restarts from 500 on every call and subtracts each ballot's side bet truncated to Int. For
     * example, bets of 100 and 150.7 leave 500 - 100 - 150 = 250. No lower bound is applied.
     */
    private fun calculateMaxBetPossible(currentUserEntries: HashMap<Int, FightBallot>) {
        maxBetPossible = 500
        for (ballot in currentUserEntries) {
            val pick = ballot.value
            maxBetPossible -= pick.experienceSideBet().toInt()
        }
    }

    /**
     * The number of picks needed for a full entry. It stays at 5 until displayTournamentDetails
     * counts the event's fights.
     */
    var numberOfFights = 5
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentJoinTournamentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The arguments are read here, and isEdit is derived again from entryID, because the flag set
     * in newInstance is a plain field and is not stored in the bundle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tournamentID = requireArguments().getInt("tournamentID", 0)
        entryID = requireArguments().getInt(BundleKeys.entryID, -1)

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.more.setOnClickListener {
            displayTournamentBottomSheet()
        }

        if (entryID > 0) {
            isEdit = true;
        }

        if (isEdit) {
            calculateMaxBetPossible(currentUserEntries)
            binding.submitTournamentPicks.setText("Update Entry")
        }

        // Builds the share link from the tournament ID and, when one exists, the entry ID. For
        // example, tournament 12 with entry 40 gives "…tournaments/tournament/join/12/40"; without
        // an entry the path ends at 12.
        binding.share.setOnClickListener {
            val eID = if (this.entryID > 0) "/${this.entryID}" else ""
            val webUrl = "${DataManager.WEBURL}tournaments/tournament/join/${tournamentID}${eID}"
            val event = JSONObject()
            event.put("tournamentID", tournamentID)
            event.put("entryID", this.entryID)
            AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.shareProfilePage, event)
            (activity as MainActivity).shareVerdictUrl(webUrl)
        }

        // Loads asynchronously; the result comes back through the JoinTournamentView callbacks.
        joinLobbyPresenter.getTournamentEntry(tournamentID, entryID)

        // The spinner starts before anything else, and only a presenter callback or a cancelled
        // dialog turns it off. A full entry is submitted straight away; a partial one asks for
        // confirmation first.
        binding.submitTournamentPicks.setOnClickListener { it ->
            (it as VDButton).setLoading(true)
            var event = JSONObject()

            tournament?.let { tourney ->
                event = tourney.analyticsJson()
                if (entryID > 0) {
                    event.put("entryID", entryID)
                }

                AnalyticsManager(requireContext()).logEvent("interact_tournament_join_submit", event)
            }

            // For example, 5 fights with 3 picks opens the confirmation dialog, while 5 picks out
            // of 5 submits immediately.
            if (currentUserEntries.size == numberOfFights) {
                submitEntries()
            } else {
                val builder = AlertDialog.Builder(requireActivity(), R.style.TournamentAlertDialog)
                AnalyticsManager(requireContext()).logEvent("interact_tournament_join_submit_success", event)

                builder.setTitle("You're missing some fighters.")
                builder.setMessage("It's okay! You can fill those fighters in any time before the beginning of the event.")
                val cancel = getString(R.string.cancel)
                builder.setPositiveButton("Submit") { dialog, _ ->
                    submitEntries()
                    dialog.dismiss()
                }

                builder.setNegativeButton(cancel) { dialog, _ ->
                    dialog.cancel()
                }
                // Fires both for the negative button, whose dialog.cancel() triggers cancel
                // listeners, and for a back press. The Submit path leaves the spinner running
                // until the presenter replies.
                builder.setOnCancelListener { binding.submitTournamentPicks.setLoading(false) }

                builder.show()
            }


        }

        // Asks before wiping every pick. Confirming empties the shared map, resets the budget to
        // 500 and redraws. The analytics event is logged when the dialog opens, not when the user
        // confirms.
        binding.clearButton.setOnClickListener {
            val clearListener = DialogInterface.OnClickListener { dialog, _ ->
                currentUserEntries.clear()

                adapter?.notifyDataSetChanged()
                calculateMaxBetPossible(currentUserEntries)
                updateTournamentInfoBar()
                dialog.dismiss()
            }

            val cancelListener = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            }

            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)
            builder.setTitle(getString(R.string.clear_entries))
            builder.setMessage(getString(R.string.clear_entries_body))

            val clear = getString(R.string.clear)
            tournament?.let { tourney ->
                val event = tourney.analyticsJson()
                event.put("totalNumberOfPicks", numberOfFights)
                event.put("userNumberOfPicks", currentUserEntries.count())
                AnalyticsManager(requireContext()).logEvent("interact_tournament_join_clear", event)
            }
            builder.setPositiveButton(clear, clearListener)
            val cancel = getString(android.R.string.cancel)
            builder.setNegativeButton(cancel, cancelListener)
            val alert = builder.create()

            alert.show()
        }

        // Opens the import screen with the tournament ID as a string; the chosen rows return
        // through the ImportEntryEvent subscription in onCreate. The tap does nothing before the
        // tournament has loaded.
        binding.importButton.setOnClickListener {
            val fragment = ImportPicksFragment()
            tournament?.let { tourney ->
                val bundle = Bundle()

                AnalyticsManager(requireContext()).logEvent("interact_tournament_join_import", tourney.analyticsJson())
                bundle.putString("tournamentID", tourney.tournamentID.toString())

                fragment.arguments = bundle

                RxBus.publish(RxNavigation.NavigateDialogFragment(fragment))
            }
        }
    }

    /**
     * Draws the XP and picks counters with the number emphasized: colored, bold and 1.2× larger.
     * It uses a success color while some remain and an error color at zero. Everything is wrapped
     * in try because requireContext throws once the fragment is detached.
     */
    private fun updateTournamentInfoBar() {
        try {
            val hasXPRemaining = maxBetPossible != 0

            val availXPLabel = "${maxBetPossible} XP REMAINING"
            val spannable = SpannableString(availXPLabel)

            spannable.spanWith(maxBetPossible.toString()) {
                val availXPTextColor = if (hasXPRemaining) R.color.interact_success_color_400 else R.color.interact_error_color_dull
                what = ForegroundColorSpan(ContextCompat.getColor(requireContext(), availXPTextColor))
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            spannable.spanWith(maxBetPossible.toString()) {
                what = StyleSpan(Typeface.BOLD)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            spannable.spanWith(maxBetPossible.toString()) {
                what = RelativeSizeSpan(1.2f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            binding.xpRemaining.text = spannable

            // For example, 5 fights with 3 picks gives "2 PICK REMAINING" in the success color; 5
            // picks gives "0" in the error color.
            val picksRemaining = numberOfFights - currentUserEntries.count()
            val hasPicksRemaining = picksRemaining != 0

            val picksRemainingLabel = "$picksRemaining PICK REMAINING"
            val spannable2 = SpannableString(picksRemainingLabel)
            spannable2.spanWith(picksRemaining.toString()) {
                val picksRemainingColor = if (hasPicksRemaining) R.color.interact_success_color_400 else R.color.interact_error_color_dull
                what = ForegroundColorSpan(ContextCompat.getColor(requireContext(), picksRemainingColor))
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            spannable2.spanWith(picksRemaining.toString()) {
                what = StyleSpan(Typeface.BOLD)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            spannable2.spanWith(picksRemaining.toString()) {
                what = RelativeSizeSpan(1.2f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            binding.picksRemaining.text = spannable2

            tournament?.let { tourney ->
                binding.timeRemaining.text = tourney.timeRemainingFormatted
                // Cancels the previous countdown first, so repeated redraws do not leave several
                // timers writing to the same label.
                timeRemainingTimer?.cancel()

                // Show a live countdown only when less than two days remain
                if ((tourney.timeRemaining * 1000) < (daysInMillisecond * 2)) {
                    // timeRemaining is scaled by 1000, so it is treated as seconds. Hours are not
                    // wrapped at 24: 90,000 s is 90,000,000 ms, below the 172,800,000 limit, and
                    // it shows "25:00:00".
                    timeRemainingTimer = object : CountDownTimer((tourney.timeRemaining * 1000), 1000) {
                        private val TIME_FORMAT = "%02d:%02d:%02d"

                        override fun onTick(millisUntilFinished: Long) {
                            try {
                                // The minutes and seconds fields subtract the whole hours and
                                // whole minutes already counted. For example, 3,725,000 ms gives 1
                                // h, 62 - 60 = 2 min and 3725 - 3720 = 5 s, shown as "01:02:05".
                                if (millisUntilFinished > 0) {
                                    binding.timeRemaining.text = java.lang.String.format(
                                        TIME_FORMAT,
                                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                                        ),
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                        )
                                    )
                                } else {
                                    binding.timeRemaining.text = "Last Call"
                                }
                            } catch (e: Exception) {
                                logNonFatalIssue("Failed to parse time remaining: ${e.message}")
                            }
                        }

                        override fun onFinish() {

                        }
                    }.apply {
                        start()
                    }
                }

            }

            // This runs last, so it overrides the "Submit" or "Update Entry" text set earlier: no
            // picks shows the reserve label, and any pick shows the submit-picks label.
            if (currentUserEntries.count() == 0) {
                binding.submitTournamentPicks.setText(requireContext().getString((R.string.reserve)))
            } else {
                binding.submitTournamentPicks.setText(requireContext().getString((R.string.submit_picks)))
            }
        } catch (e: Exception){
            logNonFatalIssue(e.message)
        }
    }

    /**
     * Sends the whole map, keyed by fight index. The outcome arrives through successfulSubmission
     * or onFailedResponse.
     */
    fun submitEntries() {
        if (isEdit) {
            joinLobbyPresenter.editTournamentEntry(
                tournamentID,
                entryID.toString(), currentUserEntries)
        } else {
            joinLobbyPresenter.submitTournamentEntry(tournamentID, currentUserEntries)
        }
    }

    /**
     * Confirming deletes the entry by its ID; the presenter reports success through
     * successfulCancel.
     */
    private fun displayCancelAlert() {
        val builder = AlertDialog.Builder(requireContext(), R.style.TournamentAlertDialog)
        builder.setTitle("Cancel Entry")
        builder.setMessage("Are you sure you want to cancel your entry? You may not be able to re-join this tournament")

        builder.setPositiveButton("Yes") { _, _ ->
            joinLobbyPresenter.deleteTournamentEntry(entryID.toString())
        }

        builder.setNegativeButton("No") { dialog, _ ->
            dialog.cancel()
        }

        builder.show()
    }

    /**
     * Shown instead of the cancel confirmation when isAbleToCancel is false. "Why?" opens the
     * contest rules page.
     */
    private fun displayPastCancelWindowAlert() {
        val builder = AlertDialog.Builder(requireContext(), R.style.TournamentAlertDialog)
        builder.setTitle("Remember the rules:")
        builder.setMessage("No cancelling entries 2 hours before the event.")

        builder.setPositiveButton("Okay") { dialog, _ ->
            dialog.cancel()
        }

        builder.setNegativeButton("Why?") { dialog, _ ->
            findNavigationDestination("obratia://webview?path=/contestrules&title=Contest Rules")
            dialog.cancel()
        }

        builder.show()
    }


    /**
     * Presenter callback that fills the sheet. It copies the saved picks into the map, builds the
     * fight list, and sets the header, traits, layouts and info bar, in that order.
     */
    override fun displayTournamentDetails(
        tournament: BFFTournament?,
        entry: BFFEntry?,
        user: BFFUser
    ) {
        this.tournament = tournament!!
        if (!isEdit) {
            binding.submitTournamentPicks.setText("Submit");
        }
        this.isAbleToCancel = tournament.userAction?.isAbleToCancel ?: false
        AnalyticsManager(requireContext()).logEvent("view_tournament_join", tournament.analyticsJson())
        selectedEntry = entry

        // Saved picks are re-keyed by the fight's position in the event, matched on fightNumber.
        // For example, fights numbered 7, 8, 9 with saved picks for 9 and 7 give {0: pick for 7,
        // 2: pick for 9}; fight 8 is skipped, so the map can hold fewer picks than numberOfFights.
        val bffFights = tournament.event?.fights
        if (bffFights != null) {
            selectedEntry?.let { e ->
                entryID = e.entryID
                isEdit = true;

                for ((fightIndex, fight) in bffFights.withIndex()) {
                    val entryPicks = e.entries.firstOrNull {
                        it.fightNumber == fight.fightNumber
                    } ?: continue

                    // Each pick is converted to JSON text and then to a JSONObject, because
                    // FightBallot is built from a JSONObject.
                    val ballotString = jsonFormat.encodeToString(entryPicks)
                    val ballotJson = JSONObject(ballotString)
                    val fightBallot = FightBallot(ballotJson)
                    currentUserEntries[fightIndex] = fightBallot
                }
            }
        }

        calculateMaxBetPossible(currentUserEntries)

        // Turns the tapped fight number into its list index and opens the pick screen with any
        // existing ballot. The finished pick returns through the FightPickSubmitted subscription.
        // indexOfFirst gives -1 when no fight matches.
        val fightClickHandler: (Int?) -> Unit = { fightNumber ->
            val fightIndex = bffFights?.indexOfFirst { it.fightNumber == fightNumber }
            // Only the signed-in user can change picks, and only before the tournament starts
            if (tournament.status == TournamentStatus.UPCOMING.ordinal &&
                DataManager.getInstance(requireContext()).isSignedUser(user)
            ) {
                val pickFragment = FightPickFragment.newInstance(tournament, fightIndex, currentUserEntries[fightIndex])
                RxBus.publish(RxNavigation.NavigateDialogFragment(pickFragment))
            }
        }
        // The adapter receives the same map instance, so later in-place edits only need
        // notifyDataSetChanged.
        adapter = JoinTournamentAdapter(requireContext(), tournament.event, currentUserEntries, fightClickHandler)

        binding.tournamentFights.adapter = adapter
        binding.tournamentFights.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL_LIST))
        binding.tournamentFights.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        binding.tournamentExternalName.text = tournament.externalName.toString()
        binding.tournamentExternalName.setOnClickListener {
            dismiss()
        }

        // numberOfFights is taken from the event's fights; without an event it keeps its previous
        // value.
        tournament.event?.let { event ->
            val eventName = "${event.eventShortTitle} \u2022 Tournament"
            val spannable = SpannableString(eventName)
            binding.eventShortName.text = spannable

            numberOfFights = event.fights.count()

            binding.eventShortName.text = spannable
        }

        loadTraits(tournament.traits)

        if (user.profileImageURLs.isNotEmpty()) {
            binding.userProfileImage.setProfileImages(user.profileImageURLs)
        }

        // Once the tournament is no longer upcoming, the submit button is hidden and the results
        // layout replaces the traits.
        if (tournament.status != TournamentStatus.UPCOMING.ordinal) {
            binding.infoLayout.visibility = View.VISIBLE
            binding.traitsLayout.visibility = View.GONE
            binding.submitTournamentPicks.visibility = View.GONE
            updateInfoLayout()
        } else {
            binding.traitsLayout.visibility = View.VISIBLE
            binding.infoLayout.visibility = View.GONE

            binding.lineBorder.below(binding.traitsLayout)
        }

        // Tells the viewer whose picks are shown, emphasizing either the other user's name or the
        // word "your".
        if (!DataManager.getInstance(requireContext()).isSignedUser(user)) {
            val viewingLabel = "You are viewing ${user.name} picks"
            val spannable = SpannableString(viewingLabel)
            spannable.spanWith(user.name) {
                what = StyleSpan(Typeface.BOLD)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            spannable.spanWith(user.name) {
                what = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.default_grey_800))
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }

            binding.viewingTv.text = spannable
        } else {
            val viewingLabel = "You are viewing your picks"
            val spannable = SpannableString(viewingLabel)

            spannable.spanWith("your") {
                what = StyleSpan(Typeface.BOLD)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            spannable.spanWith("your") {
                what = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.default_grey_800))
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }

            binding.viewingTv.text = spannable
        }

        // Called last so the counters, countdown and button text use the freshly loaded map and
        // fight count.
        updateTournamentInfoBar()
    }

    /**
     * Shows the action's title on the submit button.
     */
    override fun displayUserActionView(userAction: BFFUserAction) {
        binding.submitTournamentPicks.setText(userAction.title)
        // This replaces the submit listener, so the button no longer submits picks. A null link
        // makes the tap do nothing.
        val userActionHandler: () -> Unit = {
            userAction.link?.let { findNavigationDestination(it) }
        }
        binding.submitTournamentPicks.setOnClickListener(userActionHandler)
    }

    /**
     * Redraws after the map has been changed elsewhere, using the same order as the pick
     * subscription: budget first, then the info bar.
     */
    fun refreshEntries() {
        adapter?.notifyDataSetChanged()
        calculateMaxBetPossible(currentUserEntries)
        updateTournamentInfoBar()
    }

    /**
     * Stops the countdown, because its ticks write to the binding, which belongs to this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timeRemainingTimer?.cancel()
    }

    /**
     * Clears both rows first, so calling this again does not duplicate traits. The first ceil(n/2)
     * traits go on the first row and the rest on the second: 5 traits split 3 and 2, and 4 traits
     * split 2 and 2.
     */
    fun loadTraits(traits: ArrayList<BFFTraits>) {
        binding.traitsFirstLine.removeAllViews()
        binding.traitsSecondLine.removeAllViews()

        var traitNumber = 0
        traits.forEach { trait ->
            traitNumber += 1

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            layoutParams.marginEnd = 4.getPx()

            val traitView: View = createTraitView(requireContext(), trait)

            // First half of the traits goes on the first line, the rest on the second
            if (traitNumber > ceil(traits.size / 2.0)) {
                binding.traitsSecondLine.addView(traitView)
            } else {
                binding.traitsFirstLine.addView(traitView)
            }
        }
    }

    /**
     * The "more" menu. Cancel is hidden for new entries, and its label changes once the cancel
     * window has passed. Each option closes the menu after acting.
     */
    private fun displayTournamentBottomSheet() {
        val dialog = BottomSheetDialog(requireActivity())
        val sheetView = requireActivity().layoutInflater.inflate(R.layout.bottom_sheet_tournament_entry, null)
        dialog.setContentView(sheetView)

        val cancel = sheetView.findViewById<AppCompatTextView>(R.id.cancel)
        val contestRules = sheetView.findViewById<AppCompatTextView>(R.id.contestRules)
        val back = sheetView.findViewById<AppCompatTextView>(R.id.back)

        if (!this.isAbleToCancel) {
            cancel.text = requireContext().getString(R.string.cancel_entry_past_window)
        }

        if (!this.isEdit) {
            cancel.visibility = View.GONE
        }

        cancel.setOnClickListener {
            if (this.isAbleToCancel) {
                displayCancelAlert()
            } else {
                displayPastCancelWindowAlert()
            }

            dialog.dismiss()
        }

        contestRules.setOnClickListener {
            findNavigationDestination("obratia://webview?path=/contestrules&title=Contest Rules")
            dialog.dismiss()
        }

        back.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Shows the tournament's external description in an OK dialog; nothing is shown before the
     * tournament has loaded.
     */
    private fun displayInfoAlert() {
        tournament?.let { tourney ->
            val builder = AlertDialog.Builder(requireContext(), R.style.TournamentAlertDialog)
            builder.setMessage(tourney.externalDescription)
            builder.setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }

            builder.show()
        }
    }

    /**
     * Logs success, asks the lobby to refresh and shows the rules dialog. OK also publishes
     * PicksRefreshed and closes this sheet; "Learn more" closes only the dialog.
     */
    override fun successfulSubmission() {
        tournament?.let { tourney ->
            val event = tourney.analyticsJson()
            if (entryID > 0) {
                event.put("entryID", entryID)
            }
            AnalyticsManager(requireContext()).logEvent("interact_tournament_join_submit_success", event)
        }
        RxBus.publish(RxEvent.RefreshLobby(true))
        val builder = AlertDialog.Builder(requireActivity(), R.style.TournamentAlertDialog)
        builder.setTitle("You've joined a Tournament ${celebrationEmoji}")
        builder.setMessage("Remember the rules:\n\n1. No changing picks after the event starts.\n\n2. No cancelling entries 2 hours before the event starts.\n\n3. Update your picks as fights change.")
        builder.setPositiveButton("OK") { dialog, _ ->
            RxBus.publish(RxEvent.PicksRefreshed(true))
            dialog.dismiss()
            dismiss()
        }

        builder.setNeutralButton("Learn more") { dialog, _ ->
            dialog.dismiss()
        }

        builder.show()
    }

    /**
     * Logs the cancellation, refreshes the lobby and closes the sheet.
     */
    override fun successfulCancel() {
        tournament?.let { tourney ->
            val event = tourney.analyticsJson()
            if (entryID > 0) {
                event.put("entryID", entryID)
            }
            AnalyticsManager(requireContext()).logEvent("interact_tournament_cancel_success", event)
        }
        RxBus.publish(RxEvent.RefreshLobby(true))
        dismiss()
    }

    /**
     * Compares the pick count with numberOfFights and returns true exactly when every fight has a
     * pick.
     */
    fun hasIncompleteEntries(): Boolean {
        return currentUserEntries.count() == numberOfFights
    }

    /**
     * Runs on every dismissal, including after a successful submit or cancel, so PicksRefreshed is
     * published here as well as from the submit dialog's OK button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        tournament?.let { tourney ->
            val event = tourney.analyticsJson()
            if (entryID > 0) {
                event.put("entryID", entryID)
            }
            AnalyticsManager(requireContext()).logEvent("interact_tournament_join_back", event)
        }
        RxBus.publish(RxEvent.PicksRefreshed(true))
    }

    /**
     * Forwards the presenter's location request to the host activity; the cast throws
     * ClassCastException if the host is not MainActivity.
     */
    override fun requestLocationFromGPS() {
        (activity as MainActivity).checkLocationPermissions(LocationType.COORDINATES)
    }

    /**
     * Disposes the presenter and both bus subscriptions created in onCreate, so no events reach
     * this fragment after it is destroyed.
     */
    override fun onDestroy() {
        joinLobbyPresenter.dispose()
        pickSelectedDispoable.dispose()
        importEntryDisposable.dispose()
        super.onDestroy()
    }
}

/**
 * Builds a one-character string from a Unicode code point on each access. Character.toChars
 * returns a surrogate pair for code points above U+FFFF.
 */
val emojiWarning: String get() = String(Character.toChars(0x26A0))
val emojiCheckmark: String get() = String(Character.toChars(0x2705))
val emojiStar: String get() = String(Character.toChars(0x1F31F))
/**
 * Used in the title of the successful-submission dialog.
 */
val celebrationEmoji: String get() = String(Character.toChars(0x1F389))
