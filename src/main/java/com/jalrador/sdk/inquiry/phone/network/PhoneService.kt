/*
 * Declares the phone verification HTTP calls as Retrofit suspend functions. One call creates a
 * verification, and the other three address it through the verificationToken path segment to send
 * a code, submit a code and read its state. The session token is sent as the Authorization header
 * exactly as passed. Each call returns the Retrofit Response wrapper, so HTTP error codes come
 * back as values for the caller to inspect rather than as exceptions.
 */
package com.jalrador.sdk.inquiry.phone.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface PhoneService {
  @POST("/api/internal/verify/v1/verification/phone-numbers")
  suspend fun createVerification(
    @Header("Authorization") sessionToken: String,
    @Body request: CreateVerificationRequest,
  ): Response<CreateVerificationResponse>

  @POST("/api/internal/verify/v1/verification/phone-numbers/{verificationToken}/send-confirmation-code")
  suspend fun generateConfirmationCode(
    @Header("Authorization") sessionToken: String,
    @Path("verificationToken") verificationToken: String,
    @Body request: GenerateConfirmationCodeRequest,
  ): Response<GenerateConfirmationCodeResponse>

  @POST("/api/internal/verify/v1/verification/phone-numbers/{verificationToken}/submit")
  suspend fun submitConfirmationCode(
    @Header("Authorization") sessionToken: String,
    @Path("verificationToken") verificationToken: String,
    @Body request: SubmitConfirmationCodeRequest,
  ): Response<SubmitConfirmationCodeResponse>

  @GET("/api/internal/verify/v1/verification/phone-numbers/{verificationToken}")
  suspend fun checkPhoneVerification(
    @Header("Authorization") sessionToken: String,
    @Path("verificationToken") verificationToken: String,
  ): Response<CheckVerificationResponse>
}
