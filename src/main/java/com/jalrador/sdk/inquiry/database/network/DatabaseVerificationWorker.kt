/*
 * Runs one verification-creation call for a session token as a workflow Worker. It emits a single
 * Success carrying the created verification's id, or Error when the HTTP response is not
 * successful. The Factory injects the service, so callers supply only the token.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class DatabaseVerificationWorker(
  public val sessionToken: String,
  private val service: DatabaseService
) : Worker<DatabaseVerificationWorker.Response> {
  public sealed class Response {
    public data class Success(
      public val verificationToken: String
    ) : Response()

    public object Error : Response()
  }

  override fun run(): Flow<Response> = flow {
    val response = service.createVerification(
      sessionToken, CreateDatabaseVerificationRequest()
    )
    if (response.isSuccessful) {
      val data = response.body()!!
      emit(Response.Success(data.data.id))
    } else {
      emit(Response.Error)
    }
  }

  /**
   * Workers for the same session token count as the same work, so the workflow runtime keeps the
   * running call instead of starting another.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
    return otherWorker is DatabaseVerificationWorker &&
      sessionToken == otherWorker.sessionToken
  }

  public class Factory @Inject constructor(private val service: DatabaseService) {
    public fun create(sessionToken: String): DatabaseVerificationWorker {
      return DatabaseVerificationWorker(sessionToken, service)
    }
  }
}
