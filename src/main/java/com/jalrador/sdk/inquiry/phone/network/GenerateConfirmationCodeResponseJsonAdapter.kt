/*
 * Converts between JSON objects of the form {"data": {...}} and GenerateConfirmationCodeResponse.
 * The inner object is handed to whatever Data adapter the supplied Moshi instance resolves.
 * Reading requires a non-null "data" member and ignores all other members. Writing emits only
 * "data".
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GenerateConfirmationCodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenerateConfirmationCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<GenerateConfirmationCodeResponse.Data> =
      moshi.adapter(GenerateConfirmationCodeResponse.Data::class.java, emptySet(), "data")

  /**
   * Capacity 54 is the exact output length: 21 characters of prefix, 32 of the class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GenerateConfirmationCodeResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GenerateConfirmationCodeResponse {
    var data_: GenerateConfirmationCodeResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "data" and -1 for any other name, and a repeated "data" overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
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
    // An object that never contained "data" fails here with a JsonDataException naming the missing
    // property.
    return GenerateConfirmationCodeResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GenerateConfirmationCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
