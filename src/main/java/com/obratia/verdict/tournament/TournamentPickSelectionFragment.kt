/*
 * Runs a full-screen dialog where a user builds or views one tournament fight pick: a fighter, a
 * victory term, a round when the term needs one, and an experience side bet. Views are bound from
 * inflated rows in onViewCreated; the tournament is then fetched, and its callback finds the
 * fight, builds the round rows, restores any saved ballot passed in the navigation arguments and
 * locks the screen unless the pick is still editable. Each click mutates the shared fightBallot
 * and grows the table one row at a time. Payout previews are debounced through a handler shared in
 * the companion object. Submitting publishes the ballot on RxBus and closes the dialog.
 */
package com.obratia.verdict.tournament

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs

import com.squareup.picasso.Picasso
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.FightBallotVictoryTerm
import com.obratia.verdict.InfoDialogFragment
import com.obratia.verdict.R
import com.obratia.verdict.components.VDButton
import com.obratia.verdict.fight.Fight
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.helper.RxNavigation
import com.obratia.verdict.helper.TooltipDialog
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.FightBallot
import com.obratia.verdict.models.FightBallotPayout
import com.obratia.verdict.models.Tournament
import com.obratia.verdict.models.User

import io.reactivex.disposables.Disposable

import org.json.JSONObject

/**
 * Implements View.OnClickListener itself, so every ballot icon, layout and the submit button route
 * to the single onClick dispatcher.
 */
open class TournamentPickSelectionFragment : DialogFragment(), View.OnClickListener {
    /**
     * Navigation arguments are copied into plain fields in onCreateView; later code reads the
     * fields, not args.
     */
    val args: TournamentPickSelectionFragmentArgs by navArgs()
    var eventID = ""
    var fightNumber = ""
    var tournamentID = ""
    var userID = ""
    var fightBallotArgument = ""
    /**
     * Stays -1 only until onCreateView runs; initializeWager falls back to the bet range maximum
     * only while it is still negative.
     */
    var maxWagerValue = -1
    /**
     * The pick being edited; every click mutates this object, and submitFightBallot publishes it
     * as is.
     */
    protected var fightBallot = FightBallot()
    var entryID = -1
    /**
     * Seek bar step in experience; replaced by the fight's bet range in initializeWager before the
     * seek bar is configured.
     */
    internal var increments = 50
    /**
     * Lowest wager shown; the side bet is always displayed added on top of this.
     */
    internal var minimumValue = 100
    private var mFight: Fight? = null
    var event: Event? = null
    lateinit var tableLayout: TableLayout
    lateinit var fighterSelection: View
    lateinit var termSelection: View
    lateinit var roundSelection: View
    lateinit var wagerSelection: View
    lateinit var pickSelectedDispoable: Disposable
    lateinit var payoutDetails: View
    private var fighter1Badge: ImageView? = null
    private var fighter2Badge: ImageView? = null
    lateinit var koTermBadge: ImageView
    lateinit var decTermBadge: ImageView
    private var subTermBadge: ImageView? = null
    lateinit var round1Badge: ImageView
    lateinit var round2Badge: ImageView
    lateinit var round3Badge: ImageView
    lateinit var round4Badge: ImageView
    lateinit var round5Badge: ImageView
    private var round6Badge: ImageView? = null
    private var round7Badge: ImageView? = null
    private var round8Badge: ImageView? = null
    private var round9Badge: ImageView? = null
    private var round10Badge: ImageView? = null
    private var round11Badge: ImageView? = null
    private var round12Badge: ImageView? = null
    private var round6Icon: ImageView? = null
    private var round7Icon: ImageView? = null
    private var round8Icon: ImageView? = null
    private var round9Icon: ImageView? = null
    private var round10Icon: ImageView? = null
    private var round11Icon: ImageView? = null
    private var round12Icon: ImageView? = null
    private var fightStatus: TextView? = null
    private var progressBar: ProgressBar? = null
    private var pDialog: ProgressDialog? = null
    private var userBet: TextView? = null
    private var wagerSeekBar: SeekBar? = null
    private var fighter1Rate: TextView? = null
    private var fighter2Rate: TextView? = null
    private var round1Rate: TextView? = null
    private var round2Rate: TextView? = null
    private var round3Rate: TextView? = null
    private var round5Rate: TextView? = null
    private var round4Rate: TextView? = null
    private var subTermRate: TextView? = null
    private var minSeekBarTextView: TextView? = null
    private var maxSeekBarTextView: TextView? = null
    private var scrollView: NestedScrollView? = null
    lateinit var decTermRate: TextView
    private var fighterCorrectPayout: TextView? = null
    private var fighterTermCorrectPayout: TextView? = null
    private var roundCorrectPayout: TextView? = null
    private var payoutValue: TextView? = null
    private var toolbarTitle: TextView? = null
    internal var mSharedPreferences: SharedPreferences? = null
    /**
     * SharedPreferences key that records whether the slider tooltip has been shown.
     */
    private val FIRST_TIME_VIEW = "FIRST_TIME_ON_PICK"
    private var helpIcon: ImageView? = null
    private var rootLayout: RelativeLayout? = null

    private var closeButton: ImageView? = null
    /**
     * Experience above minimumValue, always a multiple of increments when set from the seek bar.
     */
    var sideWagerValue = 0

    internal var context: Context? = null

    private var fighter1Name: TextView? = null
    private var fighter1IconTransition: String? = null
    private var fighter2IconTransition: String? = null
    private var fighter2Name: TextView? = null

    lateinit var koTermLayout: FrameLayout
    lateinit var round1Layout: FrameLayout
    lateinit var round2Layout: FrameLayout
    lateinit var round3Layout: FrameLayout
    lateinit var round4Layout: FrameLayout
    lateinit var round5Layout: FrameLayout
    lateinit var subTermLayout: FrameLayout
    lateinit var termLayout: LinearLayout

    lateinit var decTermLayout: FrameLayout
    private var fighterCorrectLabel: TextView? = null
    lateinit var progressDialog: ProgressBar
    protected var payoutLayout: RelativeLayout? = null

    private var fighterTermCorrectLabel: TextView? = null
    private var roundCorrectLabel: TextView? = null

    lateinit var submitButton: VDButton
    /**
     * Repeats the full-screen layout after the window exists, so the size set in onCreateDialog
     * still holds once the dialog is shown.
     */
    override fun onStart() {
        super.onStart()
        // safety check
        if (dialog == null) {
            return
        }
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Builds a bare dialog with no title and a transparent window background, so only the inflated
     * layout is drawn, and gives it the slide-in animation style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideInAnimation
        return dialog
    }

