/*
 * Converts between UiVerificationStatusResponse and a JSON object holding one "data" key, passing
 * the nested value to whatever adapter Moshi supplies for UiVerificationStatusResponse.Data.
 * Reading walks the object's keys, keeps "data", skips the rest, and fails when "data" is null or
 * absent. Writing always emits exactly one "data" key.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UiVerificationStatusResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UiVerificationStatusResponse>() {
  /**
   * selectName matches each key against this table, returning 0 for "data" and -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<UiVerificationStatusResponse.Data> =
      moshi.adapter(UiVerificationStatusResponse.Data::class.java, emptySet(), "data")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UiVerificationStatusResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): UiVerificationStatusResponse {
    var data: UiVerificationStatusResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            {
              // A JSON null throws here instead of leaving data unset; if "data" appears twice,
              // the later value replaces the earlier one.
              data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                  reader)
            }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed after skipping its name, or the next selectName call would
          // land on a value instead of a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "data" key, such as {}, leaves data null and fails here with a
    // missing-property error.
    return UiVerificationStatusResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UiVerificationStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
