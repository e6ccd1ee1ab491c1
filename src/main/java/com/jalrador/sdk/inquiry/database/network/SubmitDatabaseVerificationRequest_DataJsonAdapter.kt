/*
 * Reads SubmitDatabaseVerificationRequest.Data from any JSON object by skipping every key, and
 * writes it as {}.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubmitDatabaseVerificationRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitDatabaseVerificationRequest.Data>() {
  /**
   * An empty option list makes selectName return -1 for every name, so all input is discarded;
   * {"a":[1]} reads as Data().
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(SubmitDatabaseVerificationRequest.Data)"

  override fun fromJson(reader: JsonReader): SubmitDatabaseVerificationRequest.Data {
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
    return SubmitDatabaseVerificationRequest.Data()
  }

  override fun toJson(writer: JsonWriter, value_: SubmitDatabaseVerificationRequest.Data?) {
    if (value_ == null) {
      // Null is refused here. Only a non-null Data is written, and always as {}.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
