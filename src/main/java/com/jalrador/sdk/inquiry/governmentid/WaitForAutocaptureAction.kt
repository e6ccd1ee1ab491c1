package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdWorkflow.Screen.CameraScreen.ManualCapture

/**
 * Returns from review to autocapture for the same side and discards the reviewed image. The state
 * must be ReviewCapturedImage, or the cast throws.
 */
internal class WaitForAutocaptureAction(private val state: GovernmentIdState) :
    (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        action.state = GovernmentIdState.WaitForAutocapture(
            currentSide = state.currentSide,
            uploadingIds = action.state.uploadingIds,
            id = (state as GovernmentIdState.ReviewCapturedImage).id,
            manualCaptureButtonState = ManualCapture.Hidden,
            remainingSides = state.remainingSides
        )
    }
}
