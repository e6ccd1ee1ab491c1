package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

internal object CountryCodeNetworkErrorUpdate :
  (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
  ) {
    // Reports NetworkError to the parent and leaves the current state unchanged.
    updater.setOutput(InquiryWorkflow.Output.NetworkError)
  }
}
