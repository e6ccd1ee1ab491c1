package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class CancelSelfieHandler(
  private val context: StatefulWorkflow<SelfieWorkflow.Input,
    SelfieState,
    SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
  private val workflow: SelfieWorkflow,
) : () -> Unit {
  /**
   * Each call sends one action that emits Canceled and changes no state.
   */
  override fun invoke() {
    context.actionSink.send(workflow.action(update = SetCanceledOutput))
  }
}
