package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class LeftSelfieCapturedHandler(
  private val context: StatefulWorkflow<SelfieWorkflow.Input,
    SelfieState,
    SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
  private val workflow: SelfieWorkflow,
) : (String) -> Unit {
  /**
   * Takes the saved image path and sends the action that records it as a manual left selfie.
   */
  override fun invoke(absolutePath: String) {
    context.actionSink.send(workflow.action(update = AddLeftSelfieUpdater(absolutePath)))
  }
}
