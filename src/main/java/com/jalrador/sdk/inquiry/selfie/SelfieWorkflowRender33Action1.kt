package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk.inquiry.selfie.network.CheckVerificationWorker

/**
 * Expects a Success response; the cast throws for any other response type.
 */
internal class SelfieWorkflowRender33Action1(
  private val response: CheckVerificationWorker.Response,
) : Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
  override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
    // A failed check shows the failure screen, "submitted" keeps waiting, anything else finishes.
    if ((response as CheckVerificationWorker.Response.Success).status != "failed" && (response as CheckVerificationWorker.Response.Success).status != "requires_retry") {
      // A "submitted" status changes neither state nor output, so the current state stays.
      if ((response as CheckVerificationWorker.Response.Success).status != "submitted") {
        `$this$action`.setOutput(SelfieWorkflow.Output.Finished)
      }
    } else {
      `$this$action`.state = SelfieState.Failed
    }
  }
}
