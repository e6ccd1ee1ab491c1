package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal class ApplyRightCaptureOutput(private val output: SelfieAnalyzeWorker.Output) :
  (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
  override fun invoke(details: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
    when (output) {
      is SelfieAnalyzeWorker.Output.Captured -> {
        // Captured appends the new selfie and advances to right capture through a transition
        // state.
        details.state = SelfieState.CaptureTransition(SelfieState.CaptureRight(details.state.selfies + output.selfie))
      }
      is SelfieAnalyzeWorker.Output.Aborted -> {
        // Aborted stays on left capture, keeping the selfies collected so far, with the flag set
        // true.
        details.state = SelfieState.CaptureLeft(details.state.selfies, true)
      }
    }
  }
}
