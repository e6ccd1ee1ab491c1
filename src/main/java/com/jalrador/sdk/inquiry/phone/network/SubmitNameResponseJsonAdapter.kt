/*
 * Converts a SubmitNameResponse to and from a JSON object holding one "data" member. Reading walks
 * the object's names, passes the "data" value to the Data adapter taken from the Moshi instance,
 * and skips every other member. Writing emits that same single member through the same adapter.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitNameResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitNameResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<SubmitNameResponse.Data> =
      moshi.adapter(SubmitNameResponse.Data::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): SubmitNameResponse {
    var data: SubmitNameResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "data", the only option, and -1 for any other name, so unknown keys
      // never fail the parse.
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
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
    // If the object had no "data" key, the variable is still null here and parsing fails rather
    // than building a partial response.
    return SubmitNameResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubmitNameResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SubmitNameResponse").append(')')
  }
}
