package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

/**
 * Update that resets the state to a default ShowInstructions.
 */
internal object GovernmentIdWorkflowRender3ShowInstructions : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
  override fun invoke(it: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
    it.state = GovernmentIdState.ShowInstructions()
  }
}
