/*
 * Reads and writes SubmitDocumentRequest.Data, which has no fields. Any JSON object is accepted
 * and read past, and every value is written as {}.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SubmitDocumentRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitDocumentRequest.Data>() {
  /**
   * The name table is empty, so selectName returns -1 for every key and each one is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(SubmitDocumentRequest.Data)"

  override fun fromJson(reader: JsonReader): SubmitDocumentRequest.Data {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A new Data is returned whatever the object held; for example, {"x": 1} reads the same as {}.
    return SubmitDocumentRequest.Data()
  }

  override fun toJson(writer: JsonWriter, value_: SubmitDocumentRequest.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Nothing is written between the braces, because the type has no properties.
    writer.endObject()
  }
}
