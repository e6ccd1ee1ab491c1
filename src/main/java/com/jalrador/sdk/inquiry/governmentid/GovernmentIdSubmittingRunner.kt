/*
 * Shows the pending animation for SubmittingScreen, which both the submit and wait states render.
 * Each rendering calls playAnimation, and the companion inflates the binding and creates the
 * runner.
 */
package com.jalrador.sdk.inquiry.governmentid

import com.jalrador.sdk.inquiry.governmentid.GovernmentIdWorkflow.Screen.SubmittingScreen
import com.jalrador.sdk.inquiry.governmentid.databinding.GovernmentidSubmittingScreenBinding
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory

internal class GovernmentIdSubmittingRunner(private val binding: GovernmentidSubmittingScreenBinding) :
  LayoutRunner<SubmittingScreen> {

  override fun showRendering(rendering: SubmittingScreen, viewEnvironment: ViewEnvironment) {
    binding.animationviewGovernmentidPending.playAnimation()
  }

  companion object : ViewFactory<SubmittingScreen> by LayoutRunner.bind(
    GovernmentidSubmittingScreenBinding::inflate,
    ::GovernmentIdSubmittingRunner
  )
}
