/*
 * Declares the Retrofit calls that fetch an inquiry's state and post a transition. The Response
 * wrapper lets callers read status codes and error bodies instead of catching exceptions.
 */
package com.jalrador.sdk.inquiry.ui.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Contains internal endpoints to check and transition inquiries.
 */
internal interface UiService {
  /**
   * Both calls put sessionToken into the Authorization header exactly as given.
   */
  @GET("/api/internal/verify/v1/inquiries/{inquiryId}")
  suspend fun checkInquiry(
    @Header("Authorization") sessionToken: String,
    @Path("inquiryId") inquiryId: String
  ): Response<UiTransitionResponse>

  @POST("/api/internal/verify/v1/inquiries/{inquiryId}/transition")
  suspend fun transitionInquiry(
    @Header("Authorization") sessionToken: String,
    @Path("inquiryId") inquiryId: String,
    @Body request: TransitionInquiryRequest
  ): Response<UiTransitionResponse>
}
