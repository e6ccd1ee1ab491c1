package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

private fun sendCancelAction(
    context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    workflow: SelfieWorkflow
): () -> Unit = {
    context.actionSink.send(
        workflow.action {
            // Only emits Canceled to the parent; the state stays unchanged.
            setOutput(SelfieWorkflow.Output.Canceled)
        }
    )
}
