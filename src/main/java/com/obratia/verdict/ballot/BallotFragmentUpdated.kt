/*
 * A scoring screen for one round of a fight. It reads the event, fight and round identifiers from
 * navigation arguments and starts two requests to the data manager. The polling response either
 * ends the screen, because the round was already submitted, or sets up the toolbar, a countdown
 * and a point-deduction notice. The fight response fills in fighter names and images. Score taps
 * keep two string scores, mirrored by button stroke and alpha, and submitting sends them with the
 * stored user ID, logs analytics and closes the ballot, which also cancels the timer.
 */
package com.obratia.verdict.ballot

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs

import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.databinding.FragmentBallotBinding
import com.obratia.verdict.extensions.dpToPx_2
import com.obratia.verdict.fight.Fight
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.Round

import org.json.JSONObject

class BallotFragmentUpdated : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; every method that touches views relies on it being set first,
     * including the timer and request callbacks.
     */
    lateinit var binding: FragmentBallotBinding

    /**
     * Opened in onViewCreated; submitRoundBallot reads USER_ID from it, so submitting before the
     * view exists would fail.
     */
    internal lateinit var mSharedPreferences: SharedPreferences
    internal var responseString = ""
    internal lateinit var fighterOneName: String
    internal lateinit var fighterTwoName: String
    /**
     * Tick length in milliseconds passed to MyCountDownTimer, so the label updates once per
     * second.
     */
    private val interval = 1000L
    /**
     * Scores are kept as the strings "7" to "10" and start at "10", matching the two ten buttons
     * selected in onViewCreated; updateFighterScore compares and switches on these exact strings.
     */
    internal var fighter1Score = "10"
    internal var fighter2Score = "10"
    /**
     * Filled in onViewCreated and shown by startCountdownTimer when no time remains.
     */
    internal var timeoverText = ""
    var roundNumber = ""
    var fightNumber = ""
    var eventID = ""

    internal var context: Context? = null
    private var countDownTimer: CountDownTimer? = null
    private var startTime: Long = 0
    /**
     * elapsedRealtime of the last accepted submit tap; onClick ignores submit taps less than 3000
     * ms after it.
     */
    internal var mLastClickTime: Long = 0  // To prevent double click
    /**
     * Cleared by closeBallot, goToPreviousActivity and the timer's onFinish; onFinish only updates
     * the label while it is true. It is read with !!, so it must stay non-null.
     */
    internal var isFragmentActive: Boolean? = true

    /**
     * Supplies roundNumber, fightNumber and eventID, copied into fields in onCreateView.
     */
    val args: BallotFragmentUpdatedArgs by navArgs()

    /**
     * Set on each polling success and read right away to build the toolbar, timer and deduction
     * check.
     */
    var event: Event? = null

    /**
     * Called only when the polling response says the round is not yet submitted.
     */
    fun setToolbar(eventShortTitle: String) {
        binding.toolbar.rightIcon.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_help_outline_black_24dp))
        binding.toolbar.rightIcon.visibility = View.VISIBLE
        binding.toolbar.toolbarTitle.text = eventShortTitle
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE
        binding.toolbar.leftIcon.visibility = View.VISIBLE
        enableBackButton(binding.toolbar.leftIcon)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBallotBinding.inflate(layoutInflater, container, false)
        val view = binding.root

        // Copied before onViewCreated runs, which uses them for the round label and both requests.
        roundNumber = args.roundNumber;
        fightNumber = args.fightNumber;
        eventID = args.eventID;
        return view;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSharedPreferences = requireActivity().getSharedPreferences(Util.loginPreference,
                Context.MODE_PRIVATE)

        // Both ten buttons start selected to match the default scores of "10".
        selectButton(binding.fighter1TenScore)
        selectButton(binding.fighter2TenScore)

        timeoverText = requireActivity().resources.getString(R.string.timer_finished)

        // Set listeners
        binding.fighter1TenScore.setOnClickListener(this)
        binding.fighter1NineScore.setOnClickListener(this)
        binding.fighter1EightScore.setOnClickListener(this)
        binding.fighter1SevenScore.setOnClickListener(this)
        binding.fighter2TenScore.setOnClickListener(this)
        binding.fighter2NineScore.setOnClickListener(this)
        binding.fighter2EightScore.setOnClickListener(this)
        binding.fighter2SevenScore.setOnClickListener(this)
        binding.submitButton.setTextColor(resources.getColor(R.color.white))

        binding.submitButton.setOnClickListener(this)

        binding.ballotRoundText.text = "Round $roundNumber"

        // Each request reports through its own callback that touches the views independently.
        getEventPolling(eventID, fightNumber, roundNumber)
        loadBallot(eventID, fightNumber);
    }

    /**
     * A fighter's button sets that fighter's score and resets the other to "10", so at most one
     * fighter is below 10; for example fighter2NineScore gives the pair ("10", "9").
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftIcon -> closeBallot()

            // FIGHTER 1
            R.id.fighter1TenScore -> {
                updateFighterScore("10", "10")
            }
            R.id.fighter1NineScore -> {
                updateFighterScore("9", "10")
            }
            R.id.fighter1EightScore -> {
                updateFighterScore("8", "10")
            }
            R.id.fighter1SevenScore -> {
                updateFighterScore("7", "10")
            }

            // FIGHTER 2
            R.id.fighter2TenScore -> {
                updateFighterScore("10", "10")
            }
            R.id.fighter2NineScore -> {
                updateFighterScore("10", "9")
            }
            R.id.fighter2EightScore -> {
                updateFighterScore("10", "8")
            }
            R.id.fighter2SevenScore -> {
                updateFighterScore("10", "7")
            }

        // Do the submit ballot
            R.id.submitButton -> {
            // Example: a tap accepted at 5000 ms and another at 7000 ms gives 2000 < 3000, so the
            // second tap is dropped and the timestamp is left unchanged.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                return
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            submitRoundBallot()
            }
        }
    }

    /**
     * For each fighter whose score changes, the button of the old score is deselected, the new
     * score stored and its button selected; an unchanged fighter's buttons are left alone. From
     * ("10", "10"), fighter1EightScore gives ("8", "10"): fighter 1's ten is deselected and eight
     * selected. Then fighter2SevenScore gives ("10", "7"): fighter 1 goes back to ten and fighter
     * 2 moves from ten to seven.
     */
    private fun updateFighterScore(newFighter1Score: String, newFighter2Score: String) {
        if (this.fighter1Score != newFighter1Score) {
            when (this.fighter1Score) {
                "7" -> deselectButton(binding.fighter1SevenScore)
                "8" -> deselectButton(binding.fighter1EightScore)
                "9" -> deselectButton(binding.fighter1NineScore)
                "10" -> deselectButton(binding.fighter1TenScore)
            }
            this.fighter1Score = newFighter1Score
            setNewFighterOneBackground(newFighter1Score)
        }
        if (this.fighter2Score != newFighter2Score) {
            when (this.fighter2Score) {
                "7" -> deselectButton(binding.fighter2SevenScore)
                "8" -> deselectButton(binding.fighter2EightScore)
                "9" -> deselectButton(binding.fighter2NineScore)
                "10" -> deselectButton(binding.fighter2TenScore)
            }
            this.fighter2Score = newFighter2Score
            setNewFighterTwoBackground(newFighter2Score)
        }
    }

    /**
     * A value outside "7" to "10" selects no button.
     */
    private fun setNewFighterOneBackground(newFighterScore: String) {
        when (newFighterScore) {
            "7" -> selectButton(binding.fighter1SevenScore)
            "8" -> selectButton(binding.fighter1EightScore)
            "9" -> selectButton(binding.fighter1NineScore)
            "10" -> selectButton(binding.fighter1TenScore)
        }
    }

    private fun setNewFighterTwoBackground(newFighterScore: String) {
        when (newFighterScore) {
            "7" -> selectButton(binding.fighter2SevenScore)
            "8" -> selectButton(binding.fighter2EightScore)
            "9" -> selectButton(binding.fighter2NineScore)
            "10" -> selectButton(binding.fighter2TenScore)
        }
    }

    /**
     * Loads the fight for the ballot and shows its fighters.
     *
     * @param eventID
     * @param fightNumber
     */
    fun loadBallot(eventID: String, fightNumber: String) {
        // The response's "fight" object is wrapped in Fight; a null data object or any exception,
        // including a null response, shows a toast and closes the ballot.
        DataManager.getInstance()!!.getSingleFight(eventID, fightNumber, object : DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                try {
                    val fightObject = response!!.optJSONObject("fight")
                    val liveFight = Fight(fightObject)

                    if (liveFight.getDataObject() != null) {
                        displayFightBallot(liveFight)
                    } else {
                        Toast.makeText(activity, "Failed to load Fight Ballot try again", Toast.LENGTH_SHORT).show()
                        closeBallot()
                    }
                } catch (ex: Exception) {
                    Toast.makeText(activity,
                            "Failed to load Fight Ballot try again",
                            Toast.LENGTH_SHORT).show()
                    closeBallot()
                }
            }

            override fun onFailure(response: String) {

            }
        })
    }

    /**
     * The fightNumber is passed as fighterNumber. The response carries an "event" object and a
     * "roundBallotSubmitted" flag that chooses between the exit dialog and the scoring setup.
     */
    fun getEventPolling(eventID: String, fighterNumber: String, roundNumber: String) {
        DataManager.getInstance(requireActivity()).let { it ->
            it.getEventPolling(eventID, fighterNumber, roundNumber, object : DataManager.ResponseCallBack {
                override fun onSuccess(response: JSONObject?) {
                    val eventObject = response!!.optJSONObject("event")

                    event = Event(eventObject)

                    // optBoolean returns false when the key is missing, so a response without the
                    // flag lets scoring go ahead.
                    val userHasRoundSubmitted = response.optBoolean("roundBallotSubmitted")

                    if (userHasRoundSubmitted) {
                        displayRoundSubmittedDialog()
                    } else {
                        event?.let {
                            setToolbar(it.eventShortTitle())
                            startCountdownTimer(it)

                            // The notice is shown after the timer has started, so the countdown
                            // runs while the dialog is open.
                            if(roundHasPointDeduction(it)) {
                                displayPointDeductionDialog()
                            }
                        }
                    }
                }

                override fun onFailure(response: String) {
                }
            })
        }
    }

    /**
     * The dialog only informs; dismissing it leaves the ballot open and the scores unchanged.
     */
    private fun displayPointDeductionDialog() {

        val builder = getString(R.string.OK)?.let {
            AlertDialog.Builder(requireContext(), R.style.MyDialogTheme).setTitle("There was a point deduction this round!").setMessage("When scoring this round, don't account for point deductions. We'll do that for you.").setPositiveButton(it) { dialog, _ ->
                dialog.dismiss()
            }
        }
        val alertDialog = builder?.create()
        alertDialog?.show()
    }

    /**
     * Only the first round of the first fight is checked; a deduction above 0 for either fighter
     * returns true. A missing element or a wrong type throws and is treated as no deduction.
     */
    private fun roundHasPointDeduction(event: Event): Boolean {
        try {
            val fight = event.fightArray()[0] as Fight
            val round = fight.rounds()[0] as Round

            if(round.fighterOnePointDeduction() > 0 || round.fighterTwoPointDeduction() > 0) {
                return true
            }
        } catch (e: java.lang.Exception) {
            return false
        }
        return false
    }

    /**
     * Names are shown as first name, newline, last name; Picasso loads each fighter's image URL
     * into its icon.
     */
    fun displayFightBallot(liveFight: Fight) {
        fighterOneName = "${liveFight.fighter1().fighterFirstName()}\n${liveFight.fighter1().fighterLastName()}"
        fighterTwoName = "${liveFight.fighter2().fighterFirstName()}\n${liveFight.fighter2().fighterLastName()}"

        Picasso.get().load(liveFight.fighter1().fighterImageURL()).into(binding.fighter1Icon)
        Picasso.get().load(liveFight.fighter2().fighterImageURL()).into(binding.fighter2Icon)
        binding.ballotFighter1Name.text = fighterOneName
        binding.ballotFighter2Name.text = fighterTwoName
    }

    /**
     * The button is disabled while the data manager's submitRoundBallot runs and returns its
     * response string directly. The body is built by string concatenation, for example scores "10"
     * and "9" give "fighter1Score":"10","fighter2Score":"9". A missing USER_ID becomes an empty
     * value. On success the ballot closes; on an exception the exception text is toasted, the
     * button is enabled again and the screen stays open.
     */
    fun submitRoundBallot() {
        binding.submitButton.text = "Submitting Round Ballot..."
        binding.submitButton.setTextColor(resources.getColor(R.color.white))
        binding.submitButton.isEnabled = false
        binding.submitButton.isClickable = false
        try {
            val data = ("{\"userID\":\"" + mSharedPreferences.getString("USER_ID", "") + "\"," +
                    "\"eventID\":\"" + eventID + "\"," +
                    "\"fightNumber\":\"" + fightNumber + "\"," +
                    "\"roundNumber\":\"" + roundNumber + "\"," +
                    "\"fighter1Score\":\"" + fighter1Score + "\"," +
                    "\"fighter2Score\":\"" + fighter2Score + "\"}")

            // Analytics are logged before submission, so the event is recorded even if the
            // submission call throws.
            sendViewAnalytics(eventID, fightNumber, roundNumber, fighter1Score, fighter2Score)
            responseString = DataManager.getInstance()!!.submitRoundBallot(data)

            // re-enable the submit button
            binding.submitButton.isEnabled = true
            binding.submitButton.isClickable = true

            closeBallot()

        } catch (ex: java.lang.Exception) {
            Toast.makeText(activity, ex.toString(), Toast.LENGTH_LONG).show()
            // re-enable the submit button
            binding.submitButton.isEnabled = true
            binding.submitButton.isClickable = true
        }
    }

    /**
     * A deselected button gets a 2 dp stroke and fortyPercentAlpha; a null button is ignored.
     */
    fun deselectButton(button: MaterialButton?) {
        button?.let { button.strokeWidth = requireContext().dpToPx_2(2) }
        button?.let { button.alpha = Util.fortyPercentAlpha }
    }

    /**
     * A selected button gets a 4 dp stroke and full alpha, the inverse of deselectButton.
     */
    fun selectButton(button: MaterialButton?) {
        button?.let { button.strokeWidth = requireContext().dpToPx_2(4) }
        button?.let { button.alpha = Util.hundredPercentAlpha }
    }

    /**
     * The first round's timeRemaining is parsed as seconds and converted to milliseconds, for
     * example "45" gives 45000 ms and the label "45 s". Any failure, such as a null event or a
     * non-numeric value, gives 0, and the label shows timeoverText.
     */
    fun startCountdownTimer(event: Event?) {
        startTime = try {
            val liveFight = event!!.fightArray()[0] as Fight
            val round = liveFight.rounds()[0] as Round
            (Integer.parseInt(round.timeRemaining()) * 1000).toLong()
        } catch (ex: Exception) {
            0
        }

        // The timer is created and started even when startTime is 0, so onFinish still runs.
        countDownTimer = MyCountDownTimer(startTime, interval)
        if (startTime == 0L) {
            binding.timer.text = timeoverText
        } else {
            binding.timer.text =
                    "Time remaining for XP bonus:" + startTime / 1000 + " s"
        }
        countDownTimer!!.start()
    }

    /**
     * The only way out is OK, which dismisses and leaves through goToPreviousActivity.
     */
    fun displayRoundSubmittedDialog() {
        val builder = getString(R.string.OK)?.let {
            AlertDialog.Builder(requireActivity(),R.style.MyDialogTheme)
                .setTitle(getString(R.string.round_submitted_dialog_title))
                .setMessage(getString(R.string.round_submitted_dialog_message)).setPositiveButton(
                    it
                ) { dialog, which ->
                dialog.dismiss()
                goToPreviousActivity()
            }
        }
        val alertDialog = builder?.create();
        alertDialog?.show()
    }

    /**
     * The flag is cleared first so a running timer's onFinish leaves the label alone. When this
     * activity is the task root, MainActivity is started in a cleared task; otherwise the ballot
     * is closed.
     */
    fun goToPreviousActivity() {
        isFragmentActive = false

        // Go to main activity when this is the task root
        if (requireActivity().isTaskRoot) {
            val i = Intent(activity, MainActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK.or(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireActivity().startActivity(i)
        } else {
            closeBallot()
        }
    }

    /**
     * Inner class so its callbacks can reach binding and isFragmentActive.
     */
    inner class MyCountDownTimer(startTime: Long, interval: Long) : CountDownTimer(startTime, interval) {
        override fun onFinish() {
            // The flag is cleared after the first finish, so the label is written at most once.
            if (isFragmentActive!!) {
                if (binding.timer != null && context != null) {
                    binding.timer.text = requireContext().resources.getString(R.string.timer_finished)
                }
                isFragmentActive = false
            }
        }

        /**
         * Any exception from updating the label is ignored, so a tick never stops the timer.
         */
        override fun onTick(millisUntilFinished: Long) {
            try {
                binding.timer.text = "Time remaining for XP bonus: " + millisUntilFinished / 1000 + "s"
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * The timer is cancelled before the back press, so no tick reaches the views afterwards. The
     * host activity is cast to MainActivity, so it must be one.
     */
    fun closeBallot() {
        isFragmentActive = false
        countDownTimer?.cancel()
        countDownTimer = null

        (activity as MainActivity).onBackPressed()
    }

    /**
     * Logs the five submitted values under interactRoundSubmission, keyed by the same names used
     * in the submission body.
     */
    private fun sendViewAnalytics(eventID: String, fightNumber: String, roundNumber: String,
                                  fighter1Score: String, fighter2Score: String) {
        val analyticsObject = JSONObject()
        analyticsObject.put(
            "eventID", eventID)
        analyticsObject.put(
            "fightNumber", fightNumber)
        analyticsObject.put("roundNumber",
            roundNumber)
        analyticsObject.put("fighter1Score",
            fighter1Score)
        analyticsObject.put("fighter2Score",
            fighter2Score)

        AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.interactRoundSubmission, analyticsObject)
    }
}
