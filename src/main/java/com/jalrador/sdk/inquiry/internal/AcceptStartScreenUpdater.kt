package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.WorkflowAction

internal class AcceptStartScreenUpdater(private val state: InquiryState) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
        // The captured state must be ShowStartScreen or the cast throws; its id, token and
        // biometric disclaimer flag carry over unchanged.
        updater.state =
            InquiryState.AcceptStartScreen(
                (state as InquiryState.ShowStartScreen).inquiryId,
                (state as InquiryState.ShowStartScreen).sessionToken,
                (state as InquiryState.ShowStartScreen).useBiometricDisclaimer
            )
    }
}
