/*
 * A Worker that creates a new inquiry from the workflow's Props. It emits Success with the new id,
 * BadTemplateId for a 404 or 422 reply, or Error for any other failure. The Factory flattens Props
 * into a CreateInquiryRequest.
 */
package com.jalrador.sdk.inquiry.internal

import com.jalrador.sdk.inquiry.internal.network.CreateInquiryRequest
import com.jalrador.sdk.inquiry.internal.network.InquiryService
import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CreateInquiryWorker(
  private val service: InquiryService,
  private val request: CreateInquiryRequest,
) : Worker<CreateInquiryWorker.Response> {

  sealed class Response {
    data class Success(val inquiryId: String) : Response()
    object Error : Response()
    object BadTemplateId : Response()
  }

  override fun run(): Flow<Response> = flow {
    val response = service.createInquiry(request)
    when {
      response.isSuccessful -> emit(Response.Success(response.body()!!.data.id))
      // Both 404 and 422 are reported as a bad template so the caller can tell that case apart. A
      // 500, for example, falls through to Error.
      response.code() == 404 || response.code() == 422 -> emit(Response.BadTemplateId)
      else -> emit(Response.Error)
    }
  }

  /**
   * Only the template id is compared, so other props changing while the request runs do not
   * restart it.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is CreateInquiryWorker &&
      request.data.attributes.templateId == otherWorker.request.data.attributes.templateId

  class Factory @Inject constructor(private val service: InquiryService) {
    /**
     * A null templateId is sent as an empty string. Each typed field wrapper is unwrapped to its
     * plain String, Int or Boolean value, and a null fields map stays null.
     */
    fun create(props: InquiryWorkflow.Props): CreateInquiryWorker = CreateInquiryWorker(
      service,
      CreateInquiryRequest(
        CreateInquiryRequest.Data(
          CreateInquiryRequest.Attributes(
            templateId = props.templateId.orEmpty(),
            environment = props.environment,
            referenceId = props.referenceId,
            accountId = props.accountId,
            note = props.note,
            fields = props.fields?.mapValues { (_, field) ->
              when (field) {
                is InquiryField.StringField -> field.value
                is InquiryField.IntField -> field.value
                is InquiryField.BooleanField -> field.value
              }
            },
          )
        )
      ),
    )
  }
}
