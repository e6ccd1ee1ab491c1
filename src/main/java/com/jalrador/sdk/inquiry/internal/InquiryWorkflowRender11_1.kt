package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

/**
 * Emits Cancel as output, and the state stays whatever it was before.
 */
private object InquiryWorkflowRender11_1 :
  (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
    updater.setOutput(InquiryWorkflow.Output.Cancel)
  }
}
