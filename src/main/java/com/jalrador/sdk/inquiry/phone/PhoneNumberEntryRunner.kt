/*
 * Binds the phone-number entry screen's rendering to an inflated layout, showing the number with
 * US formatting and error state, and sending typing, the enter key and the button to the
 * rendering's callbacks; the companion supplies the ViewFactory that inflates the binding and
 * builds this runner.
 */
package com.jalrador.sdk.inquiry.phone

import android.telephony.PhoneNumberUtils
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk.inquiry.phone.databinding.PhoneNumberEntryBinding
import com.jalrador.sdk.inquiry.shared.setTextChangedListener

internal class PhoneNumberEntryRunner(
    private val binding: PhoneNumberEntryBinding
) : LayoutRunner<PhoneWorkflow.Screen.PhoneNumberEntryScreen> {
    override fun showRendering(rendering: PhoneWorkflow.Screen.PhoneNumberEntryScreen, viewEnvironment: ViewEnvironment) {
        // The whole field is overwritten on every rendering, using the raw number when
        // `formatNumber` returns null.
        binding.phoneNumber.text.replace(
            0,
            binding.phoneNumber.text.length,
            PhoneNumberUtils.formatNumber(rendering.phoneNumber, "US") ?: rendering.phoneNumber
        )
        // The listener is attached only after the text replacement above.
        binding.phoneNumber.setTextChangedListener(rendering.onTextChange)

        binding.phoneNumber.isEnabled = rendering.submitting.not()

        if (rendering.errored) {
            binding.phoneNumber.error = "Invalid phone number"
        } else {
            // Clearing the error on every non-errored rendering removes a message left by an
            // earlier errored one.
            binding.phoneNumber.error = null
        }

        // The enter key and the button below both call the same `onClick`.
        binding.phoneNumber.setOnEnterListener(rendering.onClick)

        // Input and button are both disabled while a submit is in progress.
        binding.button.isEnabled = rendering.submitting.not()
        binding.button.setOnClickListener { rendering.onClick() }
    }

    companion object :
        ViewFactory<PhoneWorkflow.Screen.PhoneNumberEntryScreen> by LayoutRunner.bind(
            PhoneNumberEntryBinding::inflate,
            ::PhoneNumberEntryRunner
        )
}
