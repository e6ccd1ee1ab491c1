/*
 * Uploads one captured selfie to an existing verification as a multipart request, then emits a
 * single success or error. The direction key of the selfie names both form fields, so each
 * direction fills its own photo attribute and its own capture-method attribute.
 */
package com.jalrador.sdk.inquiry.selfie.network

import com.jalrador.sdk.inquiry.selfie.Selfie
import com.squareup.workflow1.Worker
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads one selfie photo with the direction it faces and how it was captured.
 */
internal class UpdateVerificationWorker(
  private val sessionToken: String,
  private val verificationToken: String,
  private val selfie: Selfie,
  private val service: SelfieService,
) : Worker<UpdateVerificationWorker.Response> {

  sealed class Response {
    object Success : Response()
    object Error : Response()
  }

  override fun run(): Flow<Response> = flow {
    // A direction key of "x" gives parts named data[attributes][xPhoto] and
    // data[attributes][xPhotoCaptureMethod].
    val direction = selfie.direction.key
    // The photo is sent from the file at the selfie's path, under the file's own name and labeled
    // image/jpeg.
    val file = File(selfie.path)
    val response = service.updateVerification(
      sessionToken,
      verificationToken,
      listOf(
        MultipartBody.Part.createFormData(
          "data[attributes][${direction}Photo]", file.name, file.asRequestBody("image/jpeg".toMediaType())
        ),
        MultipartBody.Part.createFormData(
          "data[attributes][${direction}PhotoCaptureMethod]", selfie.captureMethod.key
        ),
      ),
    )
    emit(if (response.isSuccessful) Response.Success else Response.Error)
  }

  /**
   * Two workers match when they target the same verification with the same photo path. A re-render
   * then keeps the upload that is already running instead of sending the photo again.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is UpdateVerificationWorker &&
      verificationToken == otherWorker.verificationToken &&
      selfie.path == otherWorker.selfie.path

  class Factory @Inject constructor(private val service: SelfieService) {
    fun create(sessionToken: String, verificationToken: String, selfie: Selfie) =
      UpdateVerificationWorker(sessionToken, verificationToken, selfie, service)
  }
}
