package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

/**
 * Emits Finished to the parent without changing the current state.
 */
internal object FinishedOutputAction :
    (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        action.setOutput(GovernmentIdWorkflow.Output.Finished)
    }
}
