package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

internal class FailOutputUpdaterTwo(private val state: InquiryState) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
        // Like FailOutputUpdater but expects the captured state to be Fail; any other state throws
        // ClassCastException.
        updater.setOutput(
            InquiryWorkflow.Output.Fail(
                (state as InquiryState.Fail).inquiryId,
                (state as InquiryState.Fail).inquiryAttributes,
                (state as InquiryState.Fail).inquiryRelationships
            )
        )
    }
}
