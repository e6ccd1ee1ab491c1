/*
 * Models an error body as an optional list of errors, each with an optional title and a map of
 * string details.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonClass

/**
 * Error response holding a list of errors.
 */
@JsonClass(generateAdapter = true)
class UiTransitionErrorResponse(val errors: List<Error>?) {
  @JsonClass(generateAdapter = true)
  class Error(val title: String?, val details: Map<String, String>?)

  companion object {
    internal val Empty = UiTransitionErrorResponse(emptyList())
  }
}
