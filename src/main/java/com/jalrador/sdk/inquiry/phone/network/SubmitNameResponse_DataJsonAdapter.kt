/*
 * Maps SubmitNameResponse.Data to and from a JSON object carrying one "attributes" member. Reading
 * hands the "attributes" value to the Attributes adapter obtained from the Moshi instance and
 * skips any other member along with its value. Writing emits that single member through the same
 * adapter.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitNameResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitNameResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<SubmitNameResponse.Attributes> =
      moshi.adapter(SubmitNameResponse.Attributes::class.java, emptySet(), "attributes")

  override fun fromJson(reader: JsonReader): SubmitNameResponse.Data {
    var attributes: SubmitNameResponse.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The Attributes adapter parses the whole nested object and leaves the reader just past
          // it, so the loop resumes at the next name.
          attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
              "attributes", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitNameResponse.Data(
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubmitNameResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SubmitNameResponse.Data").append(')')
  }
}
