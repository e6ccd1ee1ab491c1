/*
 * Shows the document step's loading view and starts its animation whenever a LoadingScreen
 * rendering arrives. The companion is the ViewFactory that inflates the layout and pairs it with
 * this runner.
 */
package com.jalrador.sdk.inquiry.document

import com.jalrador.sdk.inquiry.document.databinding.DocumentLoadingBinding
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory

internal class DocumentLoadingRunner(private val binding: DocumentLoadingBinding) :
  LayoutRunner<DocumentWorkflow.Screen.LoadingScreen> {

  override fun showRendering(rendering: DocumentWorkflow.Screen.LoadingScreen, viewEnvironment: ViewEnvironment) {
    binding.loadingAnimation.playAnimation()
  }

  companion object : ViewFactory<DocumentWorkflow.Screen.LoadingScreen> by LayoutRunner.bind(
    DocumentLoadingBinding::inflate,
    ::DocumentLoadingRunner
  )
}
