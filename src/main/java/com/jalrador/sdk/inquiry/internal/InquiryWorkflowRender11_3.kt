package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

/**
 * Emits NetworkError as output and leaves the state untouched.
 */
private object InquiryWorkflowRender11_3 :
  (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
    updater.setOutput(InquiryWorkflow.Output.NetworkError)
  }
}