    /**
     * Only inflates the layout and copies the arguments; views are bound later in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_tournament_fightpicks, container, false)
        eventID = args.eventID
        fightNumber = args.fightNumber
        userID = args.userID
        tournamentID = args.tournamentID
        // Adds 100 to the passed maximum; for a maxWager of 400 the seek bar ceiling becomes 500.
        maxWagerValue = args.maxWager + 100
        fightBallotArgument = args.fightBallot
        entryID = args.entryID

        return view
    }

    /**
     * Binding runs before getTournamentInfo, because the network callback fills views that must
     * already exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSharedPreferences = requireActivity().getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)
        rootLayout = view.findViewById(R.id.rootLayout)
        scrollView = view.findViewById(R.id.scollView)
        toolbarTitle = view.findViewById(R.id.toolbar_title)

        helpIcon = view.findViewById(R.id.helpIcon)
        closeButton = view.findViewById(R.id.ic_close)
        // Closing just dismisses the dialog; nothing from the current ballot is saved.
        closeButton!!.setOnClickListener { dialog!!.dismiss() }

        helpIcon!!.setOnClickListener {
            val bundle = bundleOf("title" to "Picks", "infoText" to getString(R.string.info_picks_fragment))
            val dialog = InfoDialogFragment().apply { arguments = bundle }

            // The info dialog is not shown directly; an RxBus navigation event asks the listener
            // to display it.
            RxBus.publish(RxNavigation.NavigateDialogFragment(dialog))
        }

        context = activity
        toolbarTitle!!.text = "Add Pick"

        // These values go into companion fields, so the latest instance's values are seen by every
        // instance.
        scale = requireContext().resources.displayMetrics.density

        badgePaddingInDp = Util.getRoundBadgePadding(requireContext())
        termPaddingInDp = Util.getTermIconPadding(requireContext())
        questionMarkaddingInDp = Util.getQuestionMarkBadgePadding(requireContext())

        // A new handler replaces the shared one each time a view is created; pending payout
        // callbacks posted on the old one are not removed here.
        handler = Handler()

        progressBar = view.findViewById(R.id.progressBar)

        if (progressBar != null) {
            progressBar!!.visibility = ProgressBar.VISIBLE
        }

        fightStatus = view.findViewById(R.id.fightStatus)

        val tableInflater = layoutInflater
        // Builds the fighter row and the other row views; the table starts with only the fighter
        // row.
        loadFightBallotView(tableInflater, view)
        getTournamentInfo()
    }

    private var tournament: Tournament? = null
    /**
     * The fight is editable only while it is upcoming and the pick belongs to the signed-in user.
     * An upcoming fight viewed for another user is made read-only. A fight that is no longer
     * upcoming is read-only, gets the status header, and the button shows the locked text. This
     * must run after initalizeRounds, because disableClickOnFragment touches roundSelection.
     */
    fun checkEventFightStatus() {
        val user = DataManager.getInstance()!!.signedInUser

        if (Util.fightUpcoming(mFight!!)) {
            if (mUser!!.userID() != user!!.userID()) {
                disableClickOnFragment()
            }
        } else {
            disableClickOnFragment()
            addFightStatusHeader()
            submitButton.setText(requireContext().resources.getString(R.string.locked))
        }
    }

