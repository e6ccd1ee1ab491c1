package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

/**
 * Third identical NetworkError emitter; state is unchanged, so it applies from any state.
 */
internal class NetworkErrorOutputUpdaterThree : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
        updater.setOutput(InquiryWorkflow.Output.NetworkError)
    }
}
