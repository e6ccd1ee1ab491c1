/*
 * Declares the Retrofit suspend endpoints for a database verification. One POST creates it, and
 * the PUT, the submit POST and the GET each address an existing verification by the token placed
 * in the path. Every call sends the session token as the Authorization header and returns a
 * Response wrapper, so callers must check the HTTP status before reading the body.
 */
package com.jalrador.sdk.inquiry.database.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface DatabaseService {
  @POST("/api/internal/verify/v1/verification/databases")
  suspend fun createVerification(
    @Header("Authorization") sessionToken: String,
    @Body request: CreateDatabaseVerificationRequest,
  ): Response<CreateDatabaseVerificationResponse>

  @PUT("/api/internal/verify/v1/verification/databases/{verificationToken}")
  suspend fun updateVerification(
    @Header("Authorization") sessionToken: String,
    @Path("verificationToken") verificationToken: String,
    @Body request: UpdateDatabaseVerificationRequest,
  ): Response<DatabaseVerificationStatusResponse>

  @POST("/api/internal/verify/v1/verification/databases/{verificationToken}/submit")
  suspend fun submitVerification(
    @Header("Authorization") sessionToken: String,
    @Path("verificationToken") verificationToken: String,
    @Body request: SubmitDatabaseVerificationRequest,
  ): Response<DatabaseVerificationStatusResponse>

  /**
   * This call takes no body, so only the header and the path token pick the verification.
   */
  @GET("/api/internal/verify/v1/verification/databases/{verificationToken}")
  suspend fun checkVerification(
    @Header("Authorization") sessionToken: String,
    @Path("verificationToken") verificationToken: String
  ): Response<DatabaseVerificationStatusResponse>
}
