package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.Sink

/**
 * Restart handler that emits Restart as output without changing state.
 */
internal class GovernmentIdWorkflowRender9(
  private val sink: Sink<GovernmentIdWorkflow.Output>,
) : () -> Unit {
  override fun invoke() {
    sink.send(GovernmentIdWorkflow.Output.Restart)
  }
}
