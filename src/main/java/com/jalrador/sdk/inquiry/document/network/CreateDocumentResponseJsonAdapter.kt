/*
 * Converts a CreateDocumentResponse to and from a JSON object holding a single "data" member. The
 * nested value is handed to a Data adapter taken from the Moshi instance given at construction.
 * Reading and writing share only the options table and that nested adapter.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateDocumentResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<CreateDocumentResponse>() {
  /**
   * selectName returns 0 when the current name equals "data" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<CreateDocumentResponse.Data> =
      moshi.adapter(CreateDocumentResponse.Data::class.java, emptySet(), "data")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreateDocumentResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateDocumentResponse {
    var data_: CreateDocumentResponse.Data? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "data" fails at once, and a repeated "data" key keeps the
          // last value read.
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object ended without a "data" key, data_ is still null and a missing-property error
    // is thrown.
    return CreateDocumentResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateDocumentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
