package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

internal class SuccessOutputUpdater(private val state: InquiryState) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
        // Requires the captured state to be Complete, else ClassCastException; its id, attributes
        // and relationships become the Success output.
        updater.setOutput(InquiryWorkflow.Output.Success(
            (state as InquiryState.Complete).inquiryId,
            (state as InquiryState.Complete).inquiryAttributes,
            (state as InquiryState.Complete).inquiryRelationships
        ))
    }
}
