package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

// Moves on to the state held by a pending capture transition; any other state is left unchanged.
internal object CommitTransitionUpdate : (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
        // The early return skips the assignment when not in a transition, e.g. a second commit
        // once the state is already Submit.
        action.state = (action.state as? SelfieState.CaptureTransition)?.nextState ?: return
    }
}
