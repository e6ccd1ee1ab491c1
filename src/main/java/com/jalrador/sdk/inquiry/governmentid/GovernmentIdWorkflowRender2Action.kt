package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk.inquiry.governmentid.network.Id

/**
 * Moves to the permission request for the chosen id class.
 */
internal class GovernmentIdWorkflowRender2Action(
  private val idClass: Id,
) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
  override fun invoke(it: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
    // remainingSides starts as every side of the id class, so no side counts as captured yet.
    it.state = GovernmentIdState.RequestPermissions(
      idClass = idClass,
      remainingSides = idClass.sides
    )
  }
}
