/*
 * A Moshi adapter for UpdateVerificationResponse, which has no fields. Any object reads to a new
 * empty instance with every key skipped, and writing produces an empty object.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UpdateVerificationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateVerificationResponse>() {
  /**
   * No names are listed, so selectName yields -1 for every key and each name and value is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(UpdateVerificationResponse)"

  override fun fromJson(reader: JsonReader): UpdateVerificationResponse {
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
    // UpdateVerificationWorker looks only at isSuccessful, so the reply's contents are never
    // needed.
    return UpdateVerificationResponse()
  }

  override fun toJson(writer: JsonWriter, value_: UpdateVerificationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
