/*
 * Converts SubmitDatabaseVerificationRequest to and from JSON shaped {"data":{...}}. The inner
 * object goes to the Data adapter that Moshi supplies when this adapter is built.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitDatabaseVerificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitDatabaseVerificationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val submitDatabaseVerificationRequestDataAdapter: JsonAdapter<SubmitDatabaseVerificationRequest.Data> = moshi.adapter(SubmitDatabaseVerificationRequest.Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(SubmitDatabaseVerificationRequest)"

  override fun fromJson(reader: JsonReader): SubmitDatabaseVerificationRequest {
    var data_: SubmitDatabaseVerificationRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is "data". A JSON null there throws a JsonDataException, whereas a missing key
        // is allowed.
        0 -> data_ = submitDatabaseVerificationRequestDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Any other key is skipped with its whole value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "data" falls back to a Data built with no arguments, so {} reads as an empty
    // request.
    return SubmitDatabaseVerificationRequest(
      data = data_ ?: SubmitDatabaseVerificationRequest.Data()
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubmitDatabaseVerificationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The data key is always written, followed by whatever the Data adapter writes.
    writer.name("data")
    submitDatabaseVerificationRequestDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
