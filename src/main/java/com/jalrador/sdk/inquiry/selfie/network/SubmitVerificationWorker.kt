/*
 * Runs one submit-verification call as a workflow worker and maps the HTTP result to either a
 * Success or a single Error. The runtime treats two workers as the same when both tokens match, so
 * a re-render with unchanged tokens keeps the running call. The Factory supplies the injected
 * service, so callers pass only the tokens.
 */
package com.jalrador.sdk.inquiry.selfie.network

import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SubmitVerificationWorker(
  val sessionToken: String,
  val verificationToken: String,
  private val service: SelfieService
) : Worker<SubmitVerificationWorker.Response> {

  sealed class Response {
    data class Success(val verificationToken: String) : Response()
    object Error : Response()
  }

  override fun doesSameWorkAs(otherWorker: Worker<*>) = otherWorker is SubmitVerificationWorker &&
    sessionToken == otherWorker.sessionToken &&
    verificationToken == otherWorker.verificationToken

  override fun run(): Flow<Response> = flow {
    val response = service.submitVerification(
      sessionToken,
      verificationToken,
      SubmitVerificationRequest()
    )
    if (response.isSuccessful) {
      // The emitted token is the id from the response body, not the one passed in.
      emit(Response.Success(verificationToken = response.body()!!.data.id))
    } else {
      emit(Response.Error)
    }
  }

  internal class Factory @Inject constructor(private val service: SelfieService) {
    fun create(sessionToken: String, verificationToken: String) =
      SubmitVerificationWorker(sessionToken, verificationToken, service)
  }
}
