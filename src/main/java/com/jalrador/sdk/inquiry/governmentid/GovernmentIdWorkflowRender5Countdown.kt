package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

/**
 * Captured state must be WaitForAutocapture, or the cast throws ClassCastException.
 */
internal class GovernmentIdWorkflowRender5Countdown(
  private val state: GovernmentIdState,
) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
  override fun invoke(it: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
    it.state = GovernmentIdState.CountdownToCapture(
      currentSide = state.currentSide,
      remainingSides = state.remainingSides,
      id = (state as GovernmentIdState.WaitForAutocapture).id,
      uploadingIds = it.state.uploadingIds
    )
  }
}
