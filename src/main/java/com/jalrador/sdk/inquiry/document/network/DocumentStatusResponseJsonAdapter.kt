/*
 * Converts DocumentStatusResponse to and from a JSON object keyed by data, handing the nested
 * object to the Data adapter from Moshi; extra top-level keys are skipped on read and never
 * written.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocumentStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<DocumentStatusResponse.Data> =
      moshi.adapter(DocumentStatusResponse.Data::class.java, emptySet(), "data")

  /**
   * 44 is 21 prefix characters, 22 for DocumentStatusResponse and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DocumentStatusResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): DocumentStatusResponse {
    var data: DocumentStatusResponse.Data? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Both a null value and a missing key throw, so status() can read data.attributes
          // without null checks.
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value of an unknown key, however deeply it nests.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DocumentStatusResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DocumentStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
