/*
 * Submits a confirmation code as a Workflow worker, then polls the verification status until it
 * settles. A rejected submit yields `InvalidCode`. A "failed" or "requires_retry" status, whether
 * right after submit or while polling, yields `Failure`, and "passed" yields `Success`.
 * `doesSameWorkAs` compares all three strings, so a different code starts a new worker.
 */
package com.jalrador.sdk.inquiry.phone

import com.squareup.workflow1.Worker
import com.jalrador.sdk.inquiry.phone.network.PhoneService
import com.jalrador.sdk.inquiry.phone.network.SubmitConfirmationCodeRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SubmitConfirmationCodeWorker(
  val sessionToken: String,
  val verificationToken: String,
  val confirmationCode: String,
  private val service: PhoneService,
) : Worker<SubmitConfirmationCodeWorker.Response> {
  sealed class Response {
    object Success : Response()
    object Failure : Response()
    object InvalidCode : Response()
    object Error : Response()
  }

  override fun run(): Flow<Response> =
    flow {
      val confirmResponse = service.submitConfirmationCode(sessionToken, verificationToken, SubmitConfirmationCodeRequest.create(confirmationCode))
      // Any unsuccessful submit response counts as a wrong code, whatever its HTTP status.
      if (!confirmResponse.isSuccessful) {
        emit(Response.InvalidCode)
        return@flow
      } else {
        val currentStatus = confirmResponse.body()!!.data.attributes.status
        // Other statuses, "passed" included, fall through to the polling loop instead of ending
        // here.
        when (currentStatus) {
          "failed", "requires_retry" -> {
            emit(Response.Failure)
            return@flow
          }
        }
      }
      // Wait for the status to become "passed" or "failed"
      while (true) {
        val response = service.checkPhoneVerification(sessionToken, verificationToken)
        // While polling, an unsuccessful HTTP response ends the flow with `Failure` rather than
        // `Error`.
        if (!response.isSuccessful) {
          emit(Response.Failure)
          return@flow
        }
        // "confirmed" keeps polling. Any unlisted status emits `Error` without returning, so the
        // loop goes on and can emit `Error` again on each pass.
        when (response.body()!!.data.attributes.status) {
          "failed", "requires_retry" -> {
            emit(Response.Failure)
            return@flow
          }
          "passed" -> {
            emit(Response.Success)
            return@flow
          }
          "confirmed" -> { /* no-op, keep polling */ }
          else -> emit(Response.Error)
        }
        // The loop ends only through one of the returns above or when the collector is cancelled.
        delay(250)
      }
    }

  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is SubmitConfirmationCodeWorker &&
      sessionToken == otherWorker.sessionToken &&
      verificationToken == otherWorker.verificationToken &&
      confirmationCode == otherWorker.confirmationCode
}
