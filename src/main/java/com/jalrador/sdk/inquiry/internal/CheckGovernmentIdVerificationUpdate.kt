package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

internal class CheckGovernmentIdVerificationUpdate(private val state: InquiryState) :
  (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
  ) {
    // Requires a GovernmentIdVerificationsRunning state, or throws ClassCastException.
    // verificationToken, countryCode and enabledIdClasses are dropped, and only the ids are kept.
    updater.setState(
      InquiryState.CheckNextVerification(
        inquiryId = (state as InquiryState.GovernmentIdVerificationsRunning).inquiryId,
        sessionToken = state.sessionToken
      )
    )
  }
}
