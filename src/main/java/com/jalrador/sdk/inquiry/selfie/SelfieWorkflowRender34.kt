package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Each invocation sends one new action, so repeated calls emit Finished repeatedly.
 */
internal class SelfieWorkflowRender34(
  private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
  private val workflow: SelfieWorkflow,
) : Function0<Unit> {
  override operator fun invoke() {
    context.actionSink.send(workflow.action(update = SelfieWorkflowRender34Action1))
  }
}
