package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal object ShowInstructionsUpdate : (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
        // This replaces any state, so selfies captured so far are not kept.
        action.state = SelfieState.ShowInstructions
    }
}
