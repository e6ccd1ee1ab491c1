package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

/**
 * Only reports a fixed status-lookup error as output, and the state is left unchanged.
 */
internal object VerificationStatusErrorAction :
    (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        action.setOutput(
            GovernmentIdWorkflow.Output.Error(message = "There was a problem retrieving the status of the government ID verification.")
        )
    }
}
