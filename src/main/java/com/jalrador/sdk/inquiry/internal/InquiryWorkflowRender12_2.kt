package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

/**
 * Emits NetworkError as output, and the state is not changed here.
 */
private object InquiryWorkflowRender12_2 :
  (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
    updater.setOutput(InquiryWorkflow.Output.NetworkError)
  }
}
