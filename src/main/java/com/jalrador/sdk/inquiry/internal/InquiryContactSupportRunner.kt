/*
 * Binds the contact support form to a ContactSupportScreen rendering. All inputs are disabled
 * while a submit is in progress, and the button checks the name and email before passing the
 * trimmed values to onSubmit. The companion is the ViewFactory that inflates the layout and builds
 * this runner.
 */
package com.jalrador.sdk.inquiry.internal

import android.util.Patterns
import com.jalrador.sdk.inquiry.internal.databinding.InquiryContactSupportBinding
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.backPressedHandler

internal class InquiryContactSupportRunner(private val binding: InquiryContactSupportBinding) :
  LayoutRunner<InquiryWorkflow.Screen.ContactSupportScreen> {

  override fun showRendering(
    rendering: InquiryWorkflow.Screen.ContactSupportScreen,
    viewEnvironment: ViewEnvironment
  ) = with(binding) {
    edittextContactSupportName.isEnabled = !rendering.submitting
    edittextContactSupportEmail.isEnabled = !rendering.submitting
    edittextContactSupportComment.isEnabled = !rendering.submitting
    buttonContactSupportSelect.isEnabled = !rendering.submitting
    // The listener is replaced on every rendering, so a click always reaches the newest onSubmit.
    buttonContactSupportSelect.setOnClickListener {
      val name = edittextContactSupportName.text.toString().trim()
      val email = edittextContactSupportEmail.text.toString().trim()
      val comment = edittextContactSupportComment.text.toString().trim()
      // Both errors are set before the check, so each field shows or clears its own message. For
      // example, an empty name with a valid email marks only the name. The comment may be empty.
      edittextContactSupportName.error = if (name.isEmpty()) "Enter your name" else null
      edittextContactSupportEmail.error =
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) "Enter a valid email address" else null
      // This reuses the error just set on the email field instead of running the pattern again.
      if (name.isNotEmpty() && edittextContactSupportEmail.error == null) {
        rendering.onSubmit(name, email, comment)
      }
    }
    root.backPressedHandler = rendering.onCancel
  }

  companion object : ViewFactory<InquiryWorkflow.Screen.ContactSupportScreen> by LayoutRunner.bind(
    InquiryContactSupportBinding::inflate,
    ::InquiryContactSupportRunner
  )
}
