package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.Sink

/**
 * Cancel handler that only emits output and sends no state change.
 */
internal class GovernmentIdWorkflowRender8(
  private val sink: Sink<GovernmentIdWorkflow.Output>,
) : () -> Unit {
  override fun invoke() {
    sink.send(GovernmentIdWorkflow.Output.Canceled)
  }
}
