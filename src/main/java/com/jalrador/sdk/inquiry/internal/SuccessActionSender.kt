package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Uses the state captured at construction, not whatever state is current when invoked.
 */
internal class SuccessActionSender(
    private val context: StatefulWorkflow<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output, Any>.RenderContext,
    private val workflow: InquiryWorkflow,
    private val state: InquiryState
) : () -> Unit {
    override fun invoke() {
        context.actionSink.send(workflow.action(update = SuccessOutputUpdater(state)))
    }
}
