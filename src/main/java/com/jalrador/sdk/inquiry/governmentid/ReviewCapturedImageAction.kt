package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

/**
 * Builds the review state for an autocaptured image at output.absolutePath.
 */
internal class ReviewCapturedImageAction(
    private val state: GovernmentIdState,
    private val output: CountdownCameraWorker.Output,
    private val workflow: GovernmentIdWorkflow
) :
    (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        // uploadingIds come from the live state. The side, id and remaining sides come from the
        // captured state, which must be CountdownToCapture or the cast throws.
        action.state = GovernmentIdState.ReviewCapturedImage(
            currentSide = state.currentSide,
            uploadingIds = action.state.uploadingIds,
            id = (state as GovernmentIdState.CountdownToCapture).id,
            idForReview = GovernmentId(
                file = output.absolutePath,
                side = workflow.to(state.currentSide),
                type = (state as GovernmentIdState.CountdownToCapture).id.type,
                captureMethod = GovernmentId.CaptureMethod.AUTO
            ),
            remainingSides = state.remainingSides
        )
    }
}
