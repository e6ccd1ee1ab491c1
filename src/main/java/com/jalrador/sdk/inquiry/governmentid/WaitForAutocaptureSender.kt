package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class WaitForAutocaptureSender(
    private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, GovernmentIdWorkflow.Screen>.RenderContext,
    private val workflow: GovernmentIdWorkflow,
    private val state: GovernmentIdState
) :
    () -> Unit {
    override fun invoke() {
        // Wrapped in an action so that it updates the live state when the sink applies it.
        context.actionSink.send(workflow.action {
            WaitForAutocaptureAction(state).invoke(this)
        })
    }
}
