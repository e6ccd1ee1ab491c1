/*
 * Polls the status of a government ID verification through GovernmentIdService and turns it into
 * one Response for a workflow. The flow built by run makes the first request, asks again once a
 * second while the status stays "submitted", and emits at most one result before it ends.
 * Exceptions thrown by the service are not caught and leave the flow. The Factory supplies the
 * injected service. doesSameWorkAs lets the workflow runtime keep an existing poll running when a
 * new worker with the same two tokens is declared.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CheckVerificationWorker(
    val sessionToken: String,
    val verificationToken: String,
    private val service: GovernmentIdService,
) : Worker<CheckVerificationWorker.Response> {

    companion object {
        /**
         * Pause in milliseconds between polls, so at most about one request per second while the
         * status is "submitted".
         */
        private const val DELAY_MS = 1000L
    }

    /**
     * Error means a non-successful HTTP reply, FinalFailure means the inquiry itself failed,
     * Failure carries the reason for a retryable check, and Success covers every other status.
     */
    sealed class Response {
        object Success : Response()
        data class Failure(val reason: EntityConfidenceReason) : Response()
        object FinalFailure : Response()
        object Error : Response()
    }

    /**
     * An unsuccessful HTTP reply or any status other than "submitted" emits a result and ends the
     * flow; "submitted" emits nothing and polls again after DELAY_MS.
     */
    override fun run(): Flow<Response> {
        return flow {
            // The first request is made before the loop so that each pass checks a fresh reply;
            // later requests come at the bottom, after the delay.
            var checkVerificationStateRes = service.checkVerification(sessionToken, verificationToken)
            while (true) {
                if (!checkVerificationStateRes.isSuccessful) {
                    emit(Response.Error)
                    return@flow
                }

                val body = checkVerificationStateRes.body()!!
                val status = body.data.attributes.status
                when (status) {
                    "requires_retry", "failed" -> {
                        // Only the first included resource of type "inquiry" is checked; if there
                        // is none, the result is a Failure and not a FinalFailure.
                        val inquiryFailed = body.included
                            .firstOrNull { i -> i.type == "inquiry" }?.attributes?.status == "failed"
                        if (inquiryFailed) {
                            emit(Response.FinalFailure)
                        } else {
                            val reason =
                                EntityConfidenceReason.fromString(body.data.attributes.entityConfidenceReasons?.firstOrNull())
                            emit(Response.Failure(reason))
                        }
                        return@flow
                    }
                    "submitted" -> {
                        // Still being processed; poll again after the delay.
                    }
                    else -> {
                        // Any status string that is not listed above, including unknown ones,
                        // counts as Success.
                        emit(Response.Success)
                        return@flow
                    }
                }
                delay(DELAY_MS)
                checkVerificationStateRes = service.checkVerification(sessionToken, verificationToken)
            }
        }
    }

    /**
     * Only the two tokens are compared; the service instance is ignored.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
        otherWorker is CheckVerificationWorker &&
                this.sessionToken == otherWorker.sessionToken &&
                this.verificationToken == otherWorker.verificationToken

    class Factory @Inject constructor(private val service: GovernmentIdService) {
        fun create(
            sessionToken: String,
            verificationToken: String,
        ) = CheckVerificationWorker(sessionToken, verificationToken, service)
    }
}
