/*
 * Deposit screen, acting as the DepositView of the DepositPresenterImpl it creates. onViewCreated
 * binds the views, hides the form behind a loading indicator and asks the presenter for the
 * layout, which arrives in displayLayout. Tapping continue checks the amount, stores it, and asks
 * the presenter for a payment page URL in cents. The presenter answers by calling
 * displayNuveiWebView, requestLocationFromGPS, displayCompleteDeposit or displayFailureMessage.
 */
package com.obratia.verdict

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obratia.verdict.bff.BFFFragment
import com.obratia.verdict.components.VDButton
import com.obratia.verdict.databinding.LoadingIndicatorBinding
import com.obratia.verdict.databinding.ToolbarMainBinding
import com.obratia.verdict.databinding.VerdictEditTextBinding
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.helper.Util
import io.reactivex.disposables.Disposable
import org.json.JSONObject

/**
 * Add funds: the server's deposit layout gives the balance and FAQs; the amount entered (or the
 * preloadDeposit argument) opens the payment provider's page. A request refused for want of a
 * location is sent once more with the device location.
 */
class DepositFragment : BFFFragment(), DepositView {

    /**
     * preloadDeposit fills the amount field before the user types; an empty value leaves the field
     * blank.
     */
    val args: DepositFragmentArgs by navArgs()
    /**
     * Created in onCreateView, before onViewCreated calls getLayout on it.
     */
    lateinit var depositPresenter: DepositPresenterImpl
    private var clientToken = ""
    /**
     * Keeps the last accepted amount so the location retry and the payment page's metadata use the
     * same figure.
     */
    private var depositAmount = 0.0
    /**
     * Holds the pending wait for location coordinates, so it can be cancelled by a new request or
     * when the view is destroyed.
     */
    private var locationDisposable: Disposable? = null

    private lateinit var toolbar: ToolbarMainBinding
    private lateinit var depositLayout: NestedScrollView
    private lateinit var totalBalanceLabel: TextView
    private lateinit var depositValueLayout: VerdictEditTextBinding
    private lateinit var continueButton: VDButton
    private lateinit var faqHeader: TextView
    private lateinit var faqRv: RecyclerView
    private lateinit var loadingIndicator: LoadingIndicatorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        depositPresenter = DepositPresenterImpl(this)
        return inflater.inflate(R.layout.fragment_deposit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = ToolbarMainBinding.bind(view.findViewById(R.id.toolbar))
        depositLayout = view.findViewById(R.id.deposit_layout)
        totalBalanceLabel = view.findViewById(R.id.total_balance_label)
        depositValueLayout = VerdictEditTextBinding.bind(view.findViewById(R.id.deposit_value_layout))
        continueButton = view.findViewById(R.id.continue_button)
        faqHeader = view.findViewById(R.id.faq_header)
        faqRv = view.findViewById(R.id.faq_rv)
        loadingIndicator = LoadingIndicatorBinding.bind(view.findViewById(R.id.loading_indicator))

        view.findViewById<ImageView>(R.id.secure_image).setImageResource(R.drawable.secure_payment)
        view.findViewById<ImageView>(R.id.visa).setImageResource(R.drawable.visa_logo)
        view.findViewById<ImageView>(R.id.mastercard).setImageResource(R.drawable.mastercard_logo)
        view.findViewById<ImageView>(R.id.bank_transfer).setImageResource(R.drawable.bank_transfer)

        enableBackButton(toolbar.leftIcon)
        // The form stays hidden until displayLayout gets the server layout; a failure hides only
        // the indicator.
        depositLayout.visibility = View.GONE
        loadingIndicator.root.visibility = View.VISIBLE
        depositValueLayout.label.text = getString(R.string.how_much_to_deposit)
        // A decimal number keyboard, so amounts like 12.50 can be typed.
        depositValueLayout.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        if (args.preloadDeposit.isNotEmpty()) {
            depositValueLayout.editText.setText(args.preloadDeposit)
        }
        faqHeader.text = getString(R.string.payment_faqs)
        continueButton.setText(getString(R.string.deposit))
        continueButton.setOnClickListener { deposit() }

        depositPresenter.getLayout()
        AnalyticsManager(requireContext()).logEvent("view_deposit")
    }

    override fun updateToolbar(title: String) {
        toolbar.toolbarTitle.text = title
        toolbar.toolbarTitle.visibility = View.VISIBLE
    }

