package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

private class InquiryWorkflowRender11_2(private val state: InquiryState) :
  (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
    // Requires SelfieVerificationsRunning state. Only the inquiry id and session token carry on;
    // the verification token and selfie flags are dropped.
    updater.state = InquiryState.CheckNextVerification(
      (state as InquiryState.SelfieVerificationsRunning).inquiryId,
      (state as InquiryState.SelfieVerificationsRunning).sessionToken
    )
  }
}
