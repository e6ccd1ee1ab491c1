package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Handles a manual capture result using the state captured at render time.
 */
internal class GovernmentIdWorkflowRender7(
  private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, GovernmentIdWorkflow.Screen>.RenderContext,
  private val workflow: GovernmentIdWorkflow,
  private val state: GovernmentIdState,
) : (String) -> Unit {
  /**
   * absolutePath is the captured image file. It becomes the filePath of the reviewed GovernmentId.
   */
  override fun invoke(absolutePath: String) {
    context.actionSink.send(workflow.action(
      update = GovernmentIdWorkflowRender7Review(state, absolutePath, workflow)
    ))
  }
}
