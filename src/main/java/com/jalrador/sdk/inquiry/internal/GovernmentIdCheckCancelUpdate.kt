package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

internal object GovernmentIdCheckCancelUpdate :
  (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
  ) {
    // Emits Cancel only, and no state change goes with it.
    updater.setOutput(InquiryWorkflow.Output.Cancel)
  }
}
