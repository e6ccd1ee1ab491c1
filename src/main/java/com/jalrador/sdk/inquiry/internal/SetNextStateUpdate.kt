package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

internal class SetNextStateUpdate(
  private val response: UpdateInquiryWorker.Response
) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
  ) {
    // Must be given a Success response; an Error response throws ClassCastException here.
    val nextState = (response as UpdateInquiryWorker.Response.Success).nextState
    updater.setState(nextState)
  }
}
