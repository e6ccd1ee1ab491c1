/*
 * A Worker that opens a session for an existing inquiry, sending the inquiry id and this
 * installation's DeviceId. It emits Success with the session token from the reply's meta, or Error
 * for a non-2xx status.
 */
package com.jalrador.sdk.inquiry.internal

import com.jalrador.sdk.inquiry.internal.network.InquiryService
import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CreateInquirySessionWorker(
  private val inquiryId: String,
  private val service: InquiryService,
  private val deviceId: DeviceId,
) : Worker<CreateInquirySessionWorker.Response> {

  sealed class Response {
    data class Success(val sessionToken: String) : Response()
    object Error : Response()
  }

  override fun run(): Flow<Response> = flow {
    val response = service.createInquirySession(inquiryId, deviceId.value)
    if (response.isSuccessful) {
      // This token is what the later workers send as Authorization. The !! throws if a successful
      // reply has no body.
      emit(Response.Success(response.body()!!.meta.sessionToken))
    } else {
      emit(Response.Error)
    }
  }

  /**
   * Workers for the same inquiry id count as the same work, so a re-render does not open a second
   * session.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is CreateInquirySessionWorker && inquiryId == otherWorker.inquiryId

  class Factory @Inject constructor(
    private val service: InquiryService,
    private val deviceId: DeviceId,
  ) {
    fun create(inquiryId: String) = CreateInquirySessionWorker(inquiryId, service, deviceId)
  }
}
