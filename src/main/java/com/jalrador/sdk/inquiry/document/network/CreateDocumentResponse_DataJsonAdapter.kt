/*
 * Reads and writes CreateDocumentResponse.Data as a JSON object with one required string field,
 * id. The string value is handled by the String adapter Moshi supplies, and every other key is
 * skipped.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateDocumentResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<CreateDocumentResponse.Data>() {
  /**
   * Name table for selectName, which returns 0 for "id" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(CreateDocumentResponse.Data)"

  override fun fromJson(reader: JsonReader): CreateDocumentResponse.Data {
    var id_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An id given as JSON null is rejected with an error rather than stored.
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields from the server
          // never fail the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If id never appeared, missingProperty throws. If it appeared twice, the last value wins
    // because the loop reassigns id_.
    return CreateDocumentResponse.Data(
      id = id_ ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  /**
   * Always writes exactly {"id": "..."}, with no other fields.
   */
  override fun toJson(writer: JsonWriter, value_: CreateDocumentResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
