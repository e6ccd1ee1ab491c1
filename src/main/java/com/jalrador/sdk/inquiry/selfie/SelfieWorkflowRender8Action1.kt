package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal object SelfieWorkflowRender8Action1 :
  Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
  override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
    // Counts down one step; when the countdown ends, starts the capture that fits the input.
    val capture = `$this$action`.state as? SelfieState.StartCapture
    val countDown = capture?.countDown
    if (countDown != null) {
      if (countDown > 1) {
        // Builds a new StartCapture, so fields other than countDown take their defaults.
        `$this$action`.state = SelfieState.StartCapture(countDown - 1)
      } else {
        // A new Input subtype needs its own branch here.
        `$this$action`.state = when (`$this$action`.props) {
            is SelfieWorkflow.Input.ThreePhoto -> {
                SelfieState.CaptureCenter()
            }
            is SelfieWorkflow.Input.CenterOnly -> {
                SelfieState.CenterOnly()
            }
        }
      }
    }
  }
}
