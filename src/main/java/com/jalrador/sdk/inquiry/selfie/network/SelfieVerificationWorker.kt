/*
 * Asks the selfie service to create a verification for a session and emits exactly one response:
 * the new verification's id on success, or a bare error on any unsuccessful reply. The nested
 * factory holds the injected service, so callers pass only the session token.
 */
package com.jalrador.sdk.inquiry.selfie.network

import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Creates the selfie verification for the session.
 */
internal class SelfieVerificationWorker(
  val sessionToken: String,
  private val service: SelfieService,
) : Worker<SelfieVerificationWorker.Response> {

  sealed class Response {
    data class Success(val verificationToken: String) : Response()
    object Error : Response()
  }

  override fun run(): Flow<Response> = flow {
    val response = service.createVerification(sessionToken, CreateVerificationRequest())
    if (response.isSuccessful) {
      emit(Response.Success(response.body()!!.data.id))
    } else {
      emit(Response.Error)
    }
  }

  /**
   * The workflow runtime keeps an already running worker, instead of starting this one, when both
   * carry the same session token.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is SelfieVerificationWorker && sessionToken == otherWorker.sessionToken

  class Factory @Inject constructor(private val service: SelfieService) {
    fun create(sessionToken: String) = SelfieVerificationWorker(sessionToken, service)
  }
}
