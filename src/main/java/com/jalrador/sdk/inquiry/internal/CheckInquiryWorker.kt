/*
 * A Worker that fetches the inquiry using the session token and this installation's DeviceId. It
 * emits one Response: Success with the InquiryState built from the reply by toInquiryState, or
 * Error for a non-2xx status. InquiryWorkflow runs it in CheckNextVerification and replaces its
 * state with whatever Success carries.
 */
package com.jalrador.sdk.inquiry.internal

import com.jalrador.sdk.inquiry.internal.network.InquiryService
import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Asks the server for the inquiry's next step and turns it into the state that shows it.
 */
internal class CheckInquiryWorker(
  private val sessionToken: String,
  private val inquiryId: String,
  private val service: InquiryService,
  private val deviceId: DeviceId,
) : Worker<CheckInquiryWorker.Response> {

  sealed class Response {
    data class Success(val nextState: InquiryState) : Response()
    object Error : Response()
  }

  override fun run(): Flow<Response> = flow {
    val response = service.checkInquiry(sessionToken, deviceId.value, inquiryId)
    if (response.isSuccessful) {
      // The !! throws if a successful reply has no body. toInquiryState also receives the session
      // token.
      emit(Response.Success(response.body()!!.toInquiryState(sessionToken)))
    } else {
      emit(Response.Error)
    }
  }

  /**
   * Matching on both the session token and the inquiry id keeps a running check across renders. A
   * new token or inquiry starts a fresh request.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is CheckInquiryWorker &&
      sessionToken == otherWorker.sessionToken &&
      inquiryId == otherWorker.inquiryId

  class Factory @Inject constructor(
    private val service: InquiryService,
    private val deviceId: DeviceId,
  ) {
    fun create(sessionToken: String, inquiryId: String) =
      CheckInquiryWorker(sessionToken, inquiryId, service, deviceId)
  }
}
