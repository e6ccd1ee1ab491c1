/*
 * Runs a pick screen where the signed-in user chooses a fighter, a victory term, a round and an
 * experience wager for one fight, and sees a payout preview. getFight loads the fight, event and
 * user, then inflates every selection row without a parent and attaches rows to tableLayout one at
 * a time in a fixed order: fighter at index 0, term at 1, round at 2 (left out for decision), then
 * wager, payout and submit. Each tap goes through onClick, which writes into the single shared
 * FightBallot, attaches the next row and asks callPayoutHandler for a preview that is debounced by
 * 500 ms. A saved ballot is replayed through the same attach methods, so the table is rebuilt in
 * the same order. Fights that are not upcoming, and ballots of other users, are shown disabled,
 * with check or cross badges once the fight is over.
 */
package com.obratia.verdict.picks

import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.squareup.picasso.Picasso
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.FightBallotVictoryTerm
import com.obratia.verdict.InfoDialogFragment
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.components.FighterInfoBadge
import com.obratia.verdict.components.VDButton
import com.obratia.verdict.databinding.FragmentPicksBinding
import com.obratia.verdict.extensions.increaseTouchTarget
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.fight.Fight
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxNavigation
import com.obratia.verdict.helper.TooltipDialog
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.FightBallot
import com.obratia.verdict.models.FightBallotPayout
import com.obratia.verdict.models.PartnerOdds
import com.obratia.verdict.models.PayoutComponent
import com.obratia.verdict.models.User

import io.reactivex.disposables.Disposable

import java.util.ArrayList

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import org.json.JSONObject

/**
 * Registered as the click listener on the fighter, term and round views, so every selection ends
 * up in the single when block in onClick.
 */
open class PickSelectionFragment : BaseFragment(), View.OnClickListener {
    val args: PickSelectionFragmentArgs by navArgs()
    /**
     * Copied from the navigation arguments in onCreateView; getFight and navigateToBoxing read
     * these copies. event stays null until getFight's callback or loadBundleArguments fills it.
     */
    var eventID = ""
    var fightNumber = ""
    var userID = ""
    var event: Event? = null
    private lateinit var pDialog: ProgressDialog
    lateinit var round1Layout : FrameLayout
    lateinit var round2Layout : FrameLayout
    lateinit var round3Layout : FrameLayout
    lateinit var round4Layout : FrameLayout
    lateinit var round5Layout : FrameLayout
    lateinit var koTermLayout : FrameLayout
    lateinit var subTermLayout : FrameLayout
    lateinit var decTermLayout : FrameLayout
    lateinit var pickSelectedDispoable : Disposable
    /**
     * SharedPreferences key that records whether the slider tooltip has been shown; a missing key
     * reads as true.
     */
    private val FIRST_TIME_VIEW = "FIRST_TIME_ON_PICK"
    private lateinit var scrollView: NestedScrollView
    private var fighter1IconTransition: String? = null
    private var fighter2IconTransition: String? = null
    private var userBet: TextView? = null
    private lateinit var fighter1Rate: TextView
    private lateinit var fighter2Rate: TextView
    private lateinit var fighterCorrectLabel: TextView
    private lateinit var roundCorrectLabel: TextView
    private lateinit var fighterTermCorrectLabel: TextView
    private lateinit var fighterCorrectPayout: TextView
    private lateinit var roundCorrectPayout: TextView
    private lateinit var fighterTermCorrectPayout: TextView
    private lateinit var payoutValue: TextView
    private lateinit var minSeekBarTextView: TextView
    private lateinit var maxSeekBarTextView: TextView
    private lateinit var fighter1Name: TextView
    private lateinit var fighter2Name: TextView
    private var fighter1Badge: ImageView? = null
    private var fighter2Badge: ImageView? = null
    private var wagerSeekBar: SeekBar? = null
    lateinit var  koTermRate: TextView
    private lateinit var  subTermRate: TextView
    lateinit var  decTermRate: TextView
    private lateinit var  subTermIcon: ImageView
    private var  subTermBadge: ImageView? = null
    lateinit var  round1Badge: ImageView
    lateinit var  round2Badge: ImageView
    lateinit var  round3Badge: ImageView
    lateinit var  round1Icon: ImageView
    lateinit var  round2Icon: ImageView
    lateinit var  round3Icon: ImageView
    lateinit var  round4Badge: ImageView
    lateinit var  round5Badge: ImageView
    lateinit var  round4Icon: ImageView
    lateinit var  round5Icon: ImageView
    private lateinit var  fighter1BallotIcon: ImageView
    private lateinit var  fighter2BallotIcon: ImageView
    private lateinit var  progressBar: ProgressBar
    private lateinit var  fightStatus: TextView
    private var coordinatorLayout: CoordinatorLayout? = null
    private lateinit var rootLayout: RelativeLayout
    lateinit var binding: FragmentPicksBinding

    /**
     * Side bet above the minimum, always a multiple of increments; the label shows this plus
     * minimumValue, while only this part is stored on the ballot.
     */
    var sideWagerValue = 0
    /**
     * The one ballot that every selection writes into; submitFightBallot and updatePayout send it
     * exactly as it stands at that moment.
     */
    protected var fightBallot = FightBallot()
    /**
     * The values 50 and 100 apply only until initializeWager replaces them from the fight's bet
     * range; maxWagerValue uses -1 to mean not yet read, so it is parsed once and then kept.
     */
    internal var increments = 50
    var maxWagerValue = -1
    internal var minimumValue = 100
    protected var mFight: Fight? = null
    protected var payoutLayout: RelativeLayout? = null
    lateinit var progressDialog: ProgressBar
    internal var mSharedPreferences: SharedPreferences? = null
    //TableLayout Elements
    lateinit var fighterSelection: View
    lateinit var termSelection: View
    lateinit var roundSelection: View
    lateinit var wagerSelection: View
    lateinit var payoutDetails: View
    lateinit var submitButtonLayout: View
    lateinit var tableLayout: TableLayout
    lateinit var koTermBadge: ImageView
    lateinit var decTermBadge: ImageView
    lateinit var koTermIcon: ImageView
    lateinit var decTermIcon: ImageView
    lateinit var fighter1InfoBadge: FighterInfoBadge
    lateinit var fighter2InfoBadge: FighterInfoBadge
    lateinit var submitButton: VDButton
    /**
     * A single shared runnable, so removeCallbacks can cancel a pending payout request before a
     * new one is posted; a burst of taps therefore ends in one request 500 ms after the last tap.
     */
    internal var postGetPayoutValues: Runnable = Runnable { updatePayout() }

    /**
     * Posted from onViewCreated with a 500 ms delay so the banner request starts after the view is
     * set up.
     */
    internal var postAdsRunnable: Runnable = Runnable{ loadAds() }
    internal var context: Context? = null

