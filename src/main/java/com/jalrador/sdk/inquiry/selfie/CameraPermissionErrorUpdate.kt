package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal object CameraPermissionErrorUpdate : (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
        // Reports the permission failure upward. This update never changes the selfie state.
        action.setOutput(SelfieWorkflow.Output.CameraPermissionError)
    }
}
