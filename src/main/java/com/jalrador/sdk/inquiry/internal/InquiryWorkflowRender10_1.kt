package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk.inquiry.selfie.network.SelfieVerificationWorker

private class InquiryWorkflowRender10_1(
  private val state: InquiryState,
  private val response: SelfieVerificationWorker.Response
) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
    // Both the state and the response must match their cast types, or this throws. The id, session
    // token, centerOnly and skipStart carry over, and the new verification token is added.
    updater.state = InquiryState.SelfieVerificationsRunning(
      (state as InquiryState.CreateSelfieVerification).inquiryId,
      (state as InquiryState.CreateSelfieVerification).sessionToken,
      (response as SelfieVerificationWorker.Response.Success).verificationToken,
      (state as InquiryState.CreateSelfieVerification).centerOnly,
      (state as InquiryState.CreateSelfieVerification).skipStart
    )
  }
}
