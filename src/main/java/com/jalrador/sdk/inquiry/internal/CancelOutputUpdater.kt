package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

/**
 * Emits Cancel to the parent without touching state, so any state works.
 */
internal class CancelOutputUpdater : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
        updater.setOutput(InquiryWorkflow.Output.Cancel)
    }
}
