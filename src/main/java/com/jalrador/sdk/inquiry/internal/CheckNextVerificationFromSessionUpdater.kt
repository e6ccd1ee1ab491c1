package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

internal class CheckNextVerificationFromSessionUpdater(
    private val state: InquiryState,
    private val response: CreateInquirySessionWorker.Response
) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
        // The inquiry id comes from the captured CreateInquirySession state and the token from a
        // Success response; anything else throws ClassCastException.
        updater.state = InquiryState.CheckNextVerification((state as InquiryState.CreateInquirySession).inquiryId, (response as CreateInquirySessionWorker.Response.Success).sessionToken)
    }
}
