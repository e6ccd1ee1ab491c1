/*
 * Renders the start screen: the rendering's biometric flag chooses between two disclaimer texts,
 * the start button calls onClick, and back press calls onCancel.
 */
package com.jalrador.sdk.inquiry.internal

import com.jalrador.sdk.inquiry.internal.databinding.InquiryStartBinding
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.backPressedHandler

internal class InquiryStartRunner(private val binding: InquiryStartBinding) :
  LayoutRunner<InquiryWorkflow.Screen.StartScreen> {

  override fun showRendering(rendering: InquiryWorkflow.Screen.StartScreen, viewEnvironment: ViewEnvironment) {
    binding.textviewInquiryStartPrivacyPolicy.text = if (rendering.useBiometricDisclaimer) {
      BIOMETRIC_DISCLAIMER
    } else {
      PRIVACY_POLICY
    }
    // A new lambda is set on each rendering, so a click always reaches the newest callback.
    binding.buttonInquiryStart.setOnClickListener { rendering.onClick() }
    // In InquiryWorkflow, onCancel is a CancelActionSender, so back press ends the inquiry with
    // the Cancel output.
    binding.root.backPressedHandler = rendering.onCancel
  }

  /**
   * Both texts are fixed English constants rather than string resources, so they are not
   * translated.
   */
  companion object : ViewFactory<InquiryWorkflow.Screen.StartScreen> by LayoutRunner.bind(
    InquiryStartBinding::inflate,
    ::InquiryStartRunner
  ) {
    private const val PRIVACY_POLICY =
      "By continuing you agree that the information you provide is used to verify your identity."
    private const val BIOMETRIC_DISCLAIMER =
      "By continuing you agree that the information you provide, including biometric data from " +
        "your photos, is used to verify your identity."
  }
}
