package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * The returned callback takes the saved image's absolute path and adds one selfie per call.
 */
private fun sendRightSelfieAction(
    context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    workflow: SelfieWorkflow,
): (String) -> Unit = { absolutePath ->
    context.actionSink.send(
        workflow.action {
            // A manual right shot is appended after earlier selfies and leads to submission.
            state = SelfieState.CaptureTransition(
                SelfieState.Submit(
                    selfies = state.selfies + Selfie(
                        path = absolutePath,
                        direction = Selfie.Direction.RIGHT,
                        captureMethod = Selfie.CaptureMethod.MANUAL
                    )
                )
            )
        }
    )
}
