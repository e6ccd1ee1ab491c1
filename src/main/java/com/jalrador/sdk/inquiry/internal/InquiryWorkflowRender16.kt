package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

private class InquiryWorkflowRender16(
  private val context: StatefulWorkflow<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output, Any>.RenderContext,
  private val workflow: InquiryWorkflow,
  private val state: InquiryState
) : () -> Unit {
  /**
   * Takes no argument, so the country sent is the one already held in the captured state.
   */
  override fun invoke() {
    context.actionSink.send(workflow.action { InquiryWorkflowRender16_1(state).invoke(this) })
  }
}
