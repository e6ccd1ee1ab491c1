/*
 * Starts a phone verification for a session as a Workflow worker. `run` calls `createVerification`
 * once with a default-constructed request. It emits `Success` with the id from the response body,
 * or `Error` when the HTTP response is unsuccessful. `Factory` injects the service, so callers
 * supply only the session token.
 */
package com.jalrador.sdk.inquiry.phone

import com.squareup.workflow1.Worker
import com.jalrador.sdk.inquiry.phone.network.CreateVerificationRequest
import com.jalrador.sdk.inquiry.phone.network.PhoneService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PhoneVerificationWorker(
  val sessionToken: String,
  private val service: PhoneService,
) : Worker<PhoneVerificationWorker.Response> {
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
   * Matching on session token alone lets the runtime keep an already running worker for the same
   * session instead of starting another.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is PhoneVerificationWorker && sessionToken == otherWorker.sessionToken

  class Factory @Inject constructor(private val service: PhoneService) {
    fun create(sessionToken: String) = PhoneVerificationWorker(sessionToken, service)
  }
}
