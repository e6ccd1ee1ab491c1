package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class SelfieAbsolutePathCallback(
    private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    private val workflow: SelfieWorkflow
) : (String) -> Unit {
    override fun invoke(selfieAbsolutePath: String) {
        context.actionSink.send(
            workflow.action {
                // A manual capture is always recorded as a center-facing selfie. It is appended
                // after earlier selfies and then passes through a transition before submit.
                state = SelfieState.CaptureTransition(
                    SelfieState.Submit(
                        state.selfies + Selfie(
                            selfieAbsolutePath,
                            Selfie.Direction.CENTER,
                            Selfie.CaptureMethod.MANUAL
                        )
                    )
                )
            }
        )
    }
}
