package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

private class InquiryWorkflowRender14_1(
  private val response: CheckInquiryWorker.Response
) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
    // The next state comes wholly from the Success response, and any other response throws here.
    updater.state = (response as CheckInquiryWorker.Response.Success).nextState
  }
}
