/*
 * Converts CheckVerificationResponse to and from a JSON object with one required "data" field,
 * passing the nested object to the Moshi adapter for CheckVerificationResponse.Data. Reading skips
 * any other names and throws if "data" is absent or null. Writing throws on a null value unless
 * the adapter is wrapped with nullSafe().
 */
package com.jalrador.sdk.inquiry.selfie.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckVerificationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckVerificationResponse>() {
  /**
   * selectName returns 0 for "data" and -1 for any other name, which is what the when branches
   * below match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<CheckVerificationResponse.Data> =
      moshi.adapter(CheckVerificationResponse.Data::class.java, emptySet(), "data")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CheckVerificationResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CheckVerificationResponse {
    var data_: CheckVerificationResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under "data" throws at once, so data_ is null after the loop only when the
        // name never appeared; a repeated "data" keeps the last value.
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
