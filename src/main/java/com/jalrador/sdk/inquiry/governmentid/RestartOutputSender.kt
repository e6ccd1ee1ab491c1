package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.Sink

/**
 * Sends Restart straight to the output sink, with no state update.
 */
internal class RestartOutputSender(private val sink: Sink<GovernmentIdWorkflow.Output>) :
    () -> Unit {
    override fun invoke() {
        sink.send(GovernmentIdWorkflow.Output.Restart)
    }
}
