/*
 * Polls the verification check once a second until the verification leaves the Submitted status,
 * then emits one Response and completes. Passed maps to Success, any other status maps to Failed,
 * and an unsuccessful HTTP response maps to Error. Factory supplies the injected DatabaseService,
 * so callers only pass the two tokens.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CheckVerificationWorker(
    private val sessionToken: String,
    private val verificationToken: String,
    private val service: DatabaseService,
) : Worker<CheckVerificationWorker.Response> {
    companion object {
        /**
         * Wait between polls while the status is still Submitted.
         */
        private const val DELAY_MS = 1000L
    }

    /**
     * Only verificationToken is compared, so a new sessionToken with the same verification token
     * counts as the same work and the running worker keeps going rather than restarting.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
        return otherWorker is CheckVerificationWorker
            && this.verificationToken == otherWorker.verificationToken
    }

    override fun run(): Flow<Response> = flow {
        loop@ while (true) {
            val response = service.checkVerification(sessionToken, verificationToken)

            if (response.isSuccessful) {
                val verification = response.body()!!

                // Exit the loop once the verification is completed
                if (verification.status() == DatabaseVerificationStatusResponse.Status.Submitted) {
                    // Submitted means still pending, so wait and poll again; the loop has no
                    // attempt limit and runs until another status or an error arrives.
                    delay(DELAY_MS)
                } else if (verification.status() == DatabaseVerificationStatusResponse.Status.Passed) {
                    emit(Response.Success)
                    break@loop
                } else {
                    // Every status other than Submitted and Passed ends polling as Failed.
                    emit(Response.Failed)
                    break@loop
                }
            } else {
                // An unsuccessful response ends polling at once with Error; there is no retry.
                emit(Response.Error)
                break@loop
            }
        }
    }

    class Factory @Inject constructor(
        private val service: DatabaseService,
    ) {
        fun create(sessionToken: String, verificationToken: String): CheckVerificationWorker {
            return CheckVerificationWorker(sessionToken, verificationToken, service)
        }
    }

    /**
     * A completed run emits exactly one of these before the flow ends.
     */
    sealed class Response {
        object Success : Response()
        object Failed : Response()
        object Error : Response()
    }
}
