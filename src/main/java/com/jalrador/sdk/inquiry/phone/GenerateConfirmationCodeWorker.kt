/*
 * Worker that asks the phone service to send a confirmation code to a number. It emits exactly one
 * Response per run, success with the returned status or a bare error.
 */
package com.jalrador.sdk.inquiry.phone

import com.squareup.workflow1.Worker
import com.jalrador.sdk.inquiry.phone.network.GenerateConfirmationCodeRequest
import com.jalrador.sdk.inquiry.phone.network.PhoneService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GenerateConfirmationCodeWorker(
  val sessionToken: String,
  val verificationToken: String,
  val phoneNumber: String,
  private val service: PhoneService,
) : Worker<GenerateConfirmationCodeWorker.Response> {
  sealed class Response {
    data class Success(val status: String) : Response()
    object Error : Response()
  }

  /**
   * Only the session token is compared, so a new worker with the same token but another phone
   * number counts as the same work.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
    return otherWorker is GenerateConfirmationCodeWorker &&
      sessionToken == otherWorker.sessionToken
  }

  override fun run(): Flow<Response> {
    return flow {
      val response = service.generateConfirmationCode(
        sessionToken,
        verificationToken,
        GenerateConfirmationCodeRequest.create(phoneNumber)
      )
      if (response.isSuccessful) {
        // A successful response without a body throws here.
        val responseBody = response.body()!!
        emit(Response.Success(responseBody.data.attributes.status))
      } else {
        // Every unsuccessful response becomes the same Error object.
        emit(Response.Error)
      }
    }
  }
}

/**
 * The receiver service becomes the worker's service.
 */
internal fun PhoneService.createGenerateConfirmationCodeWorker(
  sessionToken: String,
  verificationToken: String,
  phoneNumber: String,
) = GenerateConfirmationCodeWorker(
  sessionToken = sessionToken,
  verificationToken = verificationToken,
  phoneNumber = phoneNumber,
  service = this
)
