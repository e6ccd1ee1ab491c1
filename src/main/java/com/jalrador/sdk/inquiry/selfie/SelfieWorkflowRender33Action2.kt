package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

/**
 * Emits NetworkError without touching state, same as SelfieWorkflowRender32Action2.
 */
internal object SelfieWorkflowRender33Action2 :
  Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
  override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
    `$this$action`.setOutput(SelfieWorkflow.Output.NetworkError)
  }
}
