package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class AcceptStartScreenActionSender(
    private val context: StatefulWorkflow<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output, Any>.RenderContext,
    private val workflow: InquiryWorkflow,
    private val state: InquiryState
) : () -> Unit {
    /**
     * The state is fixed when this sender is built; later state changes are not seen.
     */
    override fun invoke() {
        context.actionSink.send(workflow.action(update = AcceptStartScreenUpdater(state)))
    }
}
