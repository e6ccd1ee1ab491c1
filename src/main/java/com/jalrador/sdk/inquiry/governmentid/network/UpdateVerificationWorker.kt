/*
 * A Worker that uploads one captured side of an ID to an existing verification as a multipart PUT,
 * then emits Success or Error by HTTP status. The form field names include the side key, so each
 * side fills its own attributes on the same verification. The Factory fixes the session token, the
 * verification token and the captured GovernmentId when it builds the worker.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.jalrador.sdk.inquiry.governmentid.GovernmentId
import com.squareup.workflow1.Worker
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads the photo of one side of the ID, with how it was captured and what was read from it.
 */
internal class UpdateVerificationWorker(
  private val sessionToken: String,
  private val verificationToken: String,
  private val governmentId: GovernmentId,
  private val service: GovernmentIdService,
) : Worker<UpdateVerificationWorker.Response> {

  sealed class Response {
    object Success : Response()
    object Error : Response()
  }

  override fun run(): Flow<Response> = flow {
    val side = governmentId.side.key
    val file = File(governmentId.filePath)
    // Fields use bracket nesting. For a side key K, the photo goes under data[attributes][KPhoto]
    // and its capture method under data[attributes][KPhotoCaptureMethod], while idClass has the
    // same name for every side.
    val parts = mutableListOf(
      MultipartBody.Part.createFormData("data[attributes][idClass]", governmentId.photoType.key),
      MultipartBody.Part.createFormData(
        "data[attributes][${side}Photo]", file.name, file.asRequestBody("image/jpeg".toMediaType())
      ),
      MultipartBody.Part.createFormData(
        "data[attributes][${side}PhotoCaptureMethod]", governmentId.captureMethod.key
      ),
    )
    // The raw extraction is optional. When present, it adds a type field and a value field under
    // data[attributes][KRawExtraction]; when null, neither field is sent.
    governmentId.rawExtraction?.let {
      parts += MultipartBody.Part.createFormData("data[attributes][${side}RawExtraction][type]", it.type)
      parts += MultipartBody.Part.createFormData("data[attributes][${side}RawExtraction][value]", it.value)
    }
    val response = service.updateVerification(sessionToken, verificationToken, parts)
    emit(if (response.isSuccessful) Response.Success else Response.Error)
  }

  /**
   * The same verification plus the same photo path counts as the same work, so re-rendering the
   * same capture keeps the upload already running. A new file path starts a new upload.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is UpdateVerificationWorker &&
      verificationToken == otherWorker.verificationToken &&
      governmentId.filePath == otherWorker.governmentId.filePath

  class Factory @Inject constructor(private val service: GovernmentIdService) {
    fun create(sessionToken: String, verificationToken: String, governmentId: GovernmentId) =
      UpdateVerificationWorker(sessionToken, verificationToken, governmentId, service)
  }
}
