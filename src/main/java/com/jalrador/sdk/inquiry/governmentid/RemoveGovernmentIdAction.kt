package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

/**
 * The state becomes whatever remove returns for governmentId, and no output is emitted.
 */
internal class RemoveGovernmentIdAction(private val governmentId: GovernmentId) :
    (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        action.state = action.state.remove(governmentId)
    }
}
