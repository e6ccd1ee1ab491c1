/*
 * Shows the database step's loading screen by starting the binding's spinner animation each time a
 * LoadingScreen rendering arrives. The companion is the ViewFactory that inflates the layout and
 * pairs it with this runner.
 */
package com.jalrador.sdk.inquiry.database

import com.jalrador.sdk.inquiry.database.databinding.DatabaseLoadingBinding
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory

internal class DatabaseLoadingRunner(private val binding: DatabaseLoadingBinding) :
  LayoutRunner<DatabaseWorkflow.Screen.LoadingScreen> {

  override fun showRendering(rendering: DatabaseWorkflow.Screen.LoadingScreen, viewEnvironment: ViewEnvironment) {
    binding.animationviewDatabaseLoadingSpinner.playAnimation()
  }

  companion object : ViewFactory<DatabaseWorkflow.Screen.LoadingScreen> by LayoutRunner.bind(
    DatabaseLoadingBinding::inflate,
    ::DatabaseLoadingRunner
  )
}
