package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

internal class CheckPhoneVerificationUpdate(private val state: InquiryState) :
  (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
  ) {
    // Requires a PhoneVerificationsRunning state, or throws ClassCastException. The verification
    // token and phone prefill are dropped, and only the ids are kept.
    updater.setState(
      InquiryState.CheckNextVerification(
        inquiryId = (state as InquiryState.PhoneVerificationsRunning).inquiryId,
        sessionToken = state.sessionToken
      )
    )
  }
}
