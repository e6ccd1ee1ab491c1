package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

/**
 * Returns to ShowInstructions from any state; no output is emitted.
 */
internal object SelfieWorkflowRender4Action1 :
  Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
  override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
    `$this$action`.state = SelfieState.ShowInstructions
  }
}
