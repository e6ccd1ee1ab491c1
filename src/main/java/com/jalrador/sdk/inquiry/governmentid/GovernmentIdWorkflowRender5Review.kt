package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

/**
 * Both casts are preconditions: state must be WaitForAutocapture and output must be Output.Back.
 */
internal class GovernmentIdWorkflowRender5Review(
  private val state: GovernmentIdState,
  private val output: GovernmentIdAnalyzeWorker.Output,
) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
  override fun invoke(it: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
    it.state = GovernmentIdState.ReviewCapturedImage(
      currentSide = state.currentSide,
      remainingSides = state.remainingSides,
      id = (state as GovernmentIdState.WaitForAutocapture).id,
      governmentId = (output as GovernmentIdAnalyzeWorker.Output.Back).governmentId,
      uploadingIds = it.state.uploadingIds
    )
  }
}
