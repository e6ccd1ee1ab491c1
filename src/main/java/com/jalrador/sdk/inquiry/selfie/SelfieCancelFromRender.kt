package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class SelfieCancelFromRender(
    private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    private val workflow: SelfieWorkflow
) : () -> Unit {
    override fun invoke() {
        context.actionSink.send(
            workflow.action {
                // This only emits Canceled to the parent. The selfie state itself is left as it
                // is.
                setOutput(SelfieWorkflow.Output.Canceled)
            }
        )
    }
}
