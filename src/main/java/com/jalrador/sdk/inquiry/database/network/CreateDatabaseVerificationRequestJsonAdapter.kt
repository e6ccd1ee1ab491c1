/*
 * Converts CreateDatabaseVerificationRequest to and from JSON shaped {"data":{...}}. It hands the
 * inner object to the Data adapter that Moshi supplies when this adapter is built.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateDatabaseVerificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateDatabaseVerificationRequest>() {
  /**
   * selectName gives 0 for "data" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val createDatabaseVerificationRequestDataAdapter: JsonAdapter<CreateDatabaseVerificationRequest.Data> = moshi.adapter(CreateDatabaseVerificationRequest.Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(CreateDatabaseVerificationRequest)"

  override fun fromJson(reader: JsonReader): CreateDatabaseVerificationRequest {
    var data_: CreateDatabaseVerificationRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for "data" throws a JsonDataException that names the path; an absent
        // key is allowed.
        0 -> data_ = createDatabaseVerificationRequestDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown names are skipped together with their values, so extra fields do not stop the
          // read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With no "data" key, the request gets a Data built with no arguments.
    return CreateDatabaseVerificationRequest(
      data = data_ ?: CreateDatabaseVerificationRequest.Data()
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateDatabaseVerificationRequest?) {
    if (value_ == null) {
      // A null value is refused here; nullSafe() is what lets JSON null be written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    createDatabaseVerificationRequestDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
