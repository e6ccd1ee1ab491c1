package com.jalrador.sdk.inquiry.selfie

import com.jalrador.sdk.inquiry.selfie.SelfieWorkflow.Screen.SubmittingScreen
import com.jalrador.sdk.inquiry.selfie.databinding.SelfieSubmittingScreenBinding
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory

internal class SelfieSubmittingRunner(private val binding: SelfieSubmittingScreenBinding) :
  LayoutRunner<SubmittingScreen> {

  override fun showRendering(rendering: SubmittingScreen, viewEnvironment: ViewEnvironment) {
    binding.pendingAnimation.playAnimation()
  }

  companion object : ViewFactory<SubmittingScreen> by LayoutRunner.bind(
    SelfieSubmittingScreenBinding::inflate,
    ::SelfieSubmittingRunner
  )
}
