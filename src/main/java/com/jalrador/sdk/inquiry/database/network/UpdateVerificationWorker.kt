/*
 * Workflow worker that updates a database verification with the request built from the form, then
 * submits it, using the same session and verification tokens for both calls. It emits Success only
 * when both responses are successful and Error otherwise; the submit call is made only after a
 * successful update. Factory supplies the injected DatabaseService so callers pass only tokens and
 * form.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UpdateVerificationWorker(
  private val sessionToken: String,
  private val verificationToken: String,
  private val form: DatabaseForm,
  private val service: DatabaseService,
) : Worker<UpdateVerificationWorker.Response> {
  /**
   * Callers learn only the outcome: no response body or error detail is carried.
   */
  sealed class Response {
    object Success : Response()

    object Error : Response()
  }

  override fun run(): Flow<Response> = flow {
    val updateResponse =
      service.updateVerification(
        sessionToken = sessionToken,
        verificationToken = verificationToken,
        request = UpdateDatabaseVerificationRequest.create(form),
      )
    // A failed update reports an error, and the submit is not attempted
    if (!updateResponse.isSuccessful) {
      emit(Response.Error)
      return@flow
    }

    val submitResponse =
      service.submitVerification(
        sessionToken = sessionToken,
        verificationToken = verificationToken,
        request = SubmitDatabaseVerificationRequest(),
      )
    // A failed submit also reports Error, even though the update already succeeded.
    if (submitResponse.isSuccessful) {
      emit(Response.Success)
    } else {
      emit(Response.Error)
    }
  }

  /**
   * Workers are matched by verification token alone, so a new worker with a different session
   * token or form counts as the same work as a running one.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
    return otherWorker is UpdateVerificationWorker && verificationToken == otherWorker.verificationToken
  }

  class Factory @Inject constructor(private val service: DatabaseService) {
    fun create(
      sessionToken: String,
      verificationToken: String,
      form: DatabaseForm,
    ) = UpdateVerificationWorker(sessionToken, verificationToken, form, service)
  }
}
