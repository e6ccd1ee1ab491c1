package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Sends one Canceled action per invocation through the sink; no state is read.
 */
internal class SelfieWorkflowRender9(
  private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
  private val workflow: SelfieWorkflow,
) : Function0<Unit> {
  override operator fun invoke() {
    context.actionSink.send(
      workflow.action(update = SelfieWorkflowRender9Action1)
    )
  }
}
