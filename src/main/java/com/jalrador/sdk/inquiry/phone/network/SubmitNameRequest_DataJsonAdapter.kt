/*
 * Reads and writes the "data" object of a SubmitNameRequest, which wraps a single required
 * "attributes" object. It sits between the request adapter and the Attributes adapter, and passes
 * the nested value to an adapter that Moshi resolves at construction. Keys other than "attributes"
 * are skipped on read and never written.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubmitNameRequest_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitNameRequest.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<SubmitNameRequest.Attributes> =
      moshi.adapter(SubmitNameRequest.Attributes::class.java, emptySet(), "attributes")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SubmitNameRequest.Data").append(')') }

  public override fun fromJson(reader: JsonReader): SubmitNameRequest.Data {
    var attributes: SubmitNameRequest.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The value under "attributes" must be an object that the Attributes adapter accepts. If
        // it is JSON null, unexpectedNull throws.
        0 -> attributes = attributesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("attributes", "attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitNameRequest.Data(
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitNameRequest.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is written first, so the nested adapter writes only the value object that follows
    // it.
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
