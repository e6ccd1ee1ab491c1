/*
 * Turns the outer JSON object of a check-verification response into CheckVerificationResponse and
 * back, recognising only the "data" member. The nested value is read and written by whatever
 * adapter Moshi returns for CheckVerificationResponse.Data, so this class handles only the outer
 * braces and that one key.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckVerificationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckVerificationResponse>() {
  /**
   * selectName yields 0 for "data", the only option, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<CheckVerificationResponse.Data> =
      moshi.adapter(CheckVerificationResponse.Data::class.java, emptySet(), "data")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CheckVerificationResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): CheckVerificationResponse {
    var data_: CheckVerificationResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null, as in {"data": null}, throws here; if "data" repeats, the last value
        // wins.
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "data", such as {}, still has data_ null here and fails through
    // missingProperty.
    return CheckVerificationResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckVerificationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
