package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits ten seconds, then returns to the center capture with the bracket shown.
internal class CenterRetryAfterDelay(
  private val context: StatefulWorkflow<SelfieWorkflow.Input,
    SelfieState,
    SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
  private val workflow: SelfieWorkflow,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // 10000 ms is 10 s; if the running coroutine is cancelled during the wait, delay throws and no
    // action is sent.
    delay(10000L)
    context.actionSink.send(
      workflow.action(update = SetCenterStateUpdater)
    )
  }
}
