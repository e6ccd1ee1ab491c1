/*
 * Converts CreateDocumentVerificationResponse to and from a JSON object whose only recognised key,
 * data, is handed to the Data adapter from Moshi; any other key is skipped on read.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateDocumentVerificationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateDocumentVerificationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<CreateDocumentVerificationResponse.Data> =
      moshi.adapter(CreateDocumentVerificationResponse.Data::class.java, emptySet(), "data")

  /**
   * Capacity 56 equals 21 prefix characters, 34 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("CreateDocumentVerificationResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): CreateDocumentVerificationResponse {
    var data: CreateDocumentVerificationResponse.Data? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for data throws immediately, while the missingProperty check after
          // endObject covers an absent key.
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateDocumentVerificationResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateDocumentVerificationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // Only the data key is written, so keys skipped on read do not survive a read-then-write round
    // trip.
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
