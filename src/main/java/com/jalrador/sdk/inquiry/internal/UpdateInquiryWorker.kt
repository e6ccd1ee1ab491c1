/*
 * Sends one inquiry update as a workflow Worker and reports the outcome. The Factory builds each
 * worker from a session token, inquiry id and prebuilt request; run sends it through the service
 * once and emits either Success with the next inquiry state or Error.
 */
package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.Worker
import com.jalrador.sdk.inquiry.internal.network.InquiryService
import com.jalrador.sdk.inquiry.internal.network.UpdateInquiryRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UpdateInquiryWorker(
  private val sessionToken: String,
  private val inquiryId: String,
  private val request: UpdateInquiryRequest,
  private val service: InquiryService
) : Worker<UpdateInquiryWorker.Response> {
  /**
   * Each run emits exactly one value; an unsuccessful response becomes Error, while an exception
   * thrown by the call escapes the flow.
   */
  override fun run(): Flow<Response> = flow {
    val response = service.updateCountryCode(sessionToken, inquiryId, request)
    if (response.isSuccessful) {
      emit(Response.Success(response.body()!!.toInquiryState(sessionToken)))
    } else {
      emit(Response.Error)
    }
  }

  /**
   * Only session token and inquiry id are compared, so a worker whose request differs still counts
   * as the same work.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
    return otherWorker is UpdateInquiryWorker &&
      sessionToken == otherWorker.sessionToken &&
      inquiryId == otherWorker.inquiryId
  }

  sealed class Response {
    data class Success(val nextState: InquiryState) : Response()

    object Error : Response()
  }

  /**
   * Both methods pair the injected service with a different request built by UpdateInquiryRequest.
   */
  class Factory @Inject constructor(private val service: InquiryService) {
    fun createCountryCodeWorker(
      sessionToken: String,
      inquiryId: String,
      countryCode: String
    ): UpdateInquiryWorker =
      UpdateInquiryWorker(
        sessionToken = sessionToken,
        inquiryId = inquiryId,
        request = UpdateInquiryRequest.createCountryCodeUpdate(countryCode = countryCode),
        service = service
      )

    fun createAcceptedPoliciesWorker(
      sessionToken: String,
      inquiryId: String
    ): UpdateInquiryWorker =
      UpdateInquiryWorker(
        sessionToken = sessionToken,
        inquiryId = inquiryId,
        request = UpdateInquiryRequest.createAcceptedPoliciesUpdate(),
        service = service
      )
  }
}
