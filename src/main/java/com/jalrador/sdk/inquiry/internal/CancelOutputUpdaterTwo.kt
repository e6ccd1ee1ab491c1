package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

/**
 * Same effect as CancelOutputUpdater: emits Cancel and leaves state unchanged.
 */
internal class CancelOutputUpdaterTwo : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
        updater.setOutput(InquiryWorkflow.Output.Cancel)
    }
}
