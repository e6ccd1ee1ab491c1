/*
 * Binds InstructionsScreen to its layout. Each rendering restarts the animation and replaces the
 * start-button listener and the back handler, so taps always reach the callbacks of the latest
 * rendering. The companion is the ViewFactory that inflates the binding and creates the runner.
 */
package com.jalrador.sdk.inquiry.selfie

import com.jalrador.sdk.inquiry.selfie.SelfieWorkflow.Screen.InstructionsScreen
import com.jalrador.sdk.inquiry.selfie.databinding.SelfieInstructionsBinding
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.backPressedHandler

internal class SelfieInstructionsRunner(private val binding: SelfieInstructionsBinding) :
  LayoutRunner<InstructionsScreen> {

  override fun showRendering(rendering: InstructionsScreen, viewEnvironment: ViewEnvironment) {
    binding.instructionAnimation.playAnimation()
    binding.startButton.setOnClickListener { rendering.onClick() }
    binding.root.backPressedHandler = rendering.onCancel
  }

  companion object : ViewFactory<InstructionsScreen> by LayoutRunner.bind(
    SelfieInstructionsBinding::inflate,
    ::SelfieInstructionsRunner
  )
}
