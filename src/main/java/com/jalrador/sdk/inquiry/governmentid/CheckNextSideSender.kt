package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow

/**
 * The captured state must be ReviewCapturedImage or the casts throw. The reviewed image becomes
 * the upload passed to checkNextSide.
 */
internal class CheckNextSideSender(
    private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, GovernmentIdWorkflow.Screen>.RenderContext,
    private val workflow: GovernmentIdWorkflow,
    private val state: GovernmentIdState
) : () -> Unit {
    override fun invoke() {
        context.actionSink.send(
            workflow.checkNextSide(
                state = state,
                id = (state as GovernmentIdState.ReviewCapturedImage).id,
                newUpload = (state as GovernmentIdState.ReviewCapturedImage).idForReview
            )
        )
    }
}
