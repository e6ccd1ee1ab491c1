/*
 * Runs one inquiry transition as a Workflow worker. It posts the triggering component and field
 * values, then keeps checking the inquiry until the returned components give a step name different
 * from the current one, and emits one Success or Error. Instances come only from Factory, which
 * supplies the injected service and Moshi. A failed transition has its error body parsed into
 * per-field messages, while a failed check during polling yields an Error with no messages.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.Moshi
import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UiTransitionWorker private constructor(
  private val sessionToken: String,
  private val inquiryId: String,
  private val currentstepName: String,
  private val triggeringComponent: UiComponent,
  private val inquiryFields: Map<String, String>,
  private val uiService: UiService,
  private val moshi: Moshi
) : Worker<UiTransitionWorker.Response> {

  override fun run(): Flow<Response> = flow {
    val response = uiService.transitionInquiry(
        sessionToken = sessionToken,
        inquiryId = inquiryId,
        request = TransitionInquiryRequest.create(
            triggeringComponent,
            inquiryFields
        )
    )

    if (response.isSuccessful) {
      // Any null along the body path becomes an empty list, which still gets a step name from its
      // hash.
      var components: List<UiComponent> =
        response.body()?.data?.attributes?.nextStep?.config?.components ?: emptyList()
      // The step name is the decimal string of the list's hashCode, so equal component lists give
      // equal names and the loop below runs while that matches currentstepName.
      var stepName = components.hashCode().toString()

      // Keep polling the inquiry while it still reports the current step
      while (stepName == currentstepName) {
        // Each check waits 500 ms first. The loop stops only when the name changes, a check fails,
        // or the collecting coroutine is cancelled.
        delay(500L)
        val check = uiService.checkInquiry(sessionToken, inquiryId)
        if (!check.isSuccessful) {
          emit(Response.Error(emptyMap()))
          return@flow
        }
        components = check.body()?.data?.attributes?.nextStep?.config?.components ?: emptyList()
        stepName = components.hashCode().toString()
      }
      emit(Response.Success(components, stepName))
    } else {
      // A missing error body and a null parse result both fall back to Empty.
      val errorResponse: UiTransitionErrorResponse =
        response.errorBody()?.source()?.let { source ->
          moshi
            .adapter(UiTransitionErrorResponse::class.java)
            .fromJson(source)
        } ?: UiTransitionErrorResponse.Empty
      // Only the first error's details are used, and an absent errors list gives an empty map.
      val fieldErrorMessages: Map<String, String> =
        errorResponse.errors?.firstOrNull()?.details ?: emptyMap()
      emit(Response.Error(fieldErrorMessages))
    }
  }

  sealed class Response {
    class Success(val components: List<UiComponent>, val stepName: String) : Response()
    class Error(
      val fieldErrorMessages: Map<String, String>
    ) : Response()
  }

  class Factory @Inject constructor(
    private val uiService: UiService,
    private val moshi: Moshi
  ) {
    fun create(
      sessionToken: String,
      inquiryId: String,
      stepName: String,
      triggeringComponent: UiComponent,
      inquiryFields: Map<String, String>
    ) = UiTransitionWorker(sessionToken,
        inquiryId,
        stepName,
        triggeringComponent,
        inquiryFields,
        uiService,
        moshi)
  }
}
