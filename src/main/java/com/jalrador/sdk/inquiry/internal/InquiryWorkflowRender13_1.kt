package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

private class InquiryWorkflowRender13_1(private val state: InquiryState) :
  (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
    // Requires DatabaseVerificationRunning state. Only the inquiry id and session token survive
    // into the next verification check.
    updater.state = InquiryState.CheckNextVerification(
      (state as InquiryState.DatabaseVerificationRunning).inquiryId,
      (state as InquiryState.DatabaseVerificationRunning).sessionToken
    )
  }
}
