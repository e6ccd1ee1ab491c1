package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

private class InquiryWorkflowRender16_1(private val state: InquiryState) :
  (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
    // Requires ShowSelectCountry state. The stored selectedCountryCode is passed on as is, and no
    // new value is taken here.
    updater.state = InquiryState.UpdateCountry(
      (state as InquiryState.ShowSelectCountry).inquiryId,
      (state as InquiryState.ShowSelectCountry).sessionToken,
      (state as InquiryState.ShowSelectCountry).selectedCountryCode
    )
  }
}
