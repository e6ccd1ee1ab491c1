package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

/**
 * Replaces the whole state with what remove returns for this selfie; no output is emitted.
 */
internal class RemoveSelfieUpdater(private val selfie: Selfie) :
  (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
  override fun invoke(details: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
    details.state = details.state.remove(selfie)
  }
}
