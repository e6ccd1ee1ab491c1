/*
 * Uploads a local file as a generic document and then runs a fixed sequence of DocumentService
 * calls under one session token. The steps are create with multipart, submit, poll the document
 * status, create a verification, submit it, then poll the verification status. The flow emits
 * exactly one Response. It emits Error at the first unsuccessful HTTP response or at an errored or
 * failed status, and Success when verification passes. doesSameWorkAs compares token, path and
 * kind, so the workflow runtime treats a repeat request for the same upload as the worker already
 * running.
 */
package com.jalrador.sdk.inquiry.document.network

import android.webkit.MimeTypeMap
import com.squareup.workflow1.Worker
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * This worker streams the given file to Document Service
 *
 */
internal class DocumentUploadWorker(
  private val sessionToken: String,
  private val service: DocumentService,
  val absoluteFilePath: String,
  val documentKind: String
) : Worker<DocumentUploadWorker.Response> {

  /**
   * Holds the injected service so callers pass only per-upload values.
   */
  class Factory @Inject constructor(
    private val service: DocumentService,
  ) {
    fun create(
      sessionToken: String,
      absoluteFilePath: String,
      documentKind: String
    ) = DocumentUploadWorker(
      sessionToken,
      service,
      absoluteFilePath,
      documentKind
    )
  }

  /**
   * Outcomes carry no payload; the caller learns only whether the whole chain passed.
   */
  sealed class Response {
    object Success : Response()
    object Error : Response()
  }

  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
    return otherWorker is DocumentUploadWorker
      && this.sessionToken == otherWorker.sessionToken
      && this.absoluteFilePath == otherWorker.absoluteFilePath
      && this.documentKind == otherWorker.documentKind
  }

  override fun run(): Flow<Response> = flow {
    val extension = MimeTypeMap.getFileExtensionFromUrl(absoluteFilePath)
    val mime = if (extension != null) {
      MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "image/*"
    } else {
      "image/*"
    }

    val fileBody = RequestBody.create(mime.toMediaTypeOrNull(), File(absoluteFilePath))

    // Field names use bracketed nesting. The file part sends the full path as its filename.
    val parts = listOf<MultipartBody.Part>(
      MultipartBody.Part.createFormData("data[type]", "document/generic"),
      MultipartBody.Part.createFormData("data[attributes][kind]", documentKind),
      MultipartBody.Part.createFormData(
        "data[attributes][files][]", absoluteFilePath, fileBody
        )
    )

    val create: retrofit2.Response<CreateDocumentResponse> = service.createDocument(sessionToken, parts)
    if (!create.isSuccessful) {
      emit(Response.Error)
      return@flow
    }

    // Attempt to remove the file now that we've successfully created the document
    File(absoluteFilePath).delete();

    // Assumes a successful create response always has a body; a missing body throws here.
    val documentId = create.body()!!.data.id

    val submitResponse =
      service.submitDocument(sessionToken, documentId, SubmitDocumentRequest())
    if (!submitResponse.isSuccessful) {
      emit(Response.Error)
      return@flow
    }

    // Brief pause before the first status check after submitting.
    delay(250)

    // Poll for document status
    do {
      val checkDocumentStatusResponse =
        service.checkDocumentStatus(sessionToken, documentId)
      if (!checkDocumentStatusResponse.isSuccessful) {
        emit(Response.Error)
        return@flow
      }

      val status = checkDocumentStatusResponse.body()!!.status()

      // Errored ends the flow with Error and Processed exits the loop. Any other status waits 250
      // ms and polls again, with no cap on attempts.
      if (status is DocumentStatusResponse.Status.Errored) {
        emit(Response.Error)
        return@flow
      } else if (status is DocumentStatusResponse.Status.Processed) {
        break
      }
      delay(250)
    } while (true)

    // Create the document verification
    val createVerificationResponse =
      service.createDocumentVerification(sessionToken,
                                         CreateDocumentVerificationRequest.create(documentId))

    if (!createVerificationResponse.isSuccessful) {
      emit(Response.Error)
      return@flow
    }
    // The verification id, not the document id, is used for the remaining calls.
    val verificationId = createVerificationResponse.body()!!.data.id

    // Now submit the document verification
    val submitVerificationResponse =
      service.submitDocumentVerification(sessionToken, verificationId, SubmitDocumentVerificationRequest())

    if (!submitVerificationResponse.isSuccessful) {
      emit(Response.Error)
      return@flow
    }

    delay(250)

    // Poll the document verification status
    do {
      val checkDocumentVerificationStatusResponse =
          service.checkDocumentVerificationStatus(sessionToken, verificationId)

      if (!checkDocumentVerificationStatusResponse.isSuccessful) {
        emit(Response.Error)
        return@flow
      }

      val verificationStatus = checkDocumentVerificationStatusResponse.body()!!.status()

      // Failed ends with Error and Passed ends with Success. Any other status is polled again
      // every 250 ms until one of these arrives or a request fails.
      if (verificationStatus == DocumentVerificationStatusResponse.Status.Failed) {
        emit(Response.Error)
        return@flow
      } else if (verificationStatus is DocumentVerificationStatusResponse.Status.Passed) {
        emit(Response.Success)
        return@flow
      }
      delay(250)
    } while (true)

  }
}
