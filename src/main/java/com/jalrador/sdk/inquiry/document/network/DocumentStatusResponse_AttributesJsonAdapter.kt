/*
 * Reads and writes DocumentStatusResponse.Attributes as a JSON object with one string key, status,
 * keeping its raw text, which DocumentStatusResponse.status() maps later.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentStatusResponse_AttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocumentStatusResponse.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * 55 covers the 21-character prefix, 33 for DocumentStatusResponse.Attributes and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("DocumentStatusResponse.Attributes")
      append(')')
  }

  override fun fromJson(reader: JsonReader): DocumentStatusResponse.Attributes {
    var status: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null status throws here rather than reaching status(), where any unmatched string
          // would become Submitted.
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without status, such as {}, throws a missing-property error instead of building
    // Attributes.
    return DocumentStatusResponse.Attributes(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DocumentStatusResponse.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