    /**
     * Sets up the back button, a help icon and a title; the help icon publishes an
     * InfoDialogFragment on RxBus with the title and info text in its arguments.
     */
    fun setToolbar() {
        enableBackButton(binding.toolbar.leftIcon)
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE
        binding.toolbar.rightIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_help_outline))
        binding.toolbar.rightIcon.setOnClickListener {
            val bundle = bundleOf("title" to "Picks", "infoText" to getString(R.string.info_picks_fragment))
            val infoDialog = InfoDialogFragment()
            infoDialog.arguments = bundle
            RxBus.publish(RxNavigation.NavigateDialogFragment(infoDialog))
        }
        binding.toolbar.rightIcon.visibility = View.VISIBLE
        // userFightBallotExists reads mFight, so Edit Picks appears only if the fight is already
        // set when this runs; a null anywhere in that chain gives false and the title Add Picks.
        if (userFightBallotExists()) {
            binding.toolbar.toolbarTitle.text = "Edit Picks"
        } else {
            binding.toolbar.toolbarTitle.text = "Add Picks"
        }
    }

    /**
     * Only inflates the binding and copies the three IDs from the Safe Args; all loading starts in
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentPicksBinding.inflate(inflater, container, false)
        eventID = args.eventID
        fightNumber = args.fightNumber
        userID = args.userID
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The login preferences file also holds the first-time tooltip flag read by
        // firstTimeViewingPickSelection.
        mSharedPreferences = requireActivity().getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)
        rootLayout = view.findViewById(R.id.rootLayout)
        scrollView = view.findViewById(R.id.scollView)
        // These paddings and the scale are stored in companion-object fields, so every instance of
        // this fragment shares whatever values were written here last.
        scale = requireContext().resources.displayMetrics.density
        badgePaddingInDp = Util.getRoundBadgePadding(requireContext())
        termPaddingInDp = Util.getTermIconPadding(requireContext())
        questionMarkaddingInDp = Util.getQuestionMarkBadgePadding(requireContext())
        setToolbar()
        // Each created view replaces the companion Handler; the debounced payout requests and the
        // delayed ad load are posted on it.
        handler = Handler()
        // Runs before getFight has returned, so unless bundle arguments were loaded, event and
        // mFight are null here and both are logged as empty strings.
        sendViewAnalytics()
        progressBar = view.findViewById(R.id.progressBar)
        fightStatus = view.findViewById(R.id.fightStatus)
        getFight()
        tableLayout = view.findViewById(R.id.tableLayoutPicks)
        // Removing before posting keeps at most one ad load pending.
        handler!!.removeCallbacks(postAdsRunnable)
        handler!!.postDelayed(postAdsRunnable, 500L)
    }

    /**
     * Replaces this screen with the boxing pick screen for the same three IDs; popUpTo with
     * inclusive true also pops this fragment, so Back does not return to it.
     */
    fun navigateToBoxing() {
        val directions = PickSelectionFragmentDirections.actionPickFragmentToBoxingPickFragment(eventID, fightNumber, userID)
        val options = NavOptions.Builder().setPopUpTo(R.id.pickSelectionFragment, true).build()
        findNavController().navigate(directions, options)
    }

    /**
     * Loads the fight, event and user in one request. getJSONObject throws if any of the three
     * objects is missing, and a failure callback does nothing, so no rows are inflated and the
     * table stays empty.
     */
    fun getFight(){
        DataManager.getInstance()!!.getSingleFightByEventID(eventID, fightNumber, userID, object : DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                if (response != null) {
                    val fightJson = response.getJSONObject("fight")
                    val eventJson = response.getJSONObject("event")
                    val userJson = response.getJSONObject("user")
                    mFight = Fight(fightJson)
                    event = Event(eventJson)
                    mUser = User(userJson)
                    // Boxing events are handled by their own pick screen
                    if(event?.eventType() == 1){
                        // The destination check avoids navigating twice when the boxing screen is
                        // already current; the rest of this callback still runs after the
                        // navigation call.
                        if (findNavController().currentDestination?.id != R.id.boxingPickFragment) {
                            navigateToBoxing()
                        }
                    }
                    // The ballot gets its fight number before the saved ballot is loaded into it.
                    fightBallot.setFightNumber(mFight!!.fightNumber()!!)
                    // Inflates all rows but attaches only the fighter row; loadUsersFightBallot
                    // then attaches more rows as far as the saved ballot goes.
                    loadFightBallotView(layoutInflater)
                    loadUsersFightBallot()
                    val user = DataManager.getInstance()!!.getSignedInUser()
                    // There are three cases. A fight that is no longer upcoming is locked, gets a
                    // status header and the locked label on submit. An upcoming fight viewed by
                    // its own user stays editable unless fighter 1's multiplier is the string "0".
                    // Any other user's ballot is read-only.
                    if(!Util.fightUpcoming(mFight!!)){
                        disableClickOnFragment()
                        addFightStatusHeader()
                        submitButton.setText(requireContext().resources.getString(R.string.locked))
                    } else if(mUser!!.userID() == user!!.userID()){
                        if(mFight!!.fightPolls()!!.fighter1Rates()!!.multiplier() == "0"){
                            disableClickOnFragment()
                        }
                    } else {
                        disableClickOnFragment()
                    }
                    // Runs after the saved ballot is restored, so the term multipliers match the
                    // fighter that was restored.
                    updateRateValues()
                    // Each array entry is turned back into JSON text and decoded into PartnerOdds
                    // with unknown keys ignored. The carousel is shown whenever the key is
                    // present, even when the array is null or empty and the list stays empty.
                    if (fightJson.has("partnerOdds")) { // Verify if partner odd exists
                        val odds = ArrayList<PartnerOdds>()
                        val partnerOdds = fightJson.optJSONArray("partnerOdds")
                        if(partnerOdds != null && partnerOdds.length() > 0){
                            val json = Json { this.ignoreUnknownKeys = true }
                            for (index in  0  until partnerOdds.length()){
                                val jsonString  = partnerOdds[index].toString()
                                odds.add(json.decodeFromString<PartnerOdds>(jsonString))
                            }
                        }
                        displayPartnerOdds(odds)
                    }
                }
            }
            override fun onFailure(response: String) {
            }
        })
    }

    /**
     * Shows the sponsor carousel in binding.viewPager. A tap logs an interaction event and sends
     * the item's actionLink to findNavigationDestination. Any exception, for example from
     * requireContext, is logged as a non-fatal issue using its message, and nothing is logged when
     * the message is null.
     */
    private fun displayPartnerOdds(partnerOddsList: ArrayList<PartnerOdds>) {
        try {
            AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.viewPickSponsorship)
            binding.oddLayout.visibility = View.VISIBLE
            val adapter = PartnerPicksAdAdapter(partnerOddsList, binding.viewPager, viewLifecycleOwner.lifecycleScope,{ partnerOdds ->
                AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.interactPickSponsorship)
                findNavigationDestination(partnerOdds.actionLink, "")
            })
            binding.viewPager.adapter = adapter
        }catch (e: Exception){
            e.message?.let { it1 -> logNonFatalIssue(it1) }
        }
    }
   /**
    * Asks the host MainActivity to load a banner into adBannerLayout; if the cast or the load
    * throws, the error is swallowed and no banner appears.
    */
   fun loadAds(){
       try {
           (activity as MainActivity).loadAdMob(binding.adBannerLayout, "ca-app-pub-0000000000000000/0000000000")
       } catch (e: Exception){
       }
   }
    /**
     * Inflates every row up front without a parent, so each row can be attached to or removed from
     * tableLayout later without inflating it again. Five-round fights get the championship round
     * layout and other fights the normal one. The attach methods later expect termSelection,
     * roundSelection, wagerSelection, payoutDetails and submitButtonLayout to be set by this
     * method, including in any override.
     */
    protected open fun loadFightBallotView(inflater: LayoutInflater) { // Initializes the views
        fighterSelection =inflater.inflate(R.layout.tablerow_fighterselection, null, false)
        termSelection =inflater.inflate(R.layout.tablerow_termselection, null, false)
        if(Util.fiveRoundFight(mFight!!)){
            roundSelection =inflater.inflate(R.layout.tablerow_rounds_championship, null, false)
        }else{
            roundSelection =inflater.inflate(R.layout.tablerow_rounds_normal, null, false)
        }
        wagerSelection =inflater.inflate(R.layout.tablerow_wager, null, false)
        payoutDetails =inflater.inflate(R.layout.tablerow_payoutdetails, null, false)
        submitButtonLayout =inflater.inflate(R.layout.tablerow_submit, null, false)
        payoutLayout = payoutDetails.findViewById(R.id.payoutLayout)
        progressDialog = payoutDetails.findViewById(R.id.payoutProgress)
        initializeFighterSelectionViews(fighterSelection)
        initializeTermSelectionView(termSelection)
        initializeRoundSelectionView(roundSelection)
        initializePayoutDetails()
        initalizeSubmitButton()
        tableLayout.addView(fighterSelection)
    }

    /**
     * Replays a saved ballot: a non-empty eventID on the loaded ballot means a pick was saved. A
     * matching fighter attaches the term row. KO or submission then attaches the round row, and
     * decision goes straight to the wager row. displayRoundBadge attaches the wager row once a
     * round is restored. Any exception stops the remaining steps without a message, including
     * setEventID.
     */
    private fun loadUsersFightBallot() {
        try {
            var fightBallotJson = mFight!!.fightPolls()
            fightBallot.loadFightBallot(fightBallotJson!!)

            if (fightBallot.eventID().length != 0) {
                if (mFight!!.fighter1().fighterID() == fightBallot.fighterID()) {
                    addTermSelectionViewToTableLayout()
                    updateFighterBadgeResult(fighter1Badge)
                } else if (fightBallot.fighterID() == mFight!!.fighter2().fighterID()) {
                    addTermSelectionViewToTableLayout()
                    updateFighterBadgeResult(fighter2Badge)
                }

                if (fightBallot.fightVictoryTerms() == FightBallotVictoryTerm.KO.ordinal) {
                    addRoundSelectionViewToTableLayout()
                    updateTermBadgeResult(koTermBadge)
                    displayRoundBadge(fightBallot.roundNumber())
                } else if (fightBallot.fightVictoryTerms() == FightBallotVictoryTerm.SUBMISSION.ordinal) {
                    addRoundSelectionViewToTableLayout()
                    updateTermBadgeResult(subTermBadge)
                    displayRoundBadge(fightBallot.roundNumber())
                } else if (fightBallot.fightVictoryTerms() == FightBallotVictoryTerm.DECISION.ordinal) {
                    addWagerViewToTableLayout()
                    updateTermBadgeResult(decTermBadge)
                }
            }
            // Runs after the rows are attached, so the wager views from initializeWager already
            // exist; the event ID is set on new ballots too, so a later submit carries it.
            setWagerValues(fightBallot)
            fightBallot.setEventID(event!!.eventID())
        } catch (e: Exception) {
        }
    }

    /**
     * Icon IDs and their surrounding layout IDs run the same actions, so a tap on either one
     * counts. The term cases write raw integers (KO 2, submission 1, decision 0), while other
     * methods compare against FightBallotVictoryTerm ordinals, so the two must stay in step.
     */
    override fun onClick(v: View) {
        when (v.id) {
            0 -> {
                submitFightBallot()
            }
            // Choosing a fighter shows only that fighter's badge, stores its ID, attaches the term
            // row if it is missing and refreshes the term multipliers for that fighter. Earlier
            // term and round choices are kept.
            R.id.fighter1BallotIcon -> {
                fighter1Badge!!.visibility = View.VISIBLE
                fighter2Badge!!.visibility = View.GONE
                fightBallot.setFighterID(mFight!!.fighter1().fighterID())
                Log.i("Fighter 1", "selected")
                addTermSelectionViewToTableLayout()
                updateRateValues()
                callPayoutHandler()
            }
            R.id.fighter2BallotIcon -> {
                fighter1Badge!!.visibility = View.GONE
                fighter2Badge!!.visibility = View.VISIBLE
                fightBallot.setFighterID(mFight!!.fighter2().fighterID())
                Log.i("Fighter 2", "selected")
                addTermSelectionViewToTableLayout()
                updateRateValues()
                callPayoutHandler()
            }
            // KO and submission attach the round row at index 2 if it is absent; that call also
            // shows any round already stored on the ballot.
            R.id.koTermIcon -> {
                setTermBadge(koTermBadge)
                fightBallot.setFightVictoryTerms(2)
                addRoundSelectionViewToTableLayout()
                callPayoutHandler()
            }
            R.id.koTermLayout -> {
                setTermBadge(koTermBadge)
                fightBallot.setFightVictoryTerms(2)
                addRoundSelectionViewToTableLayout()
                callPayoutHandler()
            }
            R.id.subTermLayout -> {
                setTermBadge(subTermBadge)
                fightBallot.setFightVictoryTerms(1)
                addRoundSelectionViewToTableLayout()
                callPayoutHandler()
            }
            // Decision needs no round: the round row is detached and its badges are hidden, but
            // the stored round number is not cleared. The wager row is attached if it is not yet
            // shown.
            R.id.decTermLayout -> {
                setTermBadge(decTermBadge)
                fightBallot.setFightVictoryTerms(0)
                removeRoundSelectionViewToTableLayout()
                hideAllRoundBadges()
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.submissionTermIcon -> {
                setTermBadge(subTermBadge)
                fightBallot.setFightVictoryTerms(1)
                addRoundSelectionViewToTableLayout()
                callPayoutHandler()
            }
            R.id.decisionTermIcon -> {
                setTermBadge(decTermBadge)
                fightBallot.setFightVictoryTerms(0)
                removeRoundSelectionViewToTableLayout()
                hideAllRoundBadges()
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            // Rounds are stored as the strings "1" to "5", the same strings displayRoundBadge
            // matches. The first round chosen also attaches the wager, payout and submit rows.
            R.id.roundOne -> {
                setRoundBadge(round1Badge)
                fightBallot.setRoundNumber("1")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundTwo-> {
                setRoundBadge(round2Badge)
                fightBallot.setRoundNumber("2")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundThree-> {
                setRoundBadge(round3Badge)
                fightBallot.setRoundNumber("3")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundFour-> {
                setRoundBadge(round4Badge)
                fightBallot.setRoundNumber("4")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundFive-> {
                setRoundBadge(round5Badge)
                fightBallot.setRoundNumber("5")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundOneLayout-> {
                setRoundBadge(round1Badge)
                fightBallot.setRoundNumber("1")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundTwoLayout-> {
                setRoundBadge(round2Badge)
                fightBallot.setRoundNumber("2")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundThreeLayout-> {
                setRoundBadge(round3Badge)
                fightBallot.setRoundNumber("3")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundFourLayout-> {
                setRoundBadge(round4Badge)
                fightBallot.setRoundNumber("4")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.roundFiveLayout-> {
                setRoundBadge(round5Badge)
                fightBallot.setRoundNumber("5")
                addWagerViewToTableLayout()
                callPayoutHandler()
            }
            R.id.submitButton -> {
                submitFightBallot()
            }
        }
    }

    /**
     * Integer division snaps the stored side bet down to a whole step. With increments 50 and a
     * saved bet of "275", progress is 5 and sideWagerValue is 250, so with minimumValue 100 the
     * label reads 350xp. If the seek bar was never set up, the label is still written before the
     * !! on the seek bar throws into the empty catch.
     */
    private fun setWagerValues(fightBallot: FightBallot) {
        try {
            val progress = Integer.parseInt(fightBallot.experienceSideBet()) / increments
            sideWagerValue = progress * increments
            userBet!!.text = Integer.toString(sideWagerValue + minimumValue) + "xp"
            wagerSeekBar!!.progress = progress
        } catch (e: Exception) {
        }
    }

    /**
     * Binds the three term options. The icon and the wrapping layout of each term both report
     * clicks to onClick. Each badge is brought to the front and tinted orange so the selection
     * mark draws over its icon.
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
        koTermLayout.setOnClickListener(this)
        subTermLayout.setOnClickListener(this)
        decTermLayout.setOnClickListener(this)
        koTermIcon.setOnClickListener(this)
        koTermBadge.bringToFront()
        subTermIcon.setOnClickListener(this)
        subTermBadge!!.bringToFront()
        decTermIcon.setOnClickListener(this)
        decTermBadge.bringToFront()
        setOrangeColorFilter(koTermBadge)
        setOrangeColorFilter(subTermBadge!!)
        setOrangeColorFilter(decTermBadge)
    }

    /**
     * Binds the fighter row's views and tints both selection badges, then fills in names, images
     * and info links from mFight.
     */
    protected fun initializeFighterSelectionViews(fighterSelectionView: View) {
        fighter1Name =fighterSelectionView.findViewById(R.id.fighter1Name)
        fighter2Name =fighterSelectionView.findViewById(R.id.fighter2Name)
        fighter1Rate =fighterSelectionView.findViewById(R.id.fighter1Rate)
        fighter2Rate =fighterSelectionView.findViewById(R.id.fighter2Rate)
        fighter1Badge = fighterSelectionView.findViewById(R.id.fighter1Badge)
        fighter2Badge = fighterSelectionView.findViewById(R.id.fighter2Badge)
        fighter1BallotIcon =fighterSelectionView.findViewById(R.id.fighter1BallotIcon)
        fighter2BallotIcon =fighterSelectionView.findViewById(R.id.fighter2BallotIcon)
        fighter1InfoBadge = fighterSelectionView.findViewById(R.id.fighter1InfoBadge)
        fighter2InfoBadge = fighterSelectionView.findViewById(R.id.fighter2InfoBadge)
        fighter1Badge!!.bringToFront()
        fighter2Badge!!.bringToFront()
        setOrangeColorFilter(fighter1Badge!!)
        setOrangeColorFilter(fighter2Badge!!)
        loadFighterSelectionData()
    }

    /**
     * Does nothing while mFight is null. An info badge is shown, and gets a click handler, only
     * when that fighter's card URL is non-empty. The ballot icons are wired to onClick here, after
     * their images are requested.
     */
    private fun loadFighterSelectionData(){ // Load fighter details and images
        mFight?.let {fight ->
            Util.loadImage(activity, fight.fighter1().fighterImageURL(), fighter1BallotIcon)
            Util.loadImage(activity, fight.fighter2().fighterImageURL(), fighter2BallotIcon)
            val fighter1CardURL = fight.fighter1().fighterCardURL()
            val fighter2CardURL = fight.fighter2().fighterCardURL()
            if(fighter1CardURL.isNotEmpty()){
                fighter1InfoBadge.visibility = View.VISIBLE
                fighter1InfoBadge.setOnClickListener{
                    findNavigationDestination(fighter1CardURL)
                }
            }
            if(fighter2CardURL.isNotEmpty()){
                fighter2InfoBadge.visibility = View.VISIBLE
                fighter2InfoBadge.setOnClickListener{
                    findNavigationDestination(fighter2CardURL)
                }
            }
            fighter1Name.text = "${fight.fighter1().fighterFirstName()} ${fight.fighter1.fighterLastName()}"
            fighter2Name.text = "${fight.fighter2().fighterFirstName()} ${fight.fighter2.fighterLastName()}"
            fighter1BallotIcon.setOnClickListener(this)
            fighter2BallotIcon.setOnClickListener(this)

        }
    }

    /**
     * Rounds 1 to 3 exist in both round layouts and are bound here, with touch targets enlarged by
     * 32 units converted through getPx. Rounds 4 and 5 are bound by loadChampionshipRounds, and
     * only when Util.fiveRoundFight is true.
     */
    open fun initializeRoundSelectionView(roundSelection: View) {
        round1Badge = roundSelection.findViewById(R.id.roundOneBadge)
        round2Badge = roundSelection.findViewById(R.id.roundTwoBadge)
        round3Badge = roundSelection.findViewById(R.id.roundThreeBadge)
        round1Icon = roundSelection.findViewById(R.id.roundOne)
        round2Icon = roundSelection.findViewById(R.id.roundTwo)
        round3Icon = roundSelection.findViewById(R.id.roundThree)
        round1Layout = roundSelection.findViewById(R.id.roundOneLayout)
        round2Layout = roundSelection.findViewById(R.id.roundTwoLayout)
        round3Layout = roundSelection.findViewById(R.id.roundThreeLayout)
        round1Layout.setOnClickListener(this)
        round2Layout.setOnClickListener(this)
        round3Layout.setOnClickListener(this)
        increaseTouchTarget(round1Icon, getPx(32))
        increaseTouchTarget(round2Icon, getPx(32))
        increaseTouchTarget(round3Icon, getPx(32))
        round1Icon.setOnClickListener(this)
        round2Icon.setOnClickListener(this)
        round3Icon.setOnClickListener(this)
        setOrangeColorFilter(round1Badge)
        setOrangeColorFilter(round2Badge)
        setOrangeColorFilter(round3Badge)
        round1Badge.bringToFront()
        round2Badge.bringToFront()
        round3Badge.bringToFront()
        if(Util.fiveRoundFight(mFight!!)){
            loadChampionshipRounds()
        }

    }

    /**
     * Matches the ballot's round string. Any other value, such as "-1" for no round chosen yet,
     * matches no case and changes nothing. Rounds 4 and 5 bind the championship views on demand if
     * they were never initialized; every case then marks the badge and attaches the wager row.
     */
    protected open fun displayRoundBadge(fightBallotRoundNumber: String) {
        when (fightBallotRoundNumber) {
            "1"-> {
                setRoundBadge(round1Badge)
                updateRoundBadgeResult(round1Badge)
                addWagerViewToTableLayout()
            }
            "2"-> {
                setRoundBadge(round2Badge)
                updateRoundBadgeResult(round2Badge)
                addWagerViewToTableLayout()
            }
            "3"-> {
                setRoundBadge(round3Badge)
                updateRoundBadgeResult(round3Badge)
                addWagerViewToTableLayout()
            }
            "4"-> {
                if(!this::round4Badge.isInitialized) loadChampionshipRounds()
                setRoundBadge(round4Badge)
                updateRoundBadgeResult(round4Badge)
                addWagerViewToTableLayout()
            }
            "5"-> {
                if(!this::round5Badge.isInitialized)loadChampionshipRounds()
                setRoundBadge(round5Badge)
                updateRoundBadgeResult(round5Badge)
                addWagerViewToTableLayout()
            }
        }
    }

    /**
     * Binds the payout labels; setPayoutValues fills them and shows or hides the round pair based
     * on how many components arrive.
     */
    protected fun initializePayoutDetails(){
        fighterCorrectLabel =payoutDetails.findViewById(R.id.fighterCorrectLabel)
        fighterCorrectPayout =payoutDetails.findViewById(R.id.fighterPayout)
        fighterTermCorrectLabel =payoutDetails.findViewById(R.id.fighterTermCorrectLabel)
        fighterTermCorrectPayout =payoutDetails.findViewById(R.id.fighterTermPayout)
        roundCorrectLabel = payoutDetails.findViewById(R.id.roundCorrectLabel)
        roundCorrectPayout = payoutDetails.findViewById(R.id.roundPayout)
        payoutValue =payoutDetails.findViewById(R.id.totalPayoutValue)
    }



    /**
     * Reads the bet range from the fight's polls, and parseInt throws on any non-numeric value.
     * With maximum 1000, minimum 100 and increments 50, the seek bar gets (1000 - 100) / 50 = 18
     * steps, each worth 50xp above the 100xp floor. When the maximum does not exceed the minimum,
     * the slider is hidden, a no-experience message is shown and no listener is attached.
     */
    private fun initializeWager(wagerSelection: View) {
        if(maxWagerValue < 0){
            maxWagerValue = Integer.parseInt(mFight!!.fightPolls()!!.betRange()!!.maximum())
        }
        minimumValue = Integer.parseInt(mFight!!.fightPolls()!!.betRange()!!.minimum())
        increments = Integer.parseInt(mFight!!.fightPolls()!!.betRange()!!.increments())
        if (maxWagerValue <= minimumValue) {
            wagerSelection.findViewById<RelativeLayout>(R.id.seekBarLayout).visibility = View.GONE
            wagerSelection.findViewById<TextView>(R.id.noExpMesssage).visibility = View.VISIBLE
            userBet = wagerSelection.findViewById(R.id.userBet)
            userBet!!.text = "${mUser!!.rank()!!.baseExperience()}xp"
        } else {
            wagerSeekBar = wagerSelection.findViewById(R.id.wagerSeekBar)
            minSeekBarTextView = wagerSelection.findViewById(R.id.minSeekBar)
            maxSeekBarTextView = wagerSelection.findViewById(R.id.maxSeekBar)
            wagerSeekBar!!.max = (maxWagerValue - minimumValue) / increments
            userBet = wagerSelection.findViewById(R.id.userBet)
            minSeekBarTextView.text = "${minimumValue}xp"
            userBet!!.text = "${mUser!!.rank()!!.baseExperience()}xp"
            maxSeekBarTextView.text = "${maxWagerValue}xp"
            // SRC_ATOP tints both the thumb and the track in orange_dark.
            wagerSeekBar!!.thumb.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.orange_dark), PorterDuff.Mode.SRC_ATOP)
            wagerSeekBar!!.progressDrawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.orange_dark), PorterDuff.Mode.SRC_ATOP)
            wagerSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // While dragging, only the local value and the label change; the ballot and the
                // payout are touched only when the drag ends.
                override fun onProgressChanged(seekBar: SeekBar, progressValue: Int, fromUser: Boolean) {
                    sideWagerValue = progressValue * increments
                    userBet!!.text = "${sideWagerValue + minimumValue}xp"
                    seekBar.performHapticFeedback(16)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                // Stores the side bet without the minimum and schedules one payout request 500 ms
                // after release, cancelling any pending one. Unlike callPayoutHandler, this path
                // does not check hasMissingValue first.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    fightBallot.setExperienceSideBet(Integer.toString(sideWagerValue))
                    handler!!.removeCallbacks(postGetPayoutValues)
                    handler!!.postDelayed(postGetPayoutValues, 500L)
                }
            })
            wagerSeekBar?.let {
                increaseTouchTarget(it, 32)
            }
        }
    }

    /**
     * Shows each fighter's overall multiplier with an x suffix, so "1.5" becomes "1.5x". The term
     * multipliers come from whichever fighter the ballot names and are left unchanged when neither
     * fighter matches. A null anywhere lands in the empty catch, and earlier text stays.
     */
    private fun updateRateValues(){
        try{
            if(mFight!!.fightPolls() != null){
                fighter1Rate.text = "${mFight!!.fightPolls()!!.fighter1Rates()!!.multiplier()}x"
                fighter2Rate.text = "${mFight!!.fightPolls()!!.fighter2Rates()!!.multiplier()}x"
                if(fightBallot.fighterID() == mFight!!.fighter1().fighterID() && mFight!!.fightPolls()!!.fighter1Rates() != null){
                    koTermRate.text = "${mFight!!.fightPolls()!!.fighter1Rates()!!.koTermRates()!!.multiplier()}x"
                    decTermRate.text = "${mFight!!.fightPolls()!!.fighter1Rates()!!.decTermRates()!!.multiplier()}x"
                    subTermRate.text = "${mFight!!.fightPolls()!!.fighter1Rates()!!.subTermRates()!!.multiplier()}x"
                }else if(fightBallot.fighterID() == mFight!!.fighter2().fighterID() && mFight!!.fightPolls()!!.fighter2Rates() != null){
                    koTermRate.text = "${mFight!!.fightPolls()!!.fighter2Rates()!!.koTermRates()!!.multiplier()}x"
                    decTermRate.text = "${mFight!!.fightPolls()!!.fighter2Rates()!!.decTermRates()!!.multiplier()}x"
                    subTermRate.text = "${mFight!!.fightPolls()!!.fighter2Rates()!!.subTermRates()!!.multiplier()}x"
                }
            }
        }catch(e: Exception){
        }
    }

    /**
     * A roundNumber of "-1" means no round was chosen; unless the term is decision, it blocks the
     * submit with a toast and clears the button's loading state. When hasMissingValue is true,
     * this method does nothing else. Otherwise the text returned by SubmitFightBallot is parsed as
     * JSON. A true shouldRequestReview shows the review prompt first, and both paths close the
     * screen with onBackPressed.
     */
    fun submitFightBallot() {
        if(fightBallot.roundNumber() == "-1" && fightBallot.fightVictoryTerms() != FightBallotVictoryTerm.DECISION.ordinal){
            Toast.makeText(activity,"Select a round Number", Toast.LENGTH_LONG).show()
            submitButton.setLoading(false)
        } else if(fightBallot.hasMissingValue()){
        } else {
            var outPutMessage = DataManager.getInstance()!!.SubmitFightBallot(fightBallot)
            submitButton.setLoading(false)
            try {
                val analyticsData = JSONObject().apply {
                    put("currentUserID", mUser?.userID())
                    put("eventID", event?.eventID())
                    put("fightNumber", mFight?.fightNumber())
                }
                AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.submitPicks, analyticsData)
                val jsonObject = JSONObject(outPutMessage)
                if(jsonObject.optBoolean("shouldRequestReview", false)){
                    (activity as MainActivity).promptForReview()
                    AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.launchInAppReview)
                    requireActivity().onBackPressed()
                } else {
                    requireActivity().onBackPressed()
                }
            } catch (e: Exception){
                // Analytics or parsing failures are only logged, and in that case the screen stays
                // open.
                Log.v("submitFightBallot", e.toString())
            }
        }
    }

    /**
     * Index 1 is the term row's slot, right after the fighter row; any child at that index counts
     * as the term row.
     */
    fun addTermSelectionViewToTableLayout(){
        if(!indexExistInTablelayout(1)){
            tableLayout.addView(termSelection)
        }
    }

    /**
     * Inserting at index 2 keeps the round row between the term row and the wager row, even when
     * the wager row was attached earlier after a decision pick. Errors are logged and not
     * rethrown.
     */
    fun addRoundSelectionViewToTableLayout() {
        try {
            if (!victoryTermIsDecision() && roundSelection != tableLayout.getChildAt(2)) {
                tableLayout.addView(roundSelection, 2)
                displayRoundBadge(fightBallot.roundNumber())
            }
        } catch (e: Exception) {
            Log.v("addRoundSelection:", e.toString())
        }
    }

    /**
     * Removes the row only when it sits at index 2 and the term is already decision, so callers
     * must set the term first, as the decision branches in onClick do.
     */
    fun removeRoundSelectionViewToTableLayout(){
        if(roundSelection == tableLayout.getChildAt(2) && victoryTermIsDecision()){
            tableLayout.removeView(roundSelection)
        }
    }

    /**
     * Runs once: the wager row is set up and then appended together with the payout and submit
     * rows, in that order. A first payout request follows 500 ms later.
     */
    fun addWagerViewToTableLayout(){
        if(!wagerViewExist()){
            initializeWager(wagerSelection)
            tableLayout.addView(wagerSelection)
            tableLayout.addView(payoutDetails)
            tableLayout.addView(submitButtonLayout)
            handler!!.removeCallbacks(postGetPayoutValues)
            handler!!.postDelayed(postGetPayoutValues, 500L)
        }
    }

    /**
     * Builds match-width, wrap-height TableLayout params with the same margin on all four sides,
     * taken as given without unit conversion.
     */
    fun addLayoutMargins(margin: Int): TableLayout.LayoutParams{
        val param = TableLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        param.setMargins(margin, margin, margin, margin)
        return param
    }

    /**
     * Hides the payout panel and requests figures for the current ballot, event and viewed user.
     * Only setPayoutValues makes the panel visible again; a parse error or a failure just hides
     * the progress bar, so the panel stays invisible.
     */
    fun updatePayout(){ // Payout View.
        hidePayoutView()
        DataManager.getInstance()!!.getFightBallotPayout(fightBallot, event!!.eventID(), mUser!!.userID()!!, object : DataManager.ResponseCallBack{
            override fun onSuccess(`object`: JSONObject?) {
                try{
                    val fightBallotPayout = FightBallotPayout(`object`!!)
                    hidePayoutProgressDialog()
                    setPayoutValues(fightBallotPayout)
                }catch (e: Exception){
                    Log.v("Fight Ballot Response:", `object`!!.toString() + e)
                    hidePayoutProgressDialog()
                }
            }
            override fun onFailure(response: String) {
                Log.v("Fight Ballot Response:", response)
                hidePayoutProgressDialog()
            }
        })
    }

    /**
     * True when tableLayout has any child at the index; getChildAt returns null for positions out
     * of range.
     */
    fun indexExistInTablelayout(index: Int): Boolean{
        return tableLayout.getChildAt(index) != null
    }

    /**
     * Any term other than the decision ordinal is logged and counts as not decision, including a
     * term that was never chosen.
     */
    fun victoryTermIsDecision(): Boolean{
        if(fightBallot.fightVictoryTerms() == FightBallotVictoryTerm.DECISION.ordinal){ return true }
        Log.i("Fight VictoryTerm", "" + fightBallot.fightVictoryTerms())
        return false
    }

    /**
     * The wager row ends up at index 2 when no round row exists, for example after decision with
     * fighter and term rows only, and at index 3 when the round row sits before it, so both
     * positions are checked.
     */
    fun wagerViewExist(): Boolean{
        return wagerSelection == tableLayout.getChildAt(2) || wagerSelection == tableLayout.getChildAt(3)
    }

    /**
     * Entry 0 fills the fighter line and entry 1 the fighter-and-term line; a third entry, when
     * present, fills the round line, otherwise that line is hidden. Fewer than two entries throws.
     * After the panel is shown, the view scrolls to the bottom so the total is visible.
     */
    fun setPayoutValues(fightBallotPayout: FightBallotPayout){
        fighterCorrectLabel.text = (fightBallotPayout.payoutComponents()[0] as PayoutComponent).description()
        fighterTermCorrectLabel.text = (fightBallotPayout.payoutComponents()[1] as PayoutComponent).description()
        fighterCorrectPayout.text = Util.FormatTwoDecimal((fightBallotPayout.payoutComponents()[0] as PayoutComponent).experience())
        fighterTermCorrectPayout.text =  Util.FormatTwoDecimal((fightBallotPayout.payoutComponents()[1] as PayoutComponent).experience())
        payoutValue.text =  Util.FormatTwoDecimal(fightBallotPayout.potentialPayout())
        if(fightBallotPayout.payoutComponents().size > 2 ){
            roundCorrectLabel.visibility = View.VISIBLE
            roundCorrectPayout.visibility = View.VISIBLE
            roundCorrectLabel.text = (fightBallotPayout.payoutComponents()[2] as PayoutComponent).description()
            roundCorrectPayout.text =  Util.FormatTwoDecimal((fightBallotPayout.payoutComponents()[2] as PayoutComponent).experience())
        } else {
            roundCorrectLabel.visibility = View.GONE
            roundCorrectPayout.visibility = View.GONE
        }
        setPayoutVisible()
        scrollToBottom()
    }

    /**
     * Plays the scale animation on the wager label after a 5000 ms start offset; fillAfter keeps
     * its final frame, and clearAnimation first stops any earlier run.
     */
    fun animiateTextView(){
        val animation = AnimationUtils.loadAnimation(activity,
                R.anim.scale
        )
        animation.startOffset = 5000
        animation.fillAfter = true
        userBet!!.clearAnimation()
        userBet!!.animation = animation
    }

    fun hideAllFighterBadges(){
        fighter1Badge!!.visibility = View.GONE
        fighter2Badge!!.visibility = View.GONE
    }

    /**
     * Hides both fighter badges before showing one, so at most one fighter badge is visible; a
     * null argument throws after the others are already hidden.
     */
    fun setFighterBadge(selectedFighterBadge: View?){
        hideAllFighterBadges()
        selectedFighterBadge!!.visibility = View.VISIBLE
    }

    open fun hideAllTermBadges(){
        koTermBadge.visibility = View.GONE
        subTermBadge!!.visibility = View.GONE
        decTermBadge.visibility = View.GONE
    }

    /**
     * Same single-choice rule for the term badges; subclasses that override hideAllTermBadges
     * change which badges are cleared first.
     */
    fun setTermBadge(selectedTermBadge: View?){
        hideAllTermBadges()
        selectedTermBadge!!.visibility = View.VISIBLE
    }

    /**
     * Rounds 4 and 5 are touched only for five-round fights; the catch absorbs any access to round
     * badges that were never bound.
     */
    protected open fun hideAllRoundBadges(){
        try{
            round1Badge.visibility = View.GONE
            round2Badge.visibility = View.GONE
            round3Badge.visibility = View.GONE
            if(Util.fiveRoundFight(mFight!!)){
                round4Badge.visibility = View.GONE
                round5Badge.visibility = View.GONE
            }
        }catch (e: Exception) {
        }
    }

    /**
     * A null badge is skipped without hiding the others, unlike the fighter and term versions,
     * which throw on null.
     */
    fun setRoundBadge(selectedRoundBadge: View?){
        selectedRoundBadge?.let { badge ->
            hideAllRoundBadges()
            badge.visibility = View.VISIBLE
        }
    }

    /**
     * INVISIBLE keeps the panel's space in the layout while it is hidden.
     */
    fun hidePayoutView(){
        payoutLayout?.visibility = View.INVISIBLE
    }

    fun setPayoutVisible(){
        payoutLayout?.visibility = View.VISIBLE
    }

    fun displayPayoutProgressDialog(){
        progressDialog.visibility = View.VISIBLE
    }

    /**
     * The catch covers calls made before progressDialog was bound in loadFightBallotView.
     */
    fun hidePayoutProgressDialog(){
        try{
            progressDialog.visibility = View.GONE
        }catch (e :Exception){
        }
    }

    // Five round championship
    fun loadChampionshipRounds(){
        // Needs roundSelection inflated from the championship layout; it is called from
        // initializeRoundSelectionView and on demand from displayRoundBadge. Icon and layout both
        // report clicks to onClick, as for rounds 1 to 3.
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
        increaseTouchTarget(round4Icon, getPx(32))
        increaseTouchTarget(round5Icon, getPx(32))
        round4Badge.bringToFront()
        round5Badge.bringToFront()
        setOrangeColorFilter(round4Badge)
        setOrangeColorFilter(round5Badge)
    }

    /**
     * SRC_ATOP tints every non-transparent pixel of the image with orange_dark.
     */
    fun setOrangeColorFilter(view: ImageView){
        view.setColorFilter(requireActivity().resources.getColor(R.color.orange_dark), PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Only reached when the fight is not upcoming. A finished fight shows the status view with the
     * text its layout already holds, and any other case gets the live text.
     */
    fun addFightStatusHeader(){
        if(Util.fightIsOver(mFight!!)){
            fightStatus.visibility = View.VISIBLE
        }else{
            fightStatus.visibility = View.VISIBLE
            fightStatus.text = requireContext().resources.getString(R.string.fight_is_live)
        }
    }

    /**
     * The click sets the loading state before submitFightBallot, which clears it on the round
     * check and after the submit call.
     */
    fun initalizeSubmitButton(){
        submitButton = submitButtonLayout.findViewById(R.id.submitButton)
        submitButton.setDrawableBackground(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.rounded_dark_orange_background
            )
        )
        submitButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        submitButton.setText("Submit")
        submitButton.setTextSize(16f)
        submitButton.setOnClickListener {
            submitButton.setLoading(true)
            submitButton.performHapticFeedback(16)
            submitFightBallot()
        }
    } // END OF VIEWS

    /**
     * Disables every row recursively, including rows not yet attached, so rows attached later
     * arrive disabled; all rows must already be inflated, which loadFightBallotView ensures before
     * getFight calls this. Rows are dimmed to 0.6 alpha only while the fight is live.
     */
    fun disableClickOnFragment(){
        enableDisableView(fighterSelection, false)
        enableDisableView(termSelection, false)
        enableDisableView(roundSelection, false)
        enableDisableView(wagerSelection, false)
        enableDisableView(payoutDetails, false)
        enableDisableView(submitButton, false)
        if(Util.fightIsLive(mFight!!)){
            fighterSelection.alpha = 0.6f
            payoutDetails.alpha = 0.6f
            submitButton.alpha = 0.6f
            wagerSelection.alpha = 0.6f
            roundSelection.alpha = 0.6f
            termSelection.alpha = 0.6f
        }
    }

    /**
     * Shows the chosen fighter's badge. Once the fight is over, it pads the badge with the shared
     * padding and replaces the image with a green check or a red cross, depending on the saved
     * ballot's fighterIDCorrect flag.
     */
    fun updateFighterBadgeResult(selectedBadge: ImageView?){
        setFighterBadge(selectedBadge)
        if(Util.fightIsOver(mFight!!)){
            selectedBadge!!.setPadding(badgePaddingInDp,badgePaddingInDp,badgePaddingInDp,badgePaddingInDp)
            var fightPollsJSON = mFight!!.fightPolls()!!.userFightBallot()
            if(fightPollsJSON!!.fighterIDCorrect()!!){
                Picasso.get().load(R.drawable.checkmark_xhdpi).into(selectedBadge)
                selectedBadge.setColorFilter(ContextCompat.getColor(requireContext(), R.color.points_green),PorterDuff.Mode.SRC_ATOP)
            }else{
                Picasso.get().load(R.drawable.close_xhdpi).fit().into(selectedBadge)
                selectedBadge.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red),PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    /**
     * Same pattern for the term badge, driven by fightVictoryTermsCorrect.
     */
    fun updateTermBadgeResult(selectedBadge: ImageView?){
        setTermBadge(selectedBadge)
        if(Util.fightIsOver(mFight!!)){
            selectedBadge!!.setPadding(badgePaddingInDp,badgePaddingInDp,badgePaddingInDp,badgePaddingInDp)
            var fightPollsJSON = mFight!!.fightPolls()!!.userFightBallot()
            if(fightPollsJSON!!.fightVictoryTermsCorrect()!!){
                Picasso.get().load(R.drawable.checkmark_xhdpi).fit().into(selectedBadge)
                selectedBadge.setColorFilter(ContextCompat.getColor(requireContext(), R.color.points_green),PorterDuff.Mode.SRC_ATOP)
            }else{
                Picasso.get().load(R.drawable.close_xhdpi).fit().into(selectedBadge)
                selectedBadge.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red),PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    /**
     * Same pattern for the round badge, driven by roundNumberCorrect; it goes through
     * setRoundBadge, so a null badge is not shown but still reaches the !! once the fight is over.
     */
    fun updateRoundBadgeResult(selectedBadge: ImageView?){
        setRoundBadge(selectedBadge)
        if(Util.fightIsOver(mFight!!)){
            selectedBadge!!.setPadding(badgePaddingInDp,badgePaddingInDp,badgePaddingInDp,badgePaddingInDp)
            var fightPollsJSON = mFight!!.fightPolls()!!.userFightBallot()
            if(fightPollsJSON!!.roundNumberCorrect()!!){
                Picasso.get().load(R.drawable.checkmark_xhdpi).fit().into(selectedBadge)
                selectedBadge.setColorFilter(ContextCompat.getColor(requireContext(), R.color.points_green),PorterDuff.Mode.SRC_ATOP)
            }else{
                Picasso.get().load(R.drawable.close_xhdpi).fit().into(selectedBadge)
                selectedBadge.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red),PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    /**
     * Stores the transition name for fighter 1's icon in fighter1IconTransition.
     */
    fun setFighter1ImageTransition(id: String){
        fighter1IconTransition = id
    }

    /**
     * Stores the transition name for fighter 2's icon in fighter2IconTransition.
     */
    fun setFighter2ImageTransition(id: String){
        fighter2IconTransition = id
    }

    /**
     * Requests a payout only when the ballot reports no missing value and the wager row is
     * attached; before that, taps only update the ballot.
     */
    fun callPayoutHandler(){
        if(!fightBallot.hasMissingValue() && wagerViewExist()){
            handler!!.removeCallbacks(postGetPayoutValues)
            handler!!.postDelayed(postGetPayoutValues, 500L)
        }
    }

    /**
     * Posting defers fullScroll until pending layout passes have run, so the scroll reaches newly
     * shown content.
     */
    fun scrollToBottom() {
        scrollView.post(Runnable { scrollView.fullScroll(View.FOCUS_DOWN) })
    }

    /**
     * True only when the fight polls contain a ballot object under "user"; a missing fight, polls
     * or ballots object throws and yields false.
     */
    fun userFightBallotExists(): Boolean{
        try{
            return (mFight!!.fightPolls()!!.getFightBallots()!!.optJSONObject("user") != null)
        }catch (e: Exception){
            return false
        }
    }

    /**
     * Reads true when the key is absent and false when the preferences were never loaded.
     */
    private fun firstTimeViewingPickSelection(): Boolean{
        return mSharedPreferences?.getBoolean(FIRST_TIME_VIEW, true) ?: false
    }

    /**
     * Shows the slider tooltip centered under the given view, dismissed by an outside touch, and
     * only then writes the flag as false. If showing throws, the flag is not written, so the
     * tooltip can appear again later.
     */
    private fun displaySliderTooltip(view: View){
        try{
            TooltipDialog(requireContext())
                    .setLayoutResourceId(R.layout.tooltip_slider)
                    .setBackgroundColor(resources.getColor(R.color.white))
                    .setLocationByAttachedView(view)
                    .setGravity(Gravity.CENTER_HORIZONTAL)
                    .setTouchOutsideDismiss(true)
                    .setMarginLeftAndRight(275, 275)
                    .setOutsideColor(requireActivity().resources.getColor(R.color.background_color_black))
                    .show()
            mSharedPreferences!!.edit().putBoolean(FIRST_TIME_VIEW, false).apply()
        }catch (e: Exception){
        }
    }

    /**
     * Rebuilds the event, fight and user from JSON strings stored under Util's keys. A missing or
     * malformed string stops at that field, and the fields after it keep their earlier values.
     */
    fun loadBundleArguments(bundleArgs: Bundle?){
        try{
            event = Event(JSONObject(bundleArgs?.getString(Util.eventObject)))
            mFight = Fight(JSONObject(bundleArgs?.getString(Util.fightObject)))
            mUser = User(JSONObject(bundleArgs?.getString(Util.userObject)))
        }catch(e: Exception){
        }
    }

    /**
     * Logs the page view with whatever event and fight are loaded at call time, and empty strings
     * when they are null.
     */
    fun sendViewAnalytics(){
        val analyticsData = JSONObject().apply {
            put("eventID", if (event != null) event!!.eventID() else "")
            put("fightNumber", if (mFight != null) mFight!!.fightNumber() else "")
        }
        AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.viewPicksPage, analyticsData)
    }

    /**
     * Companion state is shared by every instance and outlives any single view: handler, paddings,
     * scale and mUser are overwritten by whichever instance ran onViewCreated or getFight last.
     */
    companion object {
        private val badgePadding = 2
        private val questionMarkPadding = 1
        private val termIconPadding = 5
        private var handler: Handler? = null
        private var questionMarkaddingInDp = 0
        private var badgePaddingInDp = 0
        private var termPaddingInDp = 0
        private var scale = 0f
        private var mUser: User? = null
        /**
         * Sets the enabled state depth-first on the view and on every descendant, since disabling
         * a ViewGroup alone leaves its children clickable.
         */
        fun enableDisableView(view: View, enabled: Boolean) {
            view.isEnabled = enabled
            if (view is ViewGroup) {
                val group = view as ViewGroup
                val childCount = group.childCount
                for (i in 0 until childCount) {
                    val child = group.getChildAt(i)
                    enableDisableView(child, enabled)
                }
            }
        }
    }
}
