package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

/**
 * Emits CameraPermissionError as output and leaves the state unchanged.
 */
internal object GovernmentIdWorkflowRender3CameraError : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
  override fun invoke(it: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
    it.setOutput(GovernmentIdWorkflow.Output.CameraPermissionError)
  }
}
