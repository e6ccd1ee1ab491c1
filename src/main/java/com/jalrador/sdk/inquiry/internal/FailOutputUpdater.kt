package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

internal class FailOutputUpdater(private val state: InquiryState) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
        // Expects the captured state to be ContactSupportSubmitting, else ClassCastException;
        // emits Fail with its id, attributes and relationships, dropping the form fields.
        updater.setOutput(
            InquiryWorkflow.Output.Fail(
                (state as InquiryState.ContactSupportSubmitting).inquiryId,
                (state as InquiryState.ContactSupportSubmitting).inquiryAttributes,
                (state as InquiryState.ContactSupportSubmitting).inquiryRelationships
            )
        )
    }
}
