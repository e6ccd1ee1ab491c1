package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal class AddLeftSelfieUpdater(private val absolutePath: String) :
  (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
  override fun invoke(details: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
    // Appends a manually captured left selfie to the collected list and advances to right capture
    // through the transition state.
    details.state =
      SelfieState.CaptureTransition(
        SelfieState.CaptureRight(
          details.state.selfies +
            Selfie(
              absolutePath,
              Selfie.Direction.LEFT,
              Selfie.CaptureMethod.MANUAL,
            )
        )
      )
  }
}
