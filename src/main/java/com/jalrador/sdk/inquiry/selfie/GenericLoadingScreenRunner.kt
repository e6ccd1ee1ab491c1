/*
 * Shows GenericLoadingScreen by inflating its layout once through the companion ViewFactory and
 * starting the pending animation on every rendering. The screen carries no data or callbacks, so
 * nothing else is bound.
 */
package com.jalrador.sdk.inquiry.selfie

import com.jalrador.sdk.inquiry.selfie.SelfieWorkflow.Screen.GenericLoadingScreen
import com.jalrador.sdk.inquiry.selfie.databinding.SelfieGenericLoadingScreenBinding
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory

internal class GenericLoadingScreenRunner(private val binding: SelfieGenericLoadingScreenBinding) :
  LayoutRunner<GenericLoadingScreen> {

  override fun showRendering(rendering: GenericLoadingScreen, viewEnvironment: ViewEnvironment) {
    binding.pendingAnimation.playAnimation()
  }

  companion object : ViewFactory<GenericLoadingScreen> by LayoutRunner.bind(
    SelfieGenericLoadingScreenBinding::inflate,
    ::GenericLoadingScreenRunner
  )
}
