package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

/**
 * Emits NetworkError to the parent; the state is left as it was.
 */
internal class NetworkErrorOutputUpdater : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
        updater.setOutput(InquiryWorkflow.Output.NetworkError)
    }
}
