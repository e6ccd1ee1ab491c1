package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class ContactSupportSubmitSender(
    private val context: StatefulWorkflow<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output, Any>.RenderContext,
    private val workflow: InquiryWorkflow,
    private val state: InquiryState
) : (String, String, String) -> Unit {
    /**
     * Arguments arrive as name, email, comment and are passed on in that order; swapping them
     * mislabels fields.
     */
    override fun invoke(name: String, email: String, comment: String) {
        context.actionSink.send(workflow.action(update = ContactSupportSubmittingUpdater(state, name, email, comment)))
    }
}
