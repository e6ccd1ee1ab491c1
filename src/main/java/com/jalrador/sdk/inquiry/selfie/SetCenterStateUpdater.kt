package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal object SetCenterStateUpdater :
  (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
  override fun invoke(details: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
    // Overwrites whatever state was current with center capture, bracket shown.
    details.state = SelfieState.CaptureCenter(showBracket = true)
  }
}
