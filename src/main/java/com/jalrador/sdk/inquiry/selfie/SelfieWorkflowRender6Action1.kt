package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal object SelfieWorkflowRender6Action1 :
  Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
  override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
    // Countdown from 3: steps give 2, then 1, then capture starts.
    `$this$action`.state = SelfieState.StartCapture(3)
  }
}
