/*
 * Handles CreateVerificationRequest.Attributes, which has no properties: reading consumes and
 * discards every key, and writing emits an empty object.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateVerificationRequest_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<CreateVerificationRequest.Attributes>() {
  /**
   * With an empty option set, selectName returns -1 for every key, so each key falls through to
   * the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(CreateVerificationRequest.Attributes)"

  override fun fromJson(reader: JsonReader): CreateVerificationRequest.Attributes {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A new empty Attributes is returned whatever the input held, so {"x":1} parses the same as
    // {}.
    return CreateVerificationRequest.Attributes()
  }

  override fun toJson(writer: JsonWriter, value_: CreateVerificationRequest.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
