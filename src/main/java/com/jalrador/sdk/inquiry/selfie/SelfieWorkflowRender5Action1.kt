package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal class SelfieWorkflowRender5Action1(
  private val output: SelfieDetectWorker.Output,
) : Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
  override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
    // State must be StartCapture here; the cast throws otherwise.
    val sc = `$this$action`.state as SelfieState.StartCapture
    // Keeps the countdown and sets only the found flag; other outputs leave state unchanged.
    when (output) {
      SelfieDetectWorker.Output.Found -> `$this$action`.state = sc.copy(sc.countDown, true)
      SelfieDetectWorker.Output.NotFound -> `$this$action`.state = sc.copy(sc.countDown, false)
      else -> {}
    }
  }
}
