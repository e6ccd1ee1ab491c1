package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk.inquiry.governmentid.network.GovernmentIdVerificationWorker

internal class StartGovernmentIdVerificationsUpdate(
  private val state: InquiryState,
  private val response: GovernmentIdVerificationWorker.Response
) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
  ) {
    // Requires a CreateGovernmentIdVerification state and a Success response, or throws
    // ClassCastException. verificationToken and countryCode come from the response, while
    // inquiryId, sessionToken and enabledIdClasses carry over from the state.
    updater.setState(
      InquiryState.GovernmentIdVerificationsRunning(
        inquiryId = (state as InquiryState.CreateGovernmentIdVerification).inquiryId,
        sessionToken = state.sessionToken,
        verificationToken =
          (response as GovernmentIdVerificationWorker.Response.Success).verificationToken,
        countryCode =
          (response as GovernmentIdVerificationWorker.Response.Success).countryCode,
        enabledIdClasses = state.enabledIdClasses
      )
    )
  }
}
