package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.Sink

/**
 * Sends Canceled straight to the output sink, with no state update.
 */
internal class CanceledOutputSender(private val sink: Sink<GovernmentIdWorkflow.Output>) :
    () -> Unit {
    override fun invoke() {
        sink.send(GovernmentIdWorkflow.Output.Canceled)
    }
}
