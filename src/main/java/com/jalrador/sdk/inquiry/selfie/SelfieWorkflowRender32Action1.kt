package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

/**
 * Moves to Wait whatever the current state is, and emits no output.
 */
internal object SelfieWorkflowRender32Action1 :
  Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
  override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
    `$this$action`.state = SelfieState.Wait
  }
}
