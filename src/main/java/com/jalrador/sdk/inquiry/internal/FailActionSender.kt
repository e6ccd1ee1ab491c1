package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class FailActionSender(
    private val context: StatefulWorkflow<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output, Any>.RenderContext,
    private val workflow: InquiryWorkflow,
    private val state: InquiryState
) : () -> Unit {
    /**
     * Uses FailOutputUpdaterTwo, so the captured state must be Fail, not ContactSupportSubmitting.
     */
    override fun invoke() {
        context.actionSink.send(workflow.action(update = FailOutputUpdaterTwo(state)))
    }
}
