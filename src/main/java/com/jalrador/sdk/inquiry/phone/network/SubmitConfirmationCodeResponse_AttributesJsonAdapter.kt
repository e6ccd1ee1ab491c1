/*
 * Reads and writes the innermost Attributes object of the confirmation response, whose only field
 * is the string "status". Reading accepts the keys in any order and skips unknown keys, and either
 * a null or a missing status makes it throw. The Data adapter for this response calls this adapter
 * for each "attributes" value it finds.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubmitConfirmationCodeResponse_AttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitConfirmationCodeResponse.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("SubmitConfirmationCodeResponse.Attributes").append(')')
      }

  public override
      fun fromJson(reader: JsonReader): SubmitConfirmationCodeResponse.Attributes {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The two failures differ: {"status":null} throws here through unexpectedNull, while {}
        // gets past the loop and throws at construction through missingProperty.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitConfirmationCodeResponse.Attributes(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: SubmitConfirmationCodeResponse.Attributes?) {
    // A null Attributes is refused rather than written as JSON null; nullSafe() wrapping is the
    // way to allow nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
