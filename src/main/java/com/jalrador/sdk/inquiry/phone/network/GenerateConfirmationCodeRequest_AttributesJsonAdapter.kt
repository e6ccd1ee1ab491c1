/*
 * Reads and writes GenerateConfirmationCodeRequest.Attributes under the single key phoneNumber.
 * Reading requires a non-null string value and ignores any other keys.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenerateConfirmationCodeRequest_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<GenerateConfirmationCodeRequest.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

  override fun toString(): String = "GeneratedJsonAdapter(GenerateConfirmationCodeRequest.Attributes)"

  override fun fromJson(reader: JsonReader): GenerateConfirmationCodeRequest.Attributes {
    var phoneNumber_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null phoneNumber throws here and an absent one throws after the loop, so
        // {"phoneNumber":null} and {} both fail with JsonDataException. {"phoneNumber":"5551234"}
        // yields Attributes holding that string.
        0 -> phoneNumber_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GenerateConfirmationCodeRequest.Attributes(
      phoneNumber = phoneNumber_ ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GenerateConfirmationCodeRequest.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    // The string is written exactly as stored; this adapter does no formatting of its own.
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
