package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Callback that sends one ShowInstructions action through the action sink per invocation.
 */
internal class SelfieWorkflowRender4(
  private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
  private val workflow: SelfieWorkflow,
) : Function0<Unit> {
  override operator fun invoke() {
    context.actionSink.send(
      workflow.action(update = SelfieWorkflowRender4Action1)
    )
  }
}
