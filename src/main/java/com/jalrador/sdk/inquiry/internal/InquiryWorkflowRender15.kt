package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

private class InquiryWorkflowRender15(
  private val context: StatefulWorkflow<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output, Any>.RenderContext,
  private val workflow: InquiryWorkflow,
  private val state: InquiryState
) : (String) -> Unit {
  /**
   * Called with the picked country code; the state captured when this was built is the one that
   * gets copied.
   */
  override fun invoke(countryCode: String) {
    context.actionSink.send(workflow.action { InquiryWorkflowRender15_1(state, countryCode).invoke(this) })
  }
}
