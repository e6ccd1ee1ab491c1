/*
 * Reads and writes CreateDatabaseVerificationResponse as a JSON object with a single "data" key.
 * The nested value goes through the Data adapter obtained from moshi. Reading skips unknown keys
 * and requires "data" to be present and non-null. Writing always emits "data" and rejects a null
 * top-level value.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
public class CreateDatabaseVerificationResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<CreateDatabaseVerificationResponse>() {
  /**
   * selectName returns 0 for "data" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Looked up once at construction and reused for every read and write.
   */
  private val dataAdapter: JsonAdapter<CreateDatabaseVerificationResponse.Data> =
      moshi.adapter(CreateDatabaseVerificationResponse.Data::class.java, emptySet(), "data")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("CreateDatabaseVerificationResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateDatabaseVerificationResponse {
    var data: CreateDatabaseVerificationResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "data" throws here instead of leaving the field unset; if the
        // key appears twice, the last value wins.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key, so
          // {"data":{…},"meta":1} ignores meta.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "data" key throws only after the whole object has been consumed.
    return CreateDatabaseVerificationResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateDatabaseVerificationResponse?) {
    // Writing a top-level JSON null needs the nullSafe() wrapper around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
