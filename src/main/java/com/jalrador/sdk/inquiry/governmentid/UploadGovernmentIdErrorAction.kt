package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

/**
 * Only sets a fixed error message as output, and the state is left unchanged.
 */
internal object UploadGovernmentIdErrorAction :
    (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        action.setOutput(
            GovernmentIdWorkflow.Output.Error(message = "There was a problem uploading the government ID.")
        )
    }
}
