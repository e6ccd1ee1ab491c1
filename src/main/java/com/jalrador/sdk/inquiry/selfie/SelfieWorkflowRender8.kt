package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SelfieWorkflowRender8(
  private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
  private val workflow: SelfieWorkflow,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    // The delay is cancellable: if the coroutine is cancelled during the 600 ms wait, no step is
    // sent.
    delay(600L)
    context.actionSink.send(workflow.action(update = SelfieWorkflowRender8Action1))
  }
}
