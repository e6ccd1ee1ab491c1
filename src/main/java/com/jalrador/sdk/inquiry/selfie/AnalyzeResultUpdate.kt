package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal class AnalyzeResultUpdate(
    private val output: SelfieAnalyzeWorker.Output
) : (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
        // A captured selfie is appended and shown through a transition before submitting. Aborting
        // drops to center-only capture. Other outputs change nothing.
        if (output is SelfieAnalyzeWorker.Output.Captured) {
            action.state = SelfieState.CaptureTransition(SelfieState.Submit(action.state.selfies + output.selfie))
        } else if (output is SelfieAnalyzeWorker.Output.Aborted) {
            action.state = SelfieState.CenterOnly(action.state.selfies, true)
        }
    }
}
