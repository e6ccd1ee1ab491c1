/*
 * Converts CheckVerificationResponse.Attributes to and from a JSON object with one required string
 * field, "status". Reading skips every other name and throws when "status" is missing or null.
 * Writing emits only "status", so extra input fields are dropped on a round trip.
 */
package com.jalrador.sdk.inquiry.selfie.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckVerificationResponse_AttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckVerificationResponse.Attributes>() {
  /**
   * Index 0 is "status"; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("CheckVerificationResponse.Attributes").append(')') }

  public override fun fromJson(reader: JsonReader): CheckVerificationResponse.Attributes {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null "status" fails here, not later, so the result never holds a null status.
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
    return CheckVerificationResponse.Attributes(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: CheckVerificationResponse.Attributes?) {
    // A null value is an error, as in the other adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
