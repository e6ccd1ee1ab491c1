package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

internal class CreateGovernmentIdVerificationUpdate(
  private val state: InquiryState
) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
  ) {
    // Requires a GovernmentIdVerificationsRunning state, or throws ClassCastException. It goes
    // back to the create step, dropping the token and countryCode but keeping enabledIdClasses.
    updater.setState(
      InquiryState.CreateGovernmentIdVerification(
        inquiryId = (state as InquiryState.GovernmentIdVerificationsRunning).inquiryId,
        sessionToken = state.sessionToken,
        enabledIdClasses = state.enabledIdClasses
      )
    )
  }
}
