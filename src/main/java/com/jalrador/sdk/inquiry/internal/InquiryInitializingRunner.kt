/*
 * Shows the loading screen that InquiryWorkflow renders whenever it is waiting on a worker or
 * ending on an unsupported step.
 */
package com.jalrador.sdk.inquiry.internal

import com.jalrador.sdk.inquiry.internal.databinding.InquiryInitializingBinding
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory

internal class InquiryInitializingRunner(private val binding: InquiryInitializingBinding) :
  LayoutRunner<InquiryWorkflow.Screen.InitializingScreen> {

  override fun showRendering(
    rendering: InquiryWorkflow.Screen.InitializingScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The rendering carries no data or callbacks, so starting the animation is all each rendering
    // does. No back handler is set here.
    binding.animationviewInquiryInitializingspinner.playAnimation()
  }

  companion object : ViewFactory<InquiryWorkflow.Screen.InitializingScreen> by LayoutRunner.bind(
    InquiryInitializingBinding::inflate,
    ::InquiryInitializingRunner
  )
}
