package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal object SetCanceledOutputThird :
  (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
  /**
   * Same effect as SetCanceledOutput: emits Canceled without touching the state.
   */
  override fun invoke(details: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
    details.setOutput(SelfieWorkflow.Output.Canceled)
  }
}
