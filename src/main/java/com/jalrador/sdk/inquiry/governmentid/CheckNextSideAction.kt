package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdWorkflow.Screen.CameraScreen.ManualCapture
import com.jalrador.sdk.inquiry.governmentid.network.Id

/**
 * Advances to the next remaining side, or to Submit once none are left.
 */
internal class CheckNextSideAction(
    private val newUpload: GovernmentId?,
    private val state: GovernmentIdState,
    private val id: Id
) :
    (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        // A null newUpload leaves the live uploadingIds unchanged, for example when there is no
        // image to add.
        val uploaded =
            newUpload?.let { action.state.uploadingIds + it } ?: action.state.uploadingIds
        // Sides come from the captured state, while uploads come from the live action state.
        val nextSide = state.remainingSides.firstOrNull()

        // With remainingSides [Back, X], the new state captures Back with remaining [X]. An empty
        // list goes to Submit.
        action.state = nextSide?.let { side ->
            GovernmentIdState.WaitForAutocapture(
                currentSide = side,
                uploadingIds = uploaded,
                id = id,
                // Manual capture is offered for the passport signature page and the back of non-US IDs
                manualCaptureButtonState =
                if (side == Id.Side.PassportSignature) ManualCapture.Enabled
                else if (action.props.countryCode != "US" &&
                    side == Id.Side.Back
                ) ManualCapture.Enabled
                else ManualCapture.Hidden,
                remainingSides = state.remainingSides.drop(1)
            )
        } ?: GovernmentIdState.Submit(uploadingIds = uploaded)
    }
}
