package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class SelfieCancelFromRenderSecond(
    private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    private val workflow: SelfieWorkflow
) : () -> Unit {
    override fun invoke() {
        context.actionSink.send(
            workflow.action {
                // Same as the other cancel callbacks: Canceled goes to the parent and the state
                // stays unchanged.
                setOutput(SelfieWorkflow.Output.Canceled)
            }
        )
    }
}
