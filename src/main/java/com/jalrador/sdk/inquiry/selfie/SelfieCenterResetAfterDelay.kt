package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Falls back to center-only capture once the delay has passed.
internal class SelfieCenterResetAfterDelay(
    private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    private val workflow: SelfieWorkflow
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // 10,000 ms, so center-only mode starts ten seconds after this coroutine launches, unless
        // it is cancelled first.
        delay(10_000)
        context.actionSink.send(
            workflow.action {
                // Selfies taken so far are kept.
                state = SelfieState.CenterOnly(state.selfies, true)
            }
        )
    }
}
