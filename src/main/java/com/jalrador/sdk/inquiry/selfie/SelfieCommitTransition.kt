package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class SelfieCommitTransition(
    private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    private val workflow: SelfieWorkflow
) : () -> Unit {
    override fun invoke() {
        context.actionSink.send(
            workflow.action {
                // Outside a capture transition this action changes nothing, so a late or repeated
                // call has no effect.
                CommitTransitionUpdate(this)
            }
        )
    }
}
