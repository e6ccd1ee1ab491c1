/*
 * Shows a loading state and asks the presenter for the withdrawal layout, then fills in the
 * balances and FAQs when displayLayout receives it. The amount typed is checked against the
 * withdrawable balance from that layout and turned into whole cents. It then goes to the
 * presenter, which calls back with the page URL or with an error message. The continue button's
 * loading state spans that round trip: withdraw switches it on and either callback switches it
 * off.
 */
package com.obratia.verdict.withdrawal

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.FAQExpandableAdapter
import com.obratia.verdict.FAQs
import com.obratia.verdict.R
import com.obratia.verdict.bff.BFFFragment
import com.obratia.verdict.databinding.FragmentWithdrawalBinding
import com.obratia.verdict.models.Withdraw
import com.obratia.verdict.navigateToNativeWebView
import org.json.JSONObject

/**
 * Withdraw funds: the server's withdrawal layout gives the balances and FAQs; the amount entered
 * opens the payment provider's page.
 */
class WithdrawalFragment : BFFFragment() {

    lateinit var binding: FragmentWithdrawalBinding
    lateinit var withdrawalPresenter: WithdrawalPresenterImpl
    /**
     * Stays 0.0 until displayLayout parses a balance, so before then, or when the server's value
     * is not a number, every positive amount is refused.
     */
    private var withdrawableBalance = 0.0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWithdrawalBinding.inflate(inflater, container, false)
        // The presenter holds this fragment as its view, and it has to exist before onViewCreated
        // calls getLayout on it.
        withdrawalPresenter = WithdrawalPresenterImpl(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableBackButton(binding.toolbar.leftIcon)
        binding.withdrawLayout.visibility = View.GONE
        // The form stays hidden behind the loading indicator until displayLayout swaps them; a
        // failure only hides the indicator.
        binding.loadingIndicator.root.visibility = View.VISIBLE
        binding.optionLabel.text = getString(R.string.withdraw_amount)
        binding.withdrawInputLayout.label.text = getString(R.string.withdraw_amount)
        binding.withdrawInputLayout.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.faqHeader.text = getString(R.string.payment_faqs)
        binding.continueButton.setText(getString(R.string.continue_button))
        binding.continueButton.setOnClickListener { withdraw() }

        withdrawalPresenter.getLayout()
        AnalyticsManager(requireContext()).logEvent("view_withdraw")
    }

    override fun updateToolbar(title: String) {
        binding.toolbar.toolbarTitle.text = title
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE
    }

    override fun displayLayout(response: JSONObject) {
        binding.loadingIndicator.root.visibility = View.GONE
        binding.withdrawLayout.visibility = View.VISIBLE

        val withdraw = Withdraw(response)
        withdrawableBalance = withdraw.balanceWithdrawable().toDoubleOrNull() ?: 0.0
        binding.totalBalanceLabel.text = "Total balance: $" + withdraw.balanceTotal()
        binding.withdrawableBalanceLabel.text = "Withdrawable: $" + withdraw.balanceWithdrawable()

        val faqs = ArrayList<FAQs>()
        withdraw.frequentlyAskedQuestions()?.let { array ->
            for (i in 0 until array.length()) {
                // Entries that are not objects are skipped, and a missing question or answer shows
                // as an empty string.
                val faq = array.optJSONObject(i) ?: continue
                faqs.add(FAQs(faq.optString("question", ""), faq.optString("answer", "")))
            }
        }
        binding.faqHeader.visibility = if (faqs.isEmpty()) View.GONE else View.VISIBLE
        binding.faqRv.layoutManager = LinearLayoutManager(requireContext())
        binding.faqRv.adapter = FAQExpandableAdapter(requireContext(), faqs, "withdraw")
    }

    private fun withdraw() {
        val amount = binding.withdrawInputLayout.editText.text.toString().toDoubleOrNull()
        // Empty or non-numeric input parses to null and is refused. With a withdrawable balance of
        // 50.0, an amount of 50 passes, while 50.01 or 0 fails.
        if (amount == null || amount <= 0.0 || amount > withdrawableBalance) {
            displayFailureMessage("Enter an amount up to your withdrawable balance of $" + withdrawableBalance)
            return
        }
        binding.continueButton.setLoading(true)
        AnalyticsManager(requireContext()).logEvent("interact_withdraw", JSONObject().apply {
            put("amount", amount)
        })
        // Rounding to whole cents absorbs the binary fraction error of the product: 0.29 * 100 is
        // 28.999999999999996, which Math.round makes 29, where truncation would give 28.
        withdrawalPresenter.getNuveiWithdrawalUrl(Math.round(amount * 100).toDouble())
    }

    fun displayNuveiWebView(url: String) {
        binding.continueButton.setLoading(false)
        // An empty URL, such as one from a response without a url field, only re-enables the
        // button.
        if (url.isNotEmpty()) {
            navigateToNativeWebView(url, "Withdraw")
        }
    }

    override fun displayFailureMessage(response: String) {
        // Server callbacks can arrive after the fragment is detached, and requireContext would
        // throw then.
        if (!isAdded) return
        binding.loadingIndicator.root.visibility = View.GONE
        binding.continueButton.setLoading(false)
        AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)
            .setMessage(response)
            .setPositiveButton(getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onDestroyView() {
        withdrawalPresenter.dispose()
        super.onDestroyView()
    }
}
