package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

private fun sendRequestPermissionsAction(
    context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    workflow: SelfieWorkflow
): () -> Unit = {
    context.actionSink.send(
        workflow.action {
            // Replaces the whole state, so the current state's selfies are not carried along.
            state = SelfieState.RequestPermissions
        }
    )
}
