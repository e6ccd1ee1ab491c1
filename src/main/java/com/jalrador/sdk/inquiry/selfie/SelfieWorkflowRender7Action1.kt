package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

/**
 * Emits Canceled to the parent; the state is not changed here.
 */
internal object SelfieWorkflowRender7Action1 :
  Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
  override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
    `$this$action`.setOutput(SelfieWorkflow.Output.Canceled)
  }
}
