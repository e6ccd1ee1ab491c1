package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal class ApplyLeftCaptureOutput(private val output: SelfieAnalyzeWorker.Output) :
  (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
  override fun invoke(details: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
    when (output) {
      is SelfieAnalyzeWorker.Output.Captured -> {
        // Captured appends the new selfie to those collected so far and moves to left capture
        // through a transition state.
        details.state = SelfieState.CaptureTransition(SelfieState.CaptureLeft(details.state.selfies + output.selfie))
      }
      is SelfieAnalyzeWorker.Output.Aborted -> {
        // Aborted goes back to center capture with the bracket shown.
        details.state = SelfieState.CaptureCenter(showBracket = true)
      }
    }
  }
}
