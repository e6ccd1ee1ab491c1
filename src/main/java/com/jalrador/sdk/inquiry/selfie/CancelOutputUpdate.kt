package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal object CancelOutputUpdate : (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
        // Output only: the current state, including captured selfies, is left as is.
        action.setOutput(SelfieWorkflow.Output.Canceled)
    }
}
