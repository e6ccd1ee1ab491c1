/*
 * Serializes SubmitConfirmationCodeRequest to {"data": {...}} and parses it back, handing the
 * inner object to the Data adapter obtained from Moshi. This adapter only checks that "data" is
 * present and non-null. Checks on nested members happen in the Data and Attributes adapters it
 * reaches through Moshi.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubmitConfirmationCodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitConfirmationCodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<SubmitConfirmationCodeRequest.Data> =
      moshi.adapter(SubmitConfirmationCodeRequest.Data::class.java, emptySet(), "data")

  /**
   * 51 = 21 prefix characters + 29 for the class name + 1 closing parenthesis, so the builder
   * never has to grow.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SubmitConfirmationCodeRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): SubmitConfirmationCodeRequest {
    var data_: SubmitConfirmationCodeRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so unexpected
          // members of any shape do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitConfirmationCodeRequest(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubmitConfirmationCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
