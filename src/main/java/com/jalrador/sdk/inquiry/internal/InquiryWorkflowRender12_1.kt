package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk.inquiry.database.network.DatabaseVerificationWorker

private class InquiryWorkflowRender12_1(
  private val state: InquiryState,
  private val response: DatabaseVerificationWorker.Response
) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
    // Requires CreateDatabaseVerification state and a Success response, or the casts throw.
    // Country code, input fields and prefill pass through unchanged, and only the verification
    // token comes from the response.
    updater.state = InquiryState.DatabaseVerificationRunning(
      (state as InquiryState.CreateDatabaseVerification).inquiryId,
      (state as InquiryState.CreateDatabaseVerification).sessionToken,
      (response as DatabaseVerificationWorker.Response.Success).verificationToken,
      (state as InquiryState.CreateDatabaseVerification).countryCode,
      (state as InquiryState.CreateDatabaseVerification).inputFields,
      (state as InquiryState.CreateDatabaseVerification).prefill
    )
  }
}
