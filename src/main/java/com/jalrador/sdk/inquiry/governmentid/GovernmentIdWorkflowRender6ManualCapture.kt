package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

internal class GovernmentIdWorkflowRender6ManualCapture(
  private val state: GovernmentIdState,
) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
  override fun invoke(it: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
    // copy keeps every other field of the captured state and only enables manual capture.
    it.state = (state as GovernmentIdState.WaitForAutocapture).copy(
      manualCapture = GovernmentIdWorkflow.Screen.CameraScreen.ManualCapture.Enabled,
      uploadingIds = it.state.uploadingIds,
    )
  }
}
