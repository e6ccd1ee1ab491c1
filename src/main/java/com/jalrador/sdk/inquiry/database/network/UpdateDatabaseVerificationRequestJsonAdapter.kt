/*
 * Converts an UpdateDatabaseVerificationRequest to and from a JSON object whose only recognized
 * key is "data", passing the nested value to the Moshi adapter for the Data type. fromJson reads
 * names in any order, keeps "data", skips all others and fails if "data" is null or absent; toJson
 * writes just that key.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateDatabaseVerificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDatabaseVerificationRequest>() {
  /**
   * selectName returns 0 when the current name is "data" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<UpdateDatabaseVerificationRequest.Data> =
      moshi.adapter(UpdateDatabaseVerificationRequest.Data::class.java, emptySet(), "data")

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(")
    append("UpdateDatabaseVerificationRequest")
    append(')')
  }

  public override fun fromJson(reader: JsonReader): UpdateDatabaseVerificationRequest {
    var data_: UpdateDatabaseVerificationRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "data" throws here instead of leaving data_ unset; if "data"
        // appears twice, the later value wins.
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching the end of the object without a "data" key throws missingProperty.
    return UpdateDatabaseVerificationRequest(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateDatabaseVerificationRequest?) {
    // A null request is rejected; callers that need nulls must use the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
