package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

/**
 * Same effect as SelfieWorkflowRender7Action1: emits Canceled, leaves state unchanged.
 */
internal object SelfieWorkflowRender9Action1 :
  Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
  override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
    `$this$action`.setOutput(SelfieWorkflow.Output.Canceled)
  }
}
