package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Click handler that returns to the instructions step when invoked.
 */
internal class GovernmentIdWorkflowRender18(
  private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, GovernmentIdWorkflow.Screen>.RenderContext,
  private val workflow: GovernmentIdWorkflow,
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(workflow.action {
      // Replaces the whole state with a new ShowInstructions built from its defaults, so nothing
      // from the current step carries over.
      state = GovernmentIdState.ShowInstructions()
    })
  }
}
