package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

internal object CancelOutputUpdate :
  (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
  ) {
    // Emits Cancel only, and the state is left as it was.
    updater.setOutput(InquiryWorkflow.Output.Cancel)
  }
}
