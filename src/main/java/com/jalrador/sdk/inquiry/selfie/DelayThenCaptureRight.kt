package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

import kotlinx.coroutines.delay

// Returns to the right capture with the description shown after ten seconds.
private suspend fun delayThenCaptureRightSelfie(
    context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    workflow: SelfieWorkflow,
) {
    // Cancelling the coroutine during this wait means no action is sent.
    delay(10_000)
    context.actionSink.send(
        workflow.action {
            // Selfies come from the state when the action runs, not when waiting began.
            state = SelfieState.CaptureRight(
                selfies = state.selfies,
                hasDescriptionApppeared = true
            )
        }
    )
}
