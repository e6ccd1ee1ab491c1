/*
 * Declares the Retrofit calls that the inquiry flow makes: create an inquiry, open a session for
 * it, fetch its state, patch it with a country code, and post a contact-support request. Every
 * call is a suspend function that returns Response. HTTP error statuses therefore come back as
 * values that the caller must check, not as thrown exceptions.
 */
package com.jalrador.sdk.inquiry.internal.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

internal interface InquiryService {
  @POST("/api/internal/verify/v1/inquiries")
  suspend fun createInquiry(@Body request: CreateInquiryRequest): Response<CreateInquiryResponse>

  /**
   * This call sends no Authorization header, unlike the later calls, which pass the session token
   * in that header.
   */
  @POST("/api/internal/verify/v1/inquiries/{inquiryId}/sessions")
  suspend fun createInquirySession(
    @Path("inquiryId") inquiryId: String,
    @Header("Device-Id") deviceId: String,
  ): Response<CreateInquirySessionResponse>

  @GET("/api/internal/verify/v1/inquiries/{inquiryId}")
  suspend fun checkInquiry(
    @Header("Authorization") sessionToken: String,
    @Header("Device-Id") deviceId: String,
    @Path("inquiryId") inquiryId: String,
  ): Response<InquiryResponse>

  @PATCH("/api/internal/verify/v1/inquiries/{inquiryId}")
  suspend fun updateCountryCode(
    @Header("Authorization") sessionToken: String,
    @Path("inquiryId") inquiryId: String,
    @Body request: UpdateInquiryRequest,
  ): Response<InquiryResponse>

  @POST("/api/internal/verify/v1/inquiries/{inquiryId}/contact-support")
  suspend fun contactSupport(
    @Header("Authorization") sessionToken: String,
    @Path("inquiryId") inquiryId: String,
    @Body request: ContactSupportRequest,
  ): Response<Unit>
}
