package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

/**
 * Emits Cancel as output and leaves the current state untouched.
 */
private object InquiryWorkflowRender13_2 :
  (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
    updater.setOutput(InquiryWorkflow.Output.Cancel)
  }
}
