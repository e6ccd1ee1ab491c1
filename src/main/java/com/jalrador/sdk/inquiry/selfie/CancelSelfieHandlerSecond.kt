package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class CancelSelfieHandlerSecond(
  private val context: StatefulWorkflow<SelfieWorkflow.Input,
    SelfieState,
    SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
  private val workflow: SelfieWorkflow,
) : () -> Unit {
  /**
   * Works like CancelSelfieHandler but sends SetCanceledOutputSecond; the emitted output is the
   * same.
   */
  override fun invoke() {
    context.actionSink.send(workflow.action(update = SetCanceledOutputSecond))
  }
}
