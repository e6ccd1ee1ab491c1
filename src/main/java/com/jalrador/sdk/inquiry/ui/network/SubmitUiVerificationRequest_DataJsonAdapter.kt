/*
 * Moshi adapter for the field-less data object. Reading consumes a JSON object and skips every
 * member, so any content is discarded. Writing emits an empty object.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SubmitUiVerificationRequest_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitUiVerificationRequest.Data>() {
  /**
   * No names are registered, so selectName returns -1 for every key and each one goes to the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(SubmitUiVerificationRequest.Data)"

  override fun fromJson(reader: JsonReader): SubmitUiVerificationRequest.Data {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitUiVerificationRequest.Data()
  }

  override fun toJson(writer: JsonWriter, value_: SubmitUiVerificationRequest.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
