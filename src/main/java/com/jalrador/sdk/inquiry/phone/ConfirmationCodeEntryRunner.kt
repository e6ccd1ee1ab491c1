/*
 * Binds the confirmation-code screen rendering to its inflated layout and routes input back
 * through the rendering's callbacks. Each render re-attaches the listeners and disables both the
 * field and the button while a submission is in flight.
 */
package com.jalrador.sdk.inquiry.phone

import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.LayoutRunner.Companion.bind
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk.inquiry.phone.PhoneWorkflow.Screen.ConfirmationCodeEntryScreen
import com.jalrador.sdk.inquiry.phone.databinding.PhoneNumberConfirmBinding
import com.jalrador.sdk.inquiry.shared.setTextChangedListener

internal class ConfirmationCodeEntryRunner(
  private val binding: PhoneNumberConfirmBinding,
) : LayoutRunner<ConfirmationCodeEntryScreen> {
  override fun showRendering(
    rendering: ConfirmationCodeEntryScreen,
    viewEnvironment: ViewEnvironment,
  ) = with(binding) {
    // Overwrites the whole existing Editable in place, so the field always shows the rendering's
    // code.
    confirmationCode.text.replace(0, confirmationCode.text.length, rendering.confirmationCode)
    confirmationCode.setTextChangedListener(rendering.onTextChange)
    confirmationCode.isEnabled = !rendering.submitting
    // Pressing Enter in the field submits the same way the button does.
    confirmationCode.setOnEnterListener(rendering.onClick)

    if (rendering.errored) {
      confirmationCode.error = "Invalid confirmation code"
    } else {
      confirmationCode.error = null
    }

    button.isEnabled = !rendering.submitting
    button.setOnClickListener { rendering.onClick() }
  }

  /**
   * Pairs the layout inflater with this runner's constructor so the screen can be registered as a
   * view factory.
   */
  companion object : ViewFactory<ConfirmationCodeEntryScreen> by bind(
    PhoneNumberConfirmBinding::inflate,
    ::ConfirmationCodeEntryRunner,
  )
}
