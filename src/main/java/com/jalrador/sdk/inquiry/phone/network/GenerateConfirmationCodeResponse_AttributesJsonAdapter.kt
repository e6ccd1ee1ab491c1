/*
 * Reads and writes GenerateConfirmationCodeResponse.Attributes as a JSON object holding a single
 * string member, "status", the innermost object of the confirmation-code response. A null or
 * absent status fails the read, and names other than "status" are skipped.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GenerateConfirmationCodeResponse_AttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenerateConfirmationCodeResponse.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * 65 = 21 for the prefix + 43 for the nested class name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("GenerateConfirmationCodeResponse.Attributes").append(')')
  }

  override fun fromJson(reader: JsonReader): GenerateConfirmationCodeResponse.Attributes {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once instead of leaving status null, so the error names a null
        // value rather than an absent member.
        0 -> status = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GenerateConfirmationCodeResponse.Attributes(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GenerateConfirmationCodeResponse.Attributes?) {
    // Callers holding nullable values must wrap this adapter with nullSafe(), because passing null
    // straight in throws.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
