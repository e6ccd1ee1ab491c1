package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Queues a Cancel action on the render context's sink each time it is invoked.
 */
internal class CancelActionSender(
    private val context: StatefulWorkflow<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output, Any>.RenderContext,
    private val workflow: InquiryWorkflow
) : () -> Unit {
    override fun invoke() {
        context.actionSink.send(workflow.action(update = CancelOutputUpdater()))
    }
}
