/*
 * A Worker that creates a government ID verification for one session token with a single
 * createVerification call. It emits one Response: Success with the new verification token and
 * country code, or Error for any non-2xx reply. The Factory supplies the injected service, so
 * callers pass only the token.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Creates the government ID verification for the session.
 */
internal class GovernmentIdVerificationWorker(
  val sessionToken: String,
  private val service: GovernmentIdService,
) : Worker<GovernmentIdVerificationWorker.Response> {

  sealed class Response {
    data class Success(val verificationToken: String, val countryCode: String) : Response()
    object Error : Response()
  }

  override fun run(): Flow<Response> = flow {
    val response = service.createVerification(sessionToken, CreateVerificationRequest())
    if (response.isSuccessful) {
      val data = response.body()!!.data
      // The !! throws if a successful reply has no body. A missing attributes object or country
      // code gives "US".
      emit(Response.Success(data.id, data.attributes?.countryCode ?: "US"))
    } else {
      emit(Response.Error)
    }
  }

  /**
   * Two workers with the same session token count as the same work, so re-renders keep the running
   * request instead of starting a new one.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is GovernmentIdVerificationWorker && sessionToken == otherWorker.sessionToken

  class Factory @Inject constructor(private val service: GovernmentIdService) {
    fun create(sessionToken: String) = GovernmentIdVerificationWorker(sessionToken, service)
  }
}
