package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal object SetNetworkErrorOutput :
  (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
  /**
   * Only emits NetworkError; the state is left exactly as it was.
   */
  override fun invoke(details: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
    details.setOutput(SelfieWorkflow.Output.NetworkError)
  }
}
