/*
 * Converts CreateVerificationResponse to and from a JSON object with a required data key. The
 * nested object goes to the Data adapter that Moshi resolves when this adapter is constructed.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateVerificationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateVerificationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Looked up once per adapter instance, so the same nested adapter serves every read and write.
   */
  private val createVerificationResponseDataAdapter: JsonAdapter<CreateVerificationResponse.Data> = moshi.adapter(CreateVerificationResponse.Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(CreateVerificationResponse)"

  override fun fromJson(reader: JsonReader): CreateVerificationResponse {
    var data_: CreateVerificationResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null data throws at once, an absent one throws after endObject, and a repeated key
        // keeps the last value. Both failures come from Util, whose message includes the reader's
        // path.
        0 -> data_ = createVerificationResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateVerificationResponse(
      data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateVerificationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    createVerificationResponseDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
