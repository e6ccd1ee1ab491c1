package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal class AddCenterSelfieUpdater(private val absolutePath: String) :
  (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
  override fun invoke(details: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
    // Appends a manually captured center selfie to the existing list, then moves to left capture
    // through the transition state.
    details.state =
      SelfieState.CaptureTransition(
        SelfieState.CaptureLeft(
          details.state.selfies +
            Selfie(
              absolutePath,
              Selfie.Direction.CENTER,
              Selfie.CaptureMethod.MANUAL,
            )
        )
      )
  }
}
