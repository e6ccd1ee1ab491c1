/*
 * A workflow worker submits one government ID verification and emits one outcome. run calls the
 * service with both tokens and an empty request. A successful HTTP status yields Success with the
 * id from the body's data, and any other status yields Error. Factory supplies the injected
 * service.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SubmitVerificationWorker(
    val sessionToken: String,
    val verificationToken: String,
    private val service: GovernmentIdService
) : Worker<SubmitVerificationWorker.Response> {
    /**
     * Matching tokens let the workflow runtime keep the running worker instead of starting a
     * second submission.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean = otherWorker is SubmitVerificationWorker && otherWorker.sessionToken == sessionToken && otherWorker.verificationToken == verificationToken

    override fun run(): Flow<Response> = flow {
        val response = service.submitVerification(sessionToken, verificationToken, SubmitVerificationRequest())

        if (response.isSuccessful) {
            val verification = response.body()!!
            // Success carries the id returned by the server, not the verificationToken given to
            // this worker.
            emit(Response.Success(verification.data.id))
        } else {
            emit(Response.Error)
        }
    }

    sealed class Response {
        data class Success(val verificationToken: String) : Response()

        object Error : Response()
    }

    class Factory @Inject constructor(
        private val service: GovernmentIdService
    ) {
        fun create(sessionToken: String, verificationToken: String) =
            SubmitVerificationWorker(sessionToken, verificationToken, service)
    }
}
