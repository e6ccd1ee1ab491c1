/*
 * Converts between UiVerificationStatusResponse.Attributes and a JSON object whose only recognised
 * key is "status", using the String adapter from Moshi for the value. Any other keys are read and
 * discarded, so {"status":"x","extra":1} yields status "x". A successful read always yields a
 * non-null status.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UiVerificationStatusResponse_AttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UiVerificationStatusResponse.Attributes>() {
  /**
   * Index 0 of this table is "status"; selectName returns -1 for every other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("UiVerificationStatusResponse.Attributes").append(')')
  }

  public override
      fun fromJson(reader: JsonReader): UiVerificationStatusResponse.Attributes {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // {"status": null} throws at this point, and for {"status":"a","status":"b"} the last
          // value, "b", is kept.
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
    // When the loop ends without a status, for example on {} or {"other":1}, this throws a
    // missing-property error.
    return UiVerificationStatusResponse.Attributes(status = status ?: throw Util.missingProperty("status", "status", reader))
  }

  public override
      fun toJson(writer: JsonWriter, value_: UiVerificationStatusResponse.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    // Writing produces {"status": ...} with no other keys, so any unknown keys discarded on
    // reading are not written back.
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
