package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

internal class SetNextStateUpdater(private val response: UpdateInquiryWorker.Response) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
        // Throws ClassCastException unless the response is Success, so use it only for that case.
        updater.state = (response as UpdateInquiryWorker.Response.Success).nextState
    }
}
