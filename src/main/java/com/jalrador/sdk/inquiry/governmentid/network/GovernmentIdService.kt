/*
 * Declares the Retrofit calls for one government ID verification: create it, upload photo parts to
 * it, submit it and read it back. Every call sends the session token as the Authorization header.
 * All calls except create address the verification by the token in the path, which is the data id
 * of the create reply, so create must succeed before the others can be made.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

internal interface GovernmentIdService {
  @POST("/api/internal/verify/v1/verification/government-ids")
  suspend fun createVerification(
    @Header("Authorization") sessionToken: String,
    @Body request: CreateVerificationRequest,
  ): Response<CreateVerificationResponse>

  /**
   * Each list entry becomes one multipart form field, so the caller builds the field names itself,
   * as UpdateVerificationWorker does.
   */
  @Multipart
  @PUT("/api/internal/verify/v1/verification/government-ids/{verificationToken}")
  suspend fun updateVerification(
    @Header("Authorization") sessionToken: String,
    @Path("verificationToken") verificationToken: String,
    @Part parts: List<MultipartBody.Part>,
  ): Response<UpdateVerificationResponse>

  /**
   * Submit posts a JSON body to the submit sub-path of the same verification.
   */
  @POST("/api/internal/verify/v1/verification/government-ids/{verificationToken}/submit")
  suspend fun submitVerification(
    @Header("Authorization") sessionToken: String,
    @Path("verificationToken") verificationToken: String,
    @Body request: SubmitVerificationRequest,
  ): Response<SubmitVerificationResponse>

  /**
   * A GET on the same path the update PUTs to reads the verification back.
   */
  @GET("/api/internal/verify/v1/verification/government-ids/{verificationToken}")
  suspend fun checkVerification(
    @Header("Authorization") sessionToken: String,
    @Path("verificationToken") verificationToken: String,
  ): Response<CheckVerificationResponse>
}
