/*
 * Converts a JSON object with a single "attributes" key to and from DocumentStatusResponse.Data.
 * The nested value is read and written by an adapter taken from the given Moshi instance. Reading
 * skips any other keys and throws if "attributes" is absent or null. Writing emits only that one
 * field.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DocumentStatusResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocumentStatusResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<DocumentStatusResponse.Attributes> =
      moshi.adapter(DocumentStatusResponse.Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DocumentStatusResponse.Data").append(')') }

  override fun fromJson(reader: JsonReader): DocumentStatusResponse.Data {
    var attributes: DocumentStatusResponse.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the position of "attributes" in options; an explicit JSON null here throws at
        // once.
        0 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached after the whole object is read, so a missing key is reported only if it never
    // appeared.
    return DocumentStatusResponse.Data(
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DocumentStatusResponse.Data?) {
    // Nullable values must go through a nullSafe() wrapper around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
