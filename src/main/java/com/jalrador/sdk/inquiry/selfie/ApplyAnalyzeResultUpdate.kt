package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

private fun applyAnalyzeResultUpdate(
    output: SelfieAnalyzeWorker.Output
): WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater.() -> Unit = {
    when (output) {
        is SelfieAnalyzeWorker.Output.Captured -> {
            // The captured selfie is appended to earlier ones, and submission follows the
            // transition.
            state = SelfieState.CaptureTransition(
                SelfieState.Submit(
                    selfies = state.selfies + output.selfie
                )
            )
        }
        is SelfieAnalyzeWorker.Output.Aborted -> {
            // An abort keeps prior selfies and retries the right capture with the description
            // shown.
            state = SelfieState.CaptureRight(
                selfies = state.selfies,
                hasDescriptionApppeared = true
            )
        }
    }
}
