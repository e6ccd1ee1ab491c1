/*
 * Reads and writes CreateDatabaseVerificationRequest.Attributes as a JSON object that carries no
 * fields.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CreateDatabaseVerificationRequest_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<CreateDatabaseVerificationRequest.Attributes>() {
  /**
   * No names are listed, so selectName returns -1 for every key and each key and value is skipped;
   * {"x":1} reads as an empty Attributes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(CreateDatabaseVerificationRequest.Attributes)"

  override fun fromJson(reader: JsonReader): CreateDatabaseVerificationRequest.Attributes {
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
    return CreateDatabaseVerificationRequest.Attributes()
  }

  override fun toJson(writer: JsonWriter, value_: CreateDatabaseVerificationRequest.Attributes?) {
    if (value_ == null) {
      // A null value throws NullPointerException rather than writing null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writing always gives {}.
    writer.endObject()
  }
}