    /**
     * Loads the tournament and the viewed user, then prepares the whole screen in a fixed order.
     * The order is rounds layout, lock state, fighter images, saved ballot, then rates. On failure
     * only the spinner is hidden, and the screen stays with just the empty fighter row.
     */
    fun getTournamentInfo() {
        // tournamentID must be a numeric string; toInt throws otherwise.
        DataManager.getInstance()!!.getTournament(tournamentID.toInt(), userID, object : DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {

                if (progressBar != null) {
                    progressBar!!.visibility = ProgressBar.GONE
                }

                if (response != null) {
                    val tournamentObject = response.getJSONObject("tournament")
                    val userObject = response.getJSONObject("user")

                    tournament = Tournament(tournamentObject)

                    tournament?.let {
                        AnalyticsManager(requireContext()).logEvent("view_tournament_pick", it.analyticsJson())
                    }

                    event = tournament!!.event()

                    // The fight must be present in the event's list; if no fightNumber matches,
                    // the !! on the next line throws.
                    mFight = event!!.fightArray().find { it.fightNumber() == fightNumber }

                    fightNumber = mFight!!.fightNumber()!!
                    // Parsing and reprinting normalises the number; "03" is stored on the ballot
                    // as "3".
                    fightBallot.setFightNumber(Integer.parseInt(fightNumber).toString())
                    fightBallot.setEventID(event!!.eventID())

                    // mUser lives in the companion object, so it is shared by all instances of
                    // this fragment.
                    mUser = User(userObject)
                    initalizeRounds()
                    checkEventFightStatus()
                    loadFighterSelectionData()

                    if (fightBallotArgument.isNotEmpty()) {
                        val fightBallotObject = JSONObject(fightBallotArgument)
                        // The saved ballot replaces the blank one, so the fight number and event
                        // ID are written onto the new object again.
                        fightBallot = FightBallot(fightBallotObject)
                        fightBallot.setFightNumber(Integer.parseInt(fightNumber).toString())
                        fightBallot.setEventID(event!!.eventID())
                        loadUsersFightBallot()
                    }

                    // Runs last, so the term rates match the fighter restored from the saved
                    // ballot.
                    updateRateValues()
                }
            }

            override fun onFailure(response: String) {
                if (progressBar != null) {
                    progressBar!!.visibility = ProgressBar.GONE
                }
            }
        })
    }

    /**
     * Picks the round row layout from the fight's round count: exactly 5 uses the championship
     * layout, more than 5 the boxing layout, and anything else the normal one. For example, 12
     * rounds gives the boxing row and 3 rounds the normal row. When mFight is null, no layout is
     * inflated before binding.
     */
    private fun initalizeRounds() {
        val roundsInflater = layoutInflater
        mFight?.let {
            when {
                it.roundsCount() == 5 -> {
                    roundSelection = roundsInflater.inflate(R.layout.tablerow_rounds_championship, null, false)
                }
                it.roundsCount() > 5 -> {
                    roundSelection = roundsInflater.inflate(R.layout.tablerow_boxing_rounds, null, false)
                }
                else -> {
                    roundSelection = roundsInflater.inflate(R.layout.tablerow_rounds_normal, null, false)
                }
            }
        }
        initializeRoundSelectionView(roundSelection)
    }

    /**
     * Inflates the rows that are added to the table later, binds their views and creates the
     * submit button. Overridable so subclasses can build the ballot table differently.
     */
    protected open fun loadFightBallotView(inflater: LayoutInflater, view: View) {
        // table layout of the ballot, kept for later edits
        tableLayout = view.findViewById(R.id.tableLayoutPicks)

        fighterSelection = inflater.inflate(R.layout.tablerow_fighterselection, null, false)
        termSelection = inflater.inflate(R.layout.tablerow_termselection, null, false)
        wagerSelection = inflater.inflate(R.layout.tablerow_wager, null, false)
        payoutDetails = inflater.inflate(R.layout.tablerow_payoutdetails, null, false)
        payoutLayout = payoutDetails.findViewById(R.id.payoutLayout)
        progressDialog = payoutDetails.findViewById(R.id.payoutProgress)

        initializeFighterSelectionViews(fighterSelection)
        initializeTermSelectionView(termSelection)
        initializePayoutDetails()
        submitButton = initalizeSubmitButton()

        //add default view
        tableLayout.addView(fighterSelection)
    }

    /**
     * Rebuilds the table from a saved ballot. It shows the chosen fighter's badge, then the term
     * badge. For KO or submission it adds the round row and the round badge, with results marked
     * when the fight is over. The wager value is applied last, after the wager row has been added.
     */
    private fun loadUsersFightBallot() {

        // The event ID was written onto the ballot just before this call, so this holds whenever
        // the event's ID is non-empty.
        if (fightBallot.eventID().isNotEmpty()) {
            if (mFight!!.fighter1().fighterID() == fightBallot.fighterID()) {
                addTermSelectionViewToTableLayout()
                updateFighterBadgeResult(fighter1Badge)
            } else if (fightBallot.fighterID() == mFight!!.fighter2().fighterID()) {
                addTermSelectionViewToTableLayout()
                updateFighterBadgeResult(fighter2Badge)
            }
            when {
                fightBallot.fightVictoryTerms() == FightBallotVictoryTerm.KO.ordinal -> {
                    addRoundSelectionViewToTableLayout()
                    updateTermBadgeResult(koTermBadge)

                    // addRoundSelectionViewToTableLayout already shows the stored round's badge;
                    // this call also marks it right or wrong once the fight is over.
                    displayRoundBadge(fightBallot.roundNumber())
                }
                fightBallot.fightVictoryTerms() == FightBallotVictoryTerm.SUBMISSION.ordinal -> {
                    addRoundSelectionViewToTableLayout()
                    updateTermBadgeResult(subTermBadge)
                    displayRoundBadge(fightBallot.roundNumber())
                }
                fightBallot.fightVictoryTerms() == FightBallotVictoryTerm.DECISION.ordinal -> {
                    addWagerViewToTableLayout()
                    updateTermBadgeResult(decTermBadge)
                }
            }
            // Covers the KO and submission paths; when the wager row is already present,
            // addWagerViewToTableLayout does nothing.
            addWagerViewToTableLayout()
        }


        setWagerValues(fightBallot)
        fightBallot.setEventID(event!!.eventID())
    }

    /**
     * Each selection follows the same steps: update the badge, write the field on fightBallot, add
     * the next row if it is missing, then request a debounced payout.
     */
    override fun onClick(v: View) {

        // victory terms are stored as 0 = decision, 1 = submission, 2 = KO
        when (v.id) {
            // the submit button is created in code with id 0
            0 -> {
                submitFightBallot()
            }
            R.id.decTermLayout, R.id.decisionTermIcon -> {
                setTermBadge(decTermBadge)
                fightBallot.setFightVictoryTerms(0)
                // The term must be set to decision first, because
                // removeRoundSelectionViewToTableLayout only removes the row when the ballot's
                // term is decision.
                removeRoundSelectionViewToTableLayout()
                hideAllRoundBadges()
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.submissionTermIcon, R.id.subTermLayout -> {
                setTermBadge(subTermBadge)
                fightBallot.setFightVictoryTerms(1)
                addRoundSelectionViewToTableLayout()
                callPayoutHandler()
            }
            R.id.koTermIcon, R.id.koTermLayout -> {
                setTermBadge(koTermBadge)
                fightBallot.setFightVictoryTerms(2)
                addRoundSelectionViewToTableLayout()
                callPayoutHandler()
            }
            // Rounds 1 to 5 respond to both the icon and its surrounding layout; rounds 6 to 12
            // respond only to the icon.
            R.id.roundOne, R.id.roundOneLayout -> {
                setRoundBadge(round1Badge)
                fightBallot.setRoundNumber("1")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundTwo, R.id.roundTwoLayout -> {
                setRoundBadge(round2Badge)
                fightBallot.setRoundNumber("2")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundThree, R.id.roundThreeLayout -> {
                setRoundBadge(round3Badge)
                fightBallot.setRoundNumber("3")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundFour, R.id.roundFourLayout -> {
                setRoundBadge(round4Badge)
                fightBallot.setRoundNumber("4")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundFive, R.id.roundFiveLayout -> {
                setRoundBadge(round5Badge)
                fightBallot.setRoundNumber("5")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundSix -> {
                setRoundBadge(round6Badge)
                fightBallot.setRoundNumber("6")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundSeven -> {
                setRoundBadge(round7Badge)
                fightBallot.setRoundNumber("7")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundEight -> {
                setRoundBadge(round8Badge)
                fightBallot.setRoundNumber("8")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundNine -> {
                setRoundBadge(round9Badge)
                fightBallot.setRoundNumber("9")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundTen -> {
                setRoundBadge(round10Badge)
                fightBallot.setRoundNumber("10")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundEleven -> {
                setRoundBadge(round11Badge)
                fightBallot.setRoundNumber("11")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundTwelve -> {
                setRoundBadge(round12Badge)
                fightBallot.setRoundNumber("12")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            // Selecting a fighter refreshes the rates, because the term multipliers depend on
            // which fighter is chosen.
            R.id.fighter1BallotIcon -> {
                fighter1Badge!!.visibility = View.VISIBLE
                fighter2Badge!!.visibility = View.GONE
                mFight?.let {
                    fightBallot.setFighterID(it.fighter1().fighterID())
                    addTermSelectionViewToTableLayout()
                    updateRateValues()
                    callPayoutHandler()
                }
            }
            R.id.fighter2BallotIcon -> {
                fighter1Badge!!.visibility = View.GONE
                fighter2Badge!!.visibility = View.VISIBLE
                mFight?.let {
                    fightBallot.setFighterID(it.fighter2().fighterID())
                    addTermSelectionViewToTableLayout()
                    updateRateValues()
                    callPayoutHandler()
                }
            }
            R.id.submitButton -> {
                submitFightBallot()
            }
        }
    }

    /**
     * Restores the seek bar from a saved side bet. With increments of 50, a stored "200" puts the
     * seek bar at progress 4, and the label shows 300xp when the minimum is 100. A non-numeric
     * side bet throws before any assignment, so nothing changes.
     */
    private fun setWagerValues(fightBallot: FightBallot) {
        try {
            // The stored side bet is the amount above the minimum wager: it is shown on top of
            // minimumValue, and the seek bar progress counts increments. sideWagerValue
            // is assigned before any view is touched, so it keeps the parsed value even when
            // userBet or wagerSeekBar is still null and the exception is swallowed.
            sideWagerValue = Integer.parseInt(fightBallot.experienceSideBet())
            val wagerValue = sideWagerValue / increments
            userBet!!.text = (sideWagerValue + minimumValue).toString() + "xp"
            wagerSeekBar!!.progress = wagerValue
        } catch (e: Exception) {
        }
    }

    /**
     * Binds the fighter row, sends both fighter icons to onClick, and raises the selection badges
     * above the icons with the orange tint.
     */
    protected fun initializeFighterSelectionViews(fighterSelectionView: View) {
        fighter1Name = fighterSelectionView.findViewById(R.id.fighter1Name)
        fighter2Name = fighterSelectionView.findViewById(R.id.fighter2Name)
        fighter1Rate = fighterSelectionView.findViewById(R.id.fighter1Rate)
        fighter2Rate = fighterSelectionView.findViewById(R.id.fighter2Rate)
        fighter1Badge = fighterSelectionView.findViewById(R.id.fighter1Badge)
        fighter2Badge = fighterSelectionView.findViewById(R.id.fighter2Badge)
        fighter1BallotIcon = fighterSelectionView.findViewById(R.id.fighter1BallotIcon)
        fighter2BallotIcon = fighterSelectionView.findViewById(R.id.fighter2BallotIcon)
        fighter1BallotIcon!!.setOnClickListener(this)
        fighter2BallotIcon!!.setOnClickListener(this)
        fighter1Badge!!.bringToFront()
        fighter2Badge!!.bringToFront()
        setOrangeColorFilter(fighter1Badge!!)
        setOrangeColorFilter(fighter2Badge!!)
    }

    private var fighter1BallotIcon: ImageView? = null
    private var fighter2BallotIcon: ImageView? = null
    /**
     * Loads both fighters' images and full names; mFight must already be set by getTournamentInfo.
     */
    private fun loadFighterSelectionData() {
        Util.loadImage(requireContext(), mFight!!.fighter1().fighterImageURL(), fighter1BallotIcon!!)
        Util.loadImage(requireContext(), mFight!!.fighter2().fighterImageURL(), fighter2BallotIcon!!)

        fighter1Name!!.text = mFight!!.fighter1().fighterFirstName() + " " + mFight!!.fighter1.fighterLastName()
        fighter2Name!!.text = mFight!!.fighter2().fighterFirstName() + " " + mFight!!.fighter2.fighterLastName()
    }

    lateinit var koTermIcon: ImageView
    private var subTermIcon: ImageView? = null
    lateinit var decTermIcon: ImageView
    lateinit var koTermRate: TextView
    /**
     * Binds the KO, submission and decision columns, registers each icon and layout with onClick,
     * and tints the badges. Overridable so subclasses can bind a different term row.
     */
    protected open fun initializeTermSelectionView(termSelectionView: View) {
        koTermIcon = termSelectionView.findViewById(R.id.koTermIcon)
        koTermBadge = termSelectionView.findViewById(R.id.koTermBadge)
        subTermIcon = termSelectionView.findViewById(R.id.submissionTermIcon)
        subTermBadge = termSelectionView.findViewById(R.id.submissionTermBadge)
        decTermIcon = termSelectionView.findViewById(R.id.decisionTermIcon)
        decTermBadge = termSelectionView.findViewById(R.id.decisionTermBadge)
        koTermRate = termSelectionView.findViewById(R.id.koRateText)
        subTermRate = termSelectionView.findViewById(R.id.submissionRateText)
        decTermRate = termSelectionView.findViewById(R.id.decisionRateText)
        koTermLayout = termSelectionView.findViewById(R.id.koTermLayout)
        subTermLayout = termSelectionView.findViewById(R.id.subTermLayout)
        decTermLayout = termSelectionView.findViewById(R.id.decTermLayout)
        termLayout = termSelectionView.findViewById(R.id.termSelection)

        koTermLayout.setOnClickListener(this)
        subTermLayout.setOnClickListener(this)
        decTermLayout.setOnClickListener(this)
        koTermIcon.setOnClickListener(this)
        koTermBadge.bringToFront()
        subTermIcon!!.setOnClickListener(this)
        subTermBadge!!.bringToFront()
        decTermIcon.setOnClickListener(this)
        decTermBadge.bringToFront()
        setOrangeColorFilter(koTermBadge)
        setOrangeColorFilter(subTermBadge!!)
        setOrangeColorFilter(decTermBadge)
    }

    lateinit var round1Icon: ImageView
    lateinit var round2Icon: ImageView
    lateinit var round3Icon: ImageView
    /**
     * Binds the first three rounds, which every layout has, then binds further rounds in stages.
     * More than 3 rounds adds rounds 4 and 5, and more than 5 adds rounds 6 to 12. A 5-round fight
     * only runs loadChampionshipRounds; a 10-round fight runs both.
     */
    open fun initializeRoundSelectionView(roundSelection: View) {
        round1Badge = roundSelection.findViewById(R.id.roundOneBadge)
        round2Badge = roundSelection.findViewById(R.id.roundTwoBadge)
        round3Badge = roundSelection.findViewById(R.id.roundThreeBadge)

        round1Icon = roundSelection.findViewById(R.id.roundOne)
        round2Icon = roundSelection.findViewById(R.id.roundTwo)
        round3Icon = roundSelection.findViewById(R.id.roundThree)

        round1Icon.setOnClickListener(this)
        round2Icon.setOnClickListener(this)
        round3Icon.setOnClickListener(this)
        round1Layout = roundSelection.findViewById(R.id.roundOneLayout)
        round2Layout = roundSelection.findViewById(R.id.roundTwoLayout)
        round3Layout = roundSelection.findViewById(R.id.roundThreeLayout)

        round1Layout.setOnClickListener(this)
        round2Layout.setOnClickListener(this)
        round3Layout.setOnClickListener(this)
        setOrangeColorFilter(round1Badge)
        setOrangeColorFilter(round2Badge)
        setOrangeColorFilter(round3Badge)
        round1Badge.bringToFront()
        round2Badge.bringToFront()
        round3Badge.bringToFront()

        mFight?.let {
            if (it.roundsCount() > 3) {
                loadChampionshipRounds()
            }

            if (it.roundsCount() > 5) { // boxing
                loadBoxingRounds()
            }
        }

    }

    /**
     * When eventType() is 1, it hides every part of the submission column and sets the weight sums
     * to 2, so the two remaining columns share the row width. It then binds rounds 6 to 12. Rounds
     * up to the fight's count become clickable; the rest are hidden.
     */
    private fun loadBoxingRounds() {
        event?.let {
            if (it.eventType() == 1) {
                termSelection.findViewById<View>(R.id.submissionTermText).visibility = View.GONE
                subTermLayout.visibility = View.GONE
                subTermBadge?.visibility = View.GONE
                subTermIcon?.visibility = View.GONE
                subTermRate?.visibility = View.GONE
                termLayout.weightSum = 2.0f

                val decision = termSelection.findViewById<LinearLayout>(R.id.termRate)
                val text = termSelection.findViewById<LinearLayout>(R.id.termText)


                text.weightSum = 2.0f
                decision.weightSum = 2.0f
            }
        }

        mFight?.let {
            val rounds = it.roundsCount()

            round6Badge = roundSelection.findViewById(R.id.roundSixBadge)
            round6Icon = roundSelection.findViewById(R.id.roundSix)
            round7Badge = roundSelection.findViewById(R.id.roundSevenBadge)
            round7Icon = roundSelection.findViewById(R.id.roundSeven)

            round8Badge = roundSelection.findViewById(R.id.roundEightBadge)
            round8Icon = roundSelection.findViewById(R.id.roundEight)

            round9Badge = roundSelection.findViewById(R.id.roundNineBadge)
            round9Icon = roundSelection.findViewById(R.id.roundNine)

            round10Badge = roundSelection.findViewById(R.id.roundTenBadge)
            round10Icon = roundSelection.findViewById(R.id.roundTen)

            round11Badge = roundSelection.findViewById(R.id.roundElevenBadge)
            round11Icon = roundSelection.findViewById(R.id.roundEleven)

            round12Badge = roundSelection.findViewById(R.id.roundTwelveBadge)
            round12Icon = roundSelection.findViewById(R.id.roundTwelve)

            // Only reached for more than 5 rounds, so round 6 is always clickable here.
            round6Icon?.setOnClickListener(this)
            round6Badge?.bringToFront()

            // A row of rounds whose first round does not exist is removed with GONE; single
            // missing rounds in a shown row are INVISIBLE, so they keep their space and the
            // columns stay aligned. For 10 rounds, rounds 6 to 10 are active, and 11 and 12 are
            // invisible inside the shown 10 to 12 row.
            val seventhTOninth = roundSelection.findViewById<LinearLayout>(R.id.rounds7to9)

            if (rounds > 6) {
                round7Icon!!.setOnClickListener(this)
                setOrangeColorFilter(round7Badge!!)
                round7Badge!!.bringToFront()
            } else {
                seventhTOninth.visibility = View.GONE
                round7Badge!!.visibility = View.INVISIBLE
                round7Icon!!.visibility = View.INVISIBLE
            }

            if (rounds > 7) {
                round8Icon!!.setOnClickListener(this)
                setOrangeColorFilter(round8Badge!!)
                round8Badge!!.bringToFront()
            } else {
                roundSelection.findViewById<View>(R.id.round8Label).visibility = View.INVISIBLE
                roundSelection.findViewById<View>(R.id.round8Rate).visibility = View.INVISIBLE
                round8Badge!!.visibility = View.INVISIBLE
                round8Icon!!.visibility = View.INVISIBLE
            }

            if (rounds > 8) {
                round9Icon!!.setOnClickListener(this)
                setOrangeColorFilter(round9Badge!!)
                round9Badge!!.bringToFront()
            } else {
                roundSelection.findViewById<View>(R.id.round9Label).visibility = View.INVISIBLE
                roundSelection.findViewById<View>(R.id.round9Rate).visibility = View.INVISIBLE
                round9Badge!!.visibility = View.INVISIBLE
                round9Icon!!.visibility = View.INVISIBLE
            }

            val tenthToTwelvth = roundSelection.findViewById<LinearLayout>(R.id.rounds10to12)

            if (rounds > 9) {
                round10Icon!!.setOnClickListener(this)
                setOrangeColorFilter(round10Badge!!)
                round10Badge!!.bringToFront()
            } else {
                tenthToTwelvth.visibility = View.GONE
                round10Badge!!.visibility = View.INVISIBLE
                round10Icon!!.visibility = View.INVISIBLE
            }

            if (rounds > 10) {
                round11Icon!!.setOnClickListener(this)
                setOrangeColorFilter(round11Badge!!)
                round11Badge!!.bringToFront()
            } else {
                roundSelection.findViewById<View>(R.id.round11Label).visibility = View.INVISIBLE
                roundSelection.findViewById<View>(R.id.round11Rate).visibility = View.INVISIBLE
                round11Badge!!.visibility = View.INVISIBLE
                round11Icon!!.visibility = View.INVISIBLE
            }

            if (rounds > 11) {
                round12Icon!!.setOnClickListener(this)
                setOrangeColorFilter(round12Badge!!)
                round12Badge!!.bringToFront()
            } else {
                roundSelection.findViewById<View>(R.id.round12Label).visibility = View.INVISIBLE
                roundSelection.findViewById<View>(R.id.round12Rate).visibility = View.INVISIBLE
                round12Badge!!.visibility = View.INVISIBLE
                round12Icon!!.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Shows and marks the badge for a stored round number given as a string. Rounds 4 and 5 bind
     * their views first if loadChampionshipRounds has not run yet. For rounds 6 to 12, the badge
     * is null when this layout lacks it, and setRoundBadge ignores null. Any other value, such as
     * "-1", shows nothing.
     */
    protected open fun displayRoundBadge(fightBallotRoundNumber: String) {
        when (fightBallotRoundNumber) {
            "1" -> {
                setRoundBadge(round1Badge)
                updateRoundBadgeResult(round1Badge)
            }
            "2" -> {
                setRoundBadge(round2Badge)
                updateRoundBadgeResult(round2Badge)
            }
            "3" -> {
                setRoundBadge(round3Badge)
                updateRoundBadgeResult(round3Badge)
            }
            "4" -> {
                if (!::round4Badge.isInitialized) {
                    loadChampionshipRounds()
                }
                setRoundBadge(round4Badge)
                updateRoundBadgeResult(round4Badge)
            }
            "5" -> {
                if (!::round5Badge.isInitialized) {
                    loadChampionshipRounds()
                }
                setRoundBadge(round5Badge)
                updateRoundBadgeResult(round5Badge)
            }
            "6" -> {
                setRoundBadge(round6Badge)
                updateRoundBadgeResult(round6Badge)
            }
            "7" -> {
                setRoundBadge(round7Badge)
                updateRoundBadgeResult(round7Badge)
            }
            "8" -> {
                setRoundBadge(round8Badge)
                updateRoundBadgeResult(round8Badge)
            }
            "9" -> {
                setRoundBadge(round9Badge)
                updateRoundBadgeResult(round9Badge)
            }
            "10" -> {
                setRoundBadge(round10Badge)
                updateRoundBadgeResult(round10Badge)
            }
            "11" -> {
                setRoundBadge(round11Badge)
                updateRoundBadgeResult(round11Badge)
            }
            "12" -> {
                setRoundBadge(round12Badge)
                updateRoundBadgeResult(round12Badge)
            }
        }
    }

    /**
     * Binds the labels and amounts of the payout row; setPayoutValues fills them.
     */
    protected fun initializePayoutDetails() {
        fighterCorrectLabel = payoutDetails.findViewById(R.id.fighterCorrectLabel)
        fighterCorrectPayout = payoutDetails.findViewById(R.id.fighterPayout)

        fighterTermCorrectLabel = payoutDetails.findViewById(R.id.fighterTermCorrectLabel)
        fighterTermCorrectPayout = payoutDetails.findViewById(R.id.fighterTermPayout)

        roundCorrectLabel = payoutDetails.findViewById(R.id.roundCorrectLabel)
        roundCorrectPayout = payoutDetails.findViewById(R.id.roundPayout)

        payoutValue = payoutDetails.findViewById(R.id.totalPayoutValue)
    }

    /**
     * Configures the wager row from the fight's bet range. Called once, when the row is first
     * added. If the ceiling is not above the minimum, the seek bar is replaced by a message, and
     * only the user's base experience is shown.
     */
    private fun initializeWager(wagerSelection: View) {
        if (maxWagerValue < 0) {
            maxWagerValue = mFight!!.fightPolls()!!.betRange()!!.maximum().toInt()
        }
        minimumValue = mFight!!.fightPolls()!!.betRange()!!.minimum().toInt()
        increments = mFight!!.fightPolls()!!.betRange()!!.increments().toInt()

        if (maxWagerValue <= minimumValue) {
            wagerSelection.findViewById<RelativeLayout>(R.id.seekBarLayout).visibility = View.GONE
            wagerSelection.findViewById<TextView>(R.id.noExpMesssage).visibility = View.VISIBLE
            userBet = wagerSelection.findViewById(R.id.userBet)
            userBet!!.text = mUser!!.rank()!!.baseExperience().toString() + "xp"
        } else {
            wagerSeekBar = wagerSelection.findViewById(R.id.wagerSeekBar)
            minSeekBarTextView = wagerSelection.findViewById(R.id.minSeekBar)
            maxSeekBarTextView = wagerSelection.findViewById(R.id.maxSeekBar)

            // The seek bar counts steps, not experience; a minimum of 100, a maximum of 1000 and
            // increments of 50 give a max of (1000 - 100) / 50 = 18.
            wagerSeekBar!!.max = (maxWagerValue - minimumValue) / increments
            userBet = wagerSelection.findViewById(R.id.userBet)
            minSeekBarTextView!!.text = minimumValue.toString() + "xp"
            userBet!!.text = mUser!!.rank()!!.baseExperience().toString() + "xp"
            maxSeekBarTextView!!.text = maxWagerValue.toString() + "xp"

            wagerSeekBar!!.thumb.colorFilter = PorterDuffColorFilter(resources.getColor(R.color.orange_dark), PorterDuff.Mode.SRC_ATOP)
            wagerSeekBar!!.progressDrawable.colorFilter = PorterDuffColorFilter(resources.getColor(R.color.orange_dark), PorterDuff.Mode.SRC_ATOP)

            wagerSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(seekBar: SeekBar, progressValue: Int, fromUser: Boolean) {
                    // With increments of 50, progress 4 gives a side bet of 200, shown as 300xp
                    // when the minimum is 100.
                    sideWagerValue = increments * progressValue
                    userBet!!.text = (sideWagerValue + minimumValue).toString() + "xp"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // The ballot is only updated when the thumb is released; the payout request is
                    // then delayed 500 ms and replaces any request still pending.
                    fightBallot.setExperienceSideBet(sideWagerValue.toString())

                    handler!!.removeCallbacks(postGetPayoutValues)
                    handler!!.postDelayed(postGetPayoutValues, 500)
                }
            })
        }
    }

    /**
     * A single Runnable instance, so removeCallbacks can cancel an earlier pending payout before
     * the next one is posted.
     */
    internal var postGetPayoutValues = Runnable { updatePayout() }

    /**
     * Fills the fighter multipliers and, for the selected fighter only, the KO, decision and
     * submission multipliers. Returns early when the fight has no polls. Any missing rate object
     * throws inside the try and is ignored, leaving the earlier text in place.
     */
    private fun updateRateValues() {
        try {
            if (mFight!!.fightPolls() == null) return

            fighter1Rate!!.text = mFight!!.fightPolls()!!.fighter1Rates()!!.multiplier().toString() + "x"
            fighter2Rate!!.text = mFight!!.fightPolls()!!.fighter2Rates()!!.multiplier().toString() + "x"
            if (fightBallot.fighterID() == mFight!!.fighter1().fighterID() && mFight!!.fightPolls()!!.fighter1Rates() != null) {
                koTermRate.text = mFight!!.fightPolls()!!.fighter1Rates()!!.koTermRates()!!.multiplier().toString() + "x"
                decTermRate.text = mFight!!.fightPolls()!!.fighter1Rates()!!.decTermRates()!!.multiplier().toString() + "x"
                subTermRate!!.text = mFight!!.fightPolls()!!.fighter1Rates()!!.subTermRates()!!.multiplier().toString() + "x"
            } else if (fightBallot.fighterID() == mFight!!.fighter2().fighterID() && mFight!!.fightPolls()!!.fighter2Rates() != null) {
                koTermRate.text = mFight!!.fightPolls()!!.fighter2Rates()!!.koTermRates()!!.multiplier().toString() + "x"
                decTermRate.text = mFight!!.fightPolls()!!.fighter2Rates()!!.decTermRates()!!.multiplier().toString() + "x"
                subTermRate!!.text = mFight!!.fightPolls()!!.fighter2Rates()!!.subTermRates()!!.multiplier().toString() + "x"
            }
        } catch (e: Exception) {
        }

    }

    /**
     * A round number of "-1" means no round has been picked; this is only allowed for a decision,
     * and is reported with a toast. A ballot that still has missing values is ignored with no
     * message. Otherwise the ballot is published with the fight's position in the event, and the
     * dialog closes.
     */
    fun submitFightBallot() {

        if (fightBallot.roundNumber() == "-1" && fightBallot.fightVictoryTerms() != FightBallotVictoryTerm.DECISION.ordinal) {
            Toast.makeText(activity, "Select a round Number", Toast.LENGTH_LONG).show()
            return
        }

        if (!fightBallot.hasMissingValue()) {
            tournament?.let {
                AnalyticsManager(requireContext())
                    .logEvent(
                        "interact_tournament_pick_successful", it.analyticsJson()
                    )
            }

            // indexOfFirst gives -1 when no fight matches, and that -1 is still published, because
            // only a null event skips the publish.
            val fightSeqNumber = event?.fightArray()?.indexOfFirst { it.fightNumber() == fightNumber }

            fightSeqNumber?.let {
                RxBus.publish(RxEvent.FightPickSubmitted(fightBallot, it))
                dialog!!.dismiss()
            }

        }
    }

    /**
     * The term row always sits at index 1, after the fighter row, so any child at 1 means it is
     * already present.
     */
    fun addTermSelectionViewToTableLayout() {
        if (!indexExistInTablelayout(1))
            tableLayout.addView(termSelection)
    }

    /**
     * Inserts the round row at index 2, between the term row and the wager row, which moves the
     * wager row to 3. Nothing changes for a decision, or when the row is already there. An error
     * from addView, such as the view already having a parent, is logged and skipped.
     */
    fun addRoundSelectionViewToTableLayout() {
        if (!victoryTermIsDecision()) {
            if (roundSelection !== tableLayout.getChildAt(2))
                try {
                    tableLayout.addView(roundSelection, 2)
                    displayRoundBadge(fightBallot.roundNumber())
                    addWagerViewToTableLayout()
                } catch (e: Exception) {
                    Log.v("addRoundSelection:", e.toString())
                }
        }
    }

    /**
     * Removes the round row only when it is at index 2 and the ballot's term is decision.
     */
    fun removeRoundSelectionViewToTableLayout() {
        if (roundSelection === tableLayout.getChildAt(2) && victoryTermIsDecision()) {
            tableLayout.removeView(roundSelection)
        }
    }

    /**
     * Appends the wager, payout and submit rows once, then schedules the first payout after 500
     * ms.
     */
    fun addWagerViewToTableLayout() {
        if (!wagerViewExist()) {

            initializeWager(wagerSelection)
            tableLayout.addView(wagerSelection)
            tableLayout.addView(payoutDetails)
            tableLayout.addView(submitButton, addLayoutMargins(30))

            handler!!.removeCallbacks(postGetPayoutValues)
            handler!!.postDelayed(postGetPayoutValues, 500)
        }
    }

    /**
     * Full-width, wrap-height table params with the same margin in pixels on all four sides.
     */
    fun addLayoutMargins(margin: Int): TableLayout.LayoutParams {
        val params = TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(margin, margin, margin, margin)
        return params
    }

    /**
     * Hides the old payout, then asks for a payout for the current ballot and user. On success the
     * rows are filled and shown; on any failure or parse error the spinner is hidden and the
     * payout stays hidden.
     */
    fun updatePayout() {
        hidePayoutView()
        DataManager.getInstance()!!.getTournamentFightBallotPayout(fightBallot, event!!.eventID(), mUser!!.userID()!!, object : DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                try {
                    val payout = FightBallotPayout(response!!)
                    hidePayoutProgressDialog()
                    setPayoutValues(payout)
                } catch (e: Exception) {
                    Log.v("Fight Ballot Response:", response!!.toString() + e)
                    hidePayoutProgressDialog()
                }
            }

            override fun onFailure(response: String) {
                Log.v("Fight Ballot Response:", response)
                hidePayoutProgressDialog()
            }
        })
    }

    fun indexExistInTablelayout(index: Int): Boolean {
        return tableLayout.getChildAt(index) != null
    }

    /**
     * Returns true only for the decision term; any other value is logged and returns false.
     */
    fun victoryTermIsDecision(): Boolean {
        if (fightBallot.fightVictoryTerms() == FightBallotVictoryTerm.DECISION.ordinal) {
            return true
        } else {
            Log.i("Fight VictoryTerm", "" + fightBallot.fightVictoryTerms())
        }
        return false
    }

    /**
     * The wager row is at index 2 without the round row, and at index 3 with it.
     */
    fun wagerViewExist(): Boolean {
        return wagerSelection === tableLayout.getChildAt(2) || wagerSelection === tableLayout.getChildAt(3)
    }

    /**
     * Components 0 and 1 are always read; a third component shows the round row, otherwise that
     * row is hidden. With fewer than two components this throws, and the catch in updatePayout
     * handles it.
     */
    fun setPayoutValues(fightBallotPayout: FightBallotPayout) {
        fighterCorrectLabel!!.text = fightBallotPayout.payoutComponents()[0].description()
        fighterTermCorrectLabel!!.text = fightBallotPayout.payoutComponents()[1].description()

        fighterCorrectPayout!!.text = Util.FormatTwoDecimal(fightBallotPayout.payoutComponents()[0].experience())
        fighterTermCorrectPayout!!.text = Util.FormatTwoDecimal(fightBallotPayout.payoutComponents()[1].experience())
        payoutValue!!.text = Util.FormatTwoDecimal(fightBallotPayout.potentialPayout())

        if (fightBallotPayout.payoutComponents().size > 2) {
            roundCorrectLabel!!.visibility = View.VISIBLE
            roundCorrectPayout!!.visibility = View.VISIBLE
            roundCorrectLabel!!.text = fightBallotPayout.payoutComponents()[2].description()
            roundCorrectPayout!!.text = Util.FormatTwoDecimal(fightBallotPayout.payoutComponents()[2].experience())
        } else {
            roundCorrectLabel!!.visibility = View.GONE
            roundCorrectPayout!!.visibility = View.GONE
        }

        setPayoutVisible()
        scrollToBottom()
    }

    /**
     * Restarts the scale animation on the bet label with a 5000 ms start offset; fillAfter keeps
     * its final scale.
     */
    fun animiateTextView() {
        val anim = AnimationUtils.loadAnimation(activity, R.anim.scale)
        anim.startOffset = 5000
        anim.fillAfter = true
        userBet!!.clearAnimation()
        userBet!!.animation = anim
    }

    fun hideAllFighterBadges() {
        fighter1Badge!!.visibility = View.GONE
        fighter2Badge!!.visibility = View.GONE
    }

    /**
     * Shows the chosen badge after hiding both, so at most one fighter badge is visible.
     */
    fun setFighterBadge(selectedFighterBadge: View?) {
        hideAllFighterBadges()
        selectedFighterBadge!!.visibility = View.VISIBLE
    }

    /**
     * Overridable so subclasses with other term layouts can hide their own badges.
     */
    open fun hideAllTermBadges() {
        koTermBadge.visibility = View.GONE
        subTermBadge!!.visibility = View.GONE
        decTermBadge.visibility = View.GONE
    }

    fun setTermBadge(selectedTermBadge: View?) {
        hideAllTermBadges()
        selectedTermBadge!!.visibility = View.VISIBLE
    }

    /**
     * A round badge that is not yet bound, such as one from a lateinit field, throws inside the
     * try, and the remaining hides are skipped.
     */
    protected open fun hideAllRoundBadges() {
        try {
            round1Badge.visibility = View.GONE
            round2Badge.visibility = View.GONE
            round3Badge.visibility = View.GONE
            round6Badge?.visibility = View.GONE
            round7Badge?.visibility = View.GONE
            round8Badge?.visibility = View.GONE
            round9Badge?.visibility = View.GONE
            round10Badge?.visibility = View.GONE
            round11Badge?.visibility = View.GONE
            round12Badge?.visibility = View.GONE
            // Badges 4 and 5 are bound for fights of more than three rounds.
            if (::round4Badge.isInitialized) {
                round4Badge.visibility = View.GONE
                round5Badge.visibility = View.GONE
            }
        } catch (e: Exception) {
        }

    }

    /**
     * A null badge, as for a round the current layout lacks, leaves the current selection
     * unchanged.
     */
    fun setRoundBadge(selectedRoundBadge: View?) {
        if (selectedRoundBadge != null) {
            hideAllRoundBadges()
            selectedRoundBadge.visibility = View.VISIBLE
        }
    }

    fun hidePayoutView() {
        payoutLayout?.visibility = View.INVISIBLE
    }

    fun setPayoutVisible() {
        payoutLayout?.visibility = View.VISIBLE
    }

    fun displayPayoutProgressDialog() {
        progressDialog.visibility = ProgressBar.VISIBLE
    }

    /**
     * The try catches the case where progressDialog has not been bound yet.
     */
    fun hidePayoutProgressDialog() {
        try {
            progressDialog.visibility = ProgressBar.GONE
        } catch (e: Exception) {
        }

    }

    lateinit var round4Icon: ImageView
    lateinit var round5Icon: ImageView
    /**
     * Binds rounds 4 and 5 and sends their icons and layouts to onClick. Called for fights of more
     * than 3 rounds, and from displayRoundBadge when a saved pick names round 4 or 5.
     */
    fun loadChampionshipRounds() {
        round4Icon = roundSelection.findViewById(R.id.roundFour)
        round4Icon.setOnClickListener(this)
        round5Icon = roundSelection.findViewById(R.id.roundFive)
        round5Icon.setOnClickListener(this)
        round4Layout = roundSelection.findViewById(R.id.roundFourLayout)
        round5Layout = roundSelection.findViewById(R.id.roundFiveLayout)

        round4Layout.setOnClickListener(this)
        round5Layout.setOnClickListener(this)

        round4Badge = roundSelection.findViewById(R.id.roundFourBadge)
        round5Badge = roundSelection.findViewById(R.id.roundFiveBadge)

        round4Badge.bringToFront()
        round5Badge.bringToFront()
        setOrangeColorFilter(round4Badge)
        setOrangeColorFilter(round5Badge)
    }

    /**
     * SRC_ATOP tints the image's visible pixels orange_dark.
     */
    fun setOrangeColorFilter(view: ImageView) {
        view.setColorFilter(requireActivity().resources.getColor(R.color.orange_dark), PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Shows the header in both cases; a finished fight keeps the layout's own text, otherwise the
     * live text replaces it.
     */
    fun addFightStatusHeader() {
        if (Util.fightIsOver(mFight!!)) {
            fightStatus!!.visibility = View.VISIBLE
        } else {
            fightStatus!!.visibility = View.VISIBLE
            fightStatus!!.text = requireContext().resources.getString(R.string.fight_is_live)
        }
    }

    /**
     * Created in code rather than inflated; the id of 0 is what sends its clicks to the first
     * branch of onClick.
     */
    fun initalizeSubmitButton(): VDButton {
        val button = VDButton(requireContext())
        button.setBackgroundColor(resources.getColor(R.color.orange_dark))
        button.setTextColor(Color.WHITE)
        button.setText("Submit")
        button.setTextSize(16.toFloat())
        button.setOnClickListener(this)
        button.id = 0

        return button
    }

    /**
     * Recursively disables every row and the button. The rows are dimmed to 0.6 alpha only while
     * the fight is live. Needs roundSelection to be set, so it is only called after
     * initalizeRounds.
     */
    fun disableClickOnFragment() {
        enableDisableView(this.fighterSelection, false)
        enableDisableView(this.termSelection, false)
        enableDisableView(this.roundSelection, false)
        enableDisableView(this.wagerSelection, false)
        enableDisableView(this.payoutDetails, false)
        enableDisableView(this.submitButton, false)

        if (Util.fightIsLive(mFight!!)) {
            fighterSelection.alpha = 0.6f
            payoutDetails.alpha = 0.6f
            submitButton.alpha = 0.6f
            wagerSelection.alpha = 0.6f
            roundSelection.alpha = 0.6f
            termSelection.alpha = 0.6f
        }
    }

    /**
     * Shows the fighter badge and, once the fight is over, swaps it for a green check or a red
     * cross from fighterIDCorrect. The extra padding shrinks the result icon inside the badge.
     * Errors, such as a null badge, are ignored.
     */
    fun updateFighterBadgeResult(selectedBadge: ImageView?) {
        try {
            setFighterBadge(selectedBadge)
            if (Util.fightIsOver(mFight!!)) {
                selectedBadge!!.setPadding(badgePaddingInDp, badgePaddingInDp, badgePaddingInDp, badgePaddingInDp)
                if (fightBallot.fighterIDCorrect()) {
                    Picasso.get().load(R.drawable.checkmark_xhdpi).into(selectedBadge)
                    selectedBadge.setColorFilter(requireContext().resources.getColor(R.color.points_green), PorterDuff.Mode.SRC_ATOP)
                } else {
                    Picasso.get().load(R.drawable.close_xhdpi).fit().into(selectedBadge)
                    selectedBadge.setColorFilter(requireContext().resources.getColor(R.color.red), PorterDuff.Mode.SRC_ATOP)
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Same marking as for the fighter badge, using the ballot's victory term result.
     */
    fun updateTermBadgeResult(selectedBadge: ImageView?) {
        try {
            setTermBadge(selectedBadge)
            if (Util.fightIsOver(mFight!!)) {
                selectedBadge!!.setPadding(badgePaddingInDp, badgePaddingInDp, badgePaddingInDp, badgePaddingInDp)
                if (fightBallot.fightVictoryTermsCorrect()) {
                    Picasso.get().load(R.drawable.checkmark_xhdpi).fit().into(selectedBadge)
                    selectedBadge.setColorFilter(requireContext().resources.getColor(R.color.points_green), PorterDuff.Mode.SRC_ATOP)
                } else { // incorrect
                    Picasso.get().load(R.drawable.close_xhdpi).fit().into(selectedBadge)
                    selectedBadge.setColorFilter(requireContext().resources.getColor(R.color.red), PorterDuff.Mode.SRC_ATOP)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Same marking as for the fighter badge, using the ballot's round result.
     */
    fun updateRoundBadgeResult(selectedBadge: ImageView?) {
        try {
            setRoundBadge(selectedBadge)
            if (Util.fightIsOver(mFight!!)) {
                selectedBadge!!.setPadding(badgePaddingInDp, badgePaddingInDp, badgePaddingInDp, badgePaddingInDp)
                if (fightBallot.roundNumberCorrect()) {
                    Picasso.get().load(R.drawable.checkmark_xhdpi).fit().into(selectedBadge)
                    selectedBadge.setColorFilter(requireContext().resources.getColor(R.color.points_green), PorterDuff.Mode.SRC_ATOP)
                } else { // incorrect
                    Picasso.get().load(R.drawable.close_xhdpi).fit().into(selectedBadge)
                    selectedBadge.setColorFilter(requireContext().resources.getColor(R.color.red), PorterDuff.Mode.SRC_ATOP)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun setFighter1ImageTransition(id: String) {
        fighter1IconTransition = id
    }

    fun setFighter2ImageTransition(id: String) {
        fighter2IconTransition = id
    }

    /**
     * These fields are static to the class, so every instance shares one handler, one viewed user
     * and one set of paddings, and each new view or load overwrites them.
     */
    companion object {
        private const val badgePadding = 2
        private const val termIconPadding = 5
        private const val questionMarkPadding = 1
        private var badgePaddingInDp = 0
        private var termPaddingInDp = 0
        private var questionMarkaddingInDp = 0
        private var handler: Handler? = null
        private var scale = 0f
        private var mUser: User? = null

        /**
         * Sets the enabled state depth first on the view and every descendant, because disabling a
         * ViewGroup alone does not disable its children.
         */
        fun enableDisableView(view: View, enabled: Boolean) {
            view.isEnabled = enabled
            if (view is ViewGroup) {
                val group = view
                val count = group.childCount
                for (i in 0 until count) {
                    val child = group.getChildAt(i)
                    enableDisableView(child, enabled)
                }
            }
        }
    }

    /**
     * Asks for a payout only when the ballot is complete and the wager row is shown. Within 500
     * ms, repeated clicks collapse into one request.
     */
    fun callPayoutHandler() {
        if (!fightBallot.hasMissingValue() && wagerViewExist()) {
            handler!!.removeCallbacks(postGetPayoutValues)
            handler!!.postDelayed(postGetPayoutValues, 500)
        }
    }

    //*****SCROLL******************************************//

    fun scrollToBottom() {
        // Posted so the scroll runs after layout, once the newly shown payout rows have a height.
        scrollView!!.post {
            scrollView!!.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * True when the fight's ballots JSON has a "user" object; a null anywhere in the chain is
     * caught and gives false.
     */
    fun userFightBallotExists(): Boolean {
        var exist = false
        try {
            if (mFight!!.fightPolls()!!.getFightBallots()!!.optJSONObject("user") != null) {
                exist = true
            }
        } catch (e: Exception) {
            exist = false
        }
        return exist
    }

    private fun firstTimeViewingPickSelection(): Boolean {
        // True until displaySliderTooltip stores false; false when preferences are not loaded yet.
        return mSharedPreferences?.getBoolean(FIRST_TIME_VIEW, true) ?: false
    }

    /**
     * Shows the slider tooltip anchored to the given view, then stores that it has been seen. If
     * showing throws, the flag is not written, so the tooltip can appear again.
     */
    private fun displaySliderTooltip(anchor: View) {
        try {
            val tooltipDialog = TooltipDialog(requireContext())
            tooltipDialog.setLayoutResourceId(R.layout.tooltip_slider)
                    .setBackgroundColor(resources.getColor(R.color.white))
                    .setLocationByAttachedView(anchor)
                    .setGravity(1)
                    .setTouchOutsideDismiss(true)
                    .setMarginLeftAndRight(275, 275)
                    .setOutsideColor(requireActivity().resources.getColor(R.color.background_color_black))
                    .show()
            mSharedPreferences!!.edit().putBoolean(FIRST_TIME_VIEW, false).apply()
        } catch (e: Exception) {
        }
    }

    fun displayAdUnit() {

    }
}
