/*
 * Polls the selfie service for a verification's status about once a second. Each successful reply
 * emits its status, and the first unsuccessful reply emits Error and ends the flow. The workflow
 * runtime treats two workers with equal session and verification tokens as the same work, so
 * rendering again with the same tokens keeps the poll that is already running. Factory supplies
 * the injected service.
 */
package com.jalrador.sdk.inquiry.selfie.network

import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CheckVerificationWorker(
  public val sessionToken: String,
  public val verificationToken: String,
  private val service: SelfieService
) : Worker<CheckVerificationWorker.Response> {
  public override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
    if (otherWorker !is CheckVerificationWorker) return false

    return sessionToken == otherWorker.sessionToken &&
        verificationToken == otherWorker.verificationToken
  }

  public override fun run(): Flow<Response> = flow {
    // Nothing in the loop stops on a particular status; polling continues until a request fails or
    // the collector cancels.
    while (true) {
      val response = service.checkVerification(sessionToken, verificationToken)
      if (!response.isSuccessful) {
        emit(Response.Error)
        return@flow
      } else {
        val body = response.body()!!
        emit(Response.Success(body.data.attributes.status))
      }
      // This pause follows only successful replies, because an error returns before reaching it.
      delay(DELAY_MS)
    }
  }

  public sealed class Response {
    public data class Success(val status: String) : Response()

    public object Error : Response()
  }

  public class Factory @Inject constructor(
    private val service: SelfieService
  ) {
    public fun create(
      sessionToken: String,
      verificationToken: String
    ): CheckVerificationWorker = CheckVerificationWorker(sessionToken, verificationToken, service)
  }

  public companion object {
    private const val DELAY_MS = 1_000L
  }
}
