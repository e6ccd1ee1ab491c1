package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

private class InquiryWorkflowRender15_1(
  private val state: InquiryState,
  private val countryCode: String
) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
    // Only the selected country changes, and copy keeps every other ShowSelectCountry field as it
    // was.
    updater.state = (state as InquiryState.ShowSelectCountry).copy(selectedCountryCode = countryCode)
  }
}
