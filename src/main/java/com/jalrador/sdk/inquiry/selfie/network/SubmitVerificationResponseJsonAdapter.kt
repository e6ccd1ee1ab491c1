/*
 * Converts SubmitVerificationResponse to and from JSON, reading only the top-level data key and
 * handing the nested object to a Data adapter obtained from Moshi. Reading skips unknown keys and
 * fails if data is null or absent. Writing emits a single data field and rejects a null response.
 */
package com.jalrador.sdk.inquiry.selfie.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitVerificationResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<SubmitVerificationResponse>() {
  /**
   * Index 0 of these options maps to the data key, and selectName returns -1 for any other name,
   * which the read loop skips.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<SubmitVerificationResponse.Data> =
    moshi.adapter(SubmitVerificationResponse.Data::class.java, emptySet(), "data")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): SubmitVerificationResponse {
    var data_: SubmitVerificationResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          data_ =
            dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing data key arrives here as null and raises missingProperty instead of building a
    // response.
    return SubmitVerificationResponse(data_ ?: throw Util.missingProperty("data_", "data", reader))
  }

  @Suppress("DEPRECATION")
  override fun toJson(writer: JsonWriter, value_: SubmitVerificationResponse?) {
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The capacity 48 equals the length of the produced string (21 + 26 + 1), so the builder never
   * grows.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("SubmitVerificationResponse").append(')')
  }
}
