package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Each call restarts the countdown at 3, even if one is already running.
 */
internal class SelfieWorkflowRender6(
  private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
  private val workflow: SelfieWorkflow,
) : Function0<Unit> {
  override operator fun invoke() {
    context.actionSink.send(
      workflow.action(update = SelfieWorkflowRender6Action1)
    )
  }
}
