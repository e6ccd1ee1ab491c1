package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

/**
 * Reports NetworkError to the parent and leaves the current state unchanged.
 */
internal object SelfieWorkflowRender32Action2 :
  Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
  override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
    `$this$action`.setOutput(SelfieWorkflow.Output.NetworkError)
  }
}
