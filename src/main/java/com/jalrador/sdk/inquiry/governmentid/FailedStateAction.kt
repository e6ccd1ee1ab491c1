package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk.inquiry.governmentid.network.CheckVerificationWorker

/**
 * The response must be a Failure, or the cast throws ClassCastException. Its reason moves into
 * Failed state, which drops the uploads.
 */
internal class FailedStateAction(private val response: CheckVerificationWorker.Response) :
    (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        action.state = GovernmentIdState.Failed(
            reason = (response as CheckVerificationWorker.Response.Failure).reason
        )
    }
}
