package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

/**
 * Same as NetworkErrorOutputUpdater: emits NetworkError and does not change the state.
 */
internal class NetworkErrorOutputUpdaterTwo : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
        updater.setOutput(InquiryWorkflow.Output.NetworkError)
    }
}
