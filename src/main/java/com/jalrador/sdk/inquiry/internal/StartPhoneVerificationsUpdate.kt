package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk.inquiry.phone.PhoneVerificationWorker

internal class StartPhoneVerificationsUpdate(
  private val state: InquiryState,
  private val response: PhoneVerificationWorker.Response
) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
  ) {
    // Requires a CreatePhoneVerification state and a Success response, or throws
    // ClassCastException. inquiryId, sessionToken and phonePrefill carry over, and only
    // verificationToken comes from the response.
    updater.setState(
      InquiryState.PhoneVerificationsRunning(
        inquiryId = (state as InquiryState.CreatePhoneVerification).inquiryId,
        sessionToken = state.sessionToken,
        verificationToken =
          (response as PhoneVerificationWorker.Response.Success).verificationToken,
        phonePrefill = state.phonePrefill
      )
    )
  }
}
