package com.jalrador.sdk.inquiry.governmentid

import com.jalrador.sdk.inquiry.governmentid.network.Id

/**
 * Invoking this sends no action and leaves the state unchanged.
 */
internal object GovernmentIdWorkflowRender4 : (Id) -> Unit {
  override fun invoke(it: Id) {
  }
}
