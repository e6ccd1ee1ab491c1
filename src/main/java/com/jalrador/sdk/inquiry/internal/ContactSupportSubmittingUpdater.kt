package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

internal class ContactSupportSubmittingUpdater(private val state: InquiryState, private val name: String, private val email: String, private val comment: String) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
        // Copies id, attributes, session token and relationships from the captured ContactSupport
        // state and adds the submitted fields; any other state throws ClassCastException.
        updater.state =
            InquiryState.ContactSupportSubmitting(
                (state as InquiryState.ContactSupport).inquiryId,
                (state as InquiryState.ContactSupport).inquiryAttributes,
                (state as InquiryState.ContactSupport).sessionToken,
                name,
                email,
                comment,
                (state as InquiryState.ContactSupport).inquiryRelationships
            )
    }
}
