package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.jalrador.sdk.inquiry.governmentid.network.Id

/**
 * Callback invoked with the selected Id.
 */
internal class GovernmentIdWorkflowRender2(
  private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, GovernmentIdWorkflow.Screen>.RenderContext,
  private val workflow: GovernmentIdWorkflow,
) : (Id) -> Unit {
  override fun invoke(it: Id) {
    // Each call sends one action that moves to RequestPermissions for that Id.
    context.actionSink.send(workflow.action(
      update = GovernmentIdWorkflowRender2Action(it)
    ))
  }
}
