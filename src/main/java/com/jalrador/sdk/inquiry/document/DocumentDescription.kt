package com.jalrador.sdk.inquiry.document

import com.squareup.moshi.JsonClass

/**
 * One document the step asks for: its kind as the server names it, and the texts shown for it.
 */
@JsonClass(generateAdapter = true)
class DocumentDescription(
  val kind: String,
  val title: String,
  val prompt: String,
  val description: String,
)
