package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

/**
 * Expects a Success response, since the cast throws otherwise, and moves to creating a session for
 * its inquiry id.
 */
private class InquiryWorkflowRender1_1(private val response: CreateInquiryWorker.Response) :
  (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
    updater.state = InquiryState.CreateInquirySession(
      (response as CreateInquiryWorker.Response.Success).inquiryId
    )
  }
}