    override fun displayLayout(response: JSONObject) {
        loadingIndicator.root.visibility = View.GONE
        depositLayout.visibility = View.VISIBLE

        val balance = response.optString("balanceTotal", "")
        totalBalanceLabel.visibility = if (balance.isEmpty()) View.GONE else View.VISIBLE
        // The balance text is shown as the server sends it, so "25.00" becomes "Total balance:
        // $25.00".
        totalBalanceLabel.text = "Total balance: $$balance"

        val faqs = ArrayList<FAQs>()
        response.optJSONArray("frequentlyAskedQuestions")?.let { array ->
            for (i in 0 until array.length()) {
                // Array entries that are not objects are skipped, and a missing question or answer
                // becomes an empty string.
                val faq = array.optJSONObject(i) ?: continue
                faqs.add(FAQs(faq.optString("question", ""), faq.optString("answer", "")))
            }
        }
        faqHeader.visibility = if (faqs.isEmpty()) View.GONE else View.VISIBLE
        // A new layout manager and adapter are set on each layout response, replacing any earlier
        // list.
        faqRv.layoutManager = LinearLayoutManager(requireContext())
        faqRv.adapter = FAQExpandableAdapter(requireContext(), faqs, "deposit")
    }

    private fun deposit() {
        // Empty, non-numeric, zero and negative input are all rejected before any request is made.
        val amount = depositValueLayout.editText.text.toString().toDoubleOrNull()
        if (amount == null || amount <= 0.0) {
            displayFailureMessage("Enter an amount to deposit")
            return
        }
        depositAmount = amount
        continueButton.setLoading(true)
        AnalyticsManager(requireContext()).logEvent("interact_deposit", JSONObject().apply {
            put("amount", amount)
        })
        // The amount is sent in cents, rounded to a whole number: 12.5 gives 1250.0, and 0.999
        // gives 99.9, which rounds to 100.0.
        depositPresenter.getNuveiWebViewUrl(Math.round(amount * 100).toDouble())
    }

    /**
     * The presenter asks for the location only on a first attempt; the retry carries it.
     */
    override fun requestLocationFromGPS() {
        // Any earlier wait is cancelled, so only one retry can be waiting for coordinates at a
        // time.
        locationDisposable?.dispose()
        locationDisposable = RxBus.listen(RxEvent.LocationServiceCoordinates::class.java).subscribe {
            // Disposed on the first event it receives, so each request leads to at most one retry.
            locationDisposable?.dispose()
            if (!it.hasAccess) {
                displayFailureMessage("Require GPS Permission")
            } else {
                // The retry uses the stored amount, converted to cents the same way as in
                // deposit(), along with the location parameters built from the event.
                depositPresenter.getNuveiWebViewUrl(Math.round(depositAmount * 100).toDouble(), Util.buildLocationParameters(it))
            }
        }
        // The listener is subscribed first, so a coordinates event published in answer to this
        // request already has a receiver.
        super.requestLocationFromGPS()
    }

    override fun updateClientToken(token: String) {
        clientToken = token
    }

    override fun displayCompleteDeposit() {
        continueButton.setLoading(false)
        // Tells RxBus listeners to refresh the lobby now that the deposit has completed.
        RxBus.publish(RxEvent.RefreshLobby(true))
        // The OK button closes the dialog and then leaves the screen through MainActivity's back
        // handling.
        AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)
            .setTitle(getString(R.string.deposit))
            .setMessage(getString(R.string.submission_successful))
            .setPositiveButton(getString(android.R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                (activity as MainActivity).onBackPressed()
            }
            .show()
    }

    override fun displayNuveiWebView(url: String) {
        continueButton.setLoading(false)
        // An empty URL only stops the button's spinner, and nothing is opened.
        if (url.isNotEmpty()) {
            // The stored amount goes along as JSON metadata, e.g. {"amount":12.5}.
            val meta = JSONObject().apply { put("amount", depositAmount) }
            navigateToNativeWebView(url, getString(R.string.deposit), meta.toString())
        }
    }

    override fun displayFailureMessage(response: String) {
        // Presenter replies may arrive after the fragment is detached, when requireContext would
        // throw, so the dialog is skipped.
        if (!isAdded) return
        loadingIndicator.root.visibility = View.GONE
        continueButton.setLoading(false)
        AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)
            .setMessage(response)
            .setPositiveButton(getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onDestroyView() {
        // Disposed here so that a location event arriving after the view is gone does not reach
        // the presenter or the dialogs.
        locationDisposable?.dispose()
        super.onDestroyView()
    }
}
