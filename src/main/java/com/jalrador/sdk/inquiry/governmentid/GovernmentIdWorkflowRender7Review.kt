package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

internal class GovernmentIdWorkflowRender7Review(
  private val state: GovernmentIdState,
  private val absolutePath: String,
  private val workflow: GovernmentIdWorkflow,
) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
  /**
   * Builds a MANUAL GovernmentId from the file the camera wrote for the current side.
   */
  override fun invoke(it: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
    it.state = GovernmentIdState.ReviewCapturedImage(
      currentSide = state.currentSide,
      remainingSides = state.remainingSides,
      id = (state as GovernmentIdState.WaitForAutocapture).id,
      governmentId = GovernmentId(
        filePath = absolutePath,
        side = workflow.to(state.currentSide),
        photoType = state.id.type,
        captureMethod = GovernmentId.CaptureMethod.MANUAL,
      ),
      uploadingIds = it.state.uploadingIds
    )
  }
}
