/*
 * Maps the innermost {"status": ...} object of a check-verification response to
 * CheckVerificationResponse.Attributes and back, requiring status to be present and non-null and
 * skipping any other member unread.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckVerificationResponse_AttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckVerificationResponse.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("CheckVerificationResponse.Attributes").append(')')
      }

  public override fun fromJson(reader: JsonReader): CheckVerificationResponse.Attributes {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null, as in {"status": null}, throws a data exception through unexpectedNull
        // instead of storing null.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue together move past an unknown key and its entire value, nested
          // arrays or objects included, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with status still null when the key never appeared, e.g. {}, which throws through
    // missingProperty.
    return CheckVerificationResponse.Attributes(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: CheckVerificationResponse.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
