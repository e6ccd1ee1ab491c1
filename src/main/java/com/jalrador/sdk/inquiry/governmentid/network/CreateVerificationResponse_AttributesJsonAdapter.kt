/*
 * Reads and writes CreateVerificationResponse.Attributes, whose single countryCode value is
 * optional. A missing key, an explicit null and a string all decode without error, and the first
 * two both give null. Unrecognised keys are skipped.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateVerificationResponse_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<CreateVerificationResponse.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("countryCode")

  /**
   * This is a nullable String adapter, so a JSON null gives null instead of an unexpected-null
   * error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "countryCode")

  override fun toString(): String = "GeneratedJsonAdapter(CreateVerificationResponse.Attributes)"

  override fun fromJson(reader: JsonReader): CreateVerificationResponse.Attributes {
    var countryCode_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> countryCode_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateVerificationResponse.Attributes(
      countryCode = countryCode_
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateVerificationResponse.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryCode")
    // A null countryCode is passed to the writer as a null value, and whether the key then appears
    // in the output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.endObject()
  }
}
