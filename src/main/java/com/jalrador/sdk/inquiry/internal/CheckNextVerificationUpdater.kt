package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

internal class CheckNextVerificationUpdater(private val state: InquiryState) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
        // Throws ClassCastException unless the captured state is ShowDocumentsUpload; the inquiry
        // id and session token carry over.
        updater.state = InquiryState.CheckNextVerification((state as InquiryState.ShowDocumentsUpload).inquiryId, (state as InquiryState.ShowDocumentsUpload).sessionToken)
    }
}
