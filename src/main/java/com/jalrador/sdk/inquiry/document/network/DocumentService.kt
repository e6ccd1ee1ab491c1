/*
 * Declares the Retrofit endpoints for two flows: generic documents are created as a multipart
 * upload, then submitted and checked by document ID, while document verifications are created from
 * a JSON body, then submitted and checked by verification ID. Every call passes the session token
 * unchanged as the Authorization header and, being suspend with a Response return type, leaves
 * non-success HTTP codes for the caller to inspect.
 */
package com.jalrador.sdk.inquiry.document.network

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

internal interface DocumentService {
  /**
   * Each part in the list is sent as given, so every part must already carry its own form-data
   * name.
   */
  @POST("/api/internal/verify/v1/document/generics")
  @Headers("Accept: multipart/form-data")
  @Multipart
  suspend fun createDocument(
    @Header(value = "Authorization") sessionToken: String,
    @Part document: List<MultipartBody.Part>
  ): Response<CreateDocumentResponse>

  @POST("api/internal/verify/v1/document/generics/{documentID}/submit")
  suspend fun submitDocument(
    @Header(value = "Authorization") sessionToken: String,
    @Path("documentID") documentID: String,
    @Body request: SubmitDocumentRequest
  ): Response<DocumentStatusResponse>

  @GET("api/internal/verify/v1/document/generics/{documentID}")
  suspend fun checkDocumentStatus(
    @Header(value = "Authorization") sessionToken: String,
    @Path("documentID") documentId: String
  ): Response<DocumentStatusResponse>

  /**
   * The id inside this call's data object is what the response adapters in this package read.
   */
  @POST("/api/internal/verify/v1/verification/documents")
  suspend fun createDocumentVerification(
    @Header(value = "Authorization") sessionToken: String,
    @Body request: CreateDocumentVerificationRequest,
  ): Response<CreateDocumentVerificationResponse>

  @POST("/api/internal/verify/v1/verification/documents/{verificationId}/submit")
  suspend fun submitDocumentVerification(
    @Header(value = "Authorization") sessionToken: String,
    @Path("verificationId") verificationId: String,
    @Body request: SubmitDocumentVerificationRequest
  ): Response<DocumentVerificationStatusResponse>

  @GET("/api/internal/verify/v1/verification/documents/{verificationId}")
  suspend fun checkDocumentVerificationStatus(
    @Header(value = "Authorization") sessionToken: String,
    @Path("verificationId") verificationId: String
  ): Response<DocumentVerificationStatusResponse>
}
