/*
 * Serializes CreateVerificationRequest as an object whose only key is "data", passing the nested
 * value to the Data adapter obtained from Moshi. Parsing skips unknown keys and supplies a default
 * Data when the key is missing.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateVerificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateVerificationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val createVerificationRequestDataAdapter: JsonAdapter<CreateVerificationRequest.Data> = moshi.adapter(CreateVerificationRequest.Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(CreateVerificationRequest)"

  override fun fromJson(reader: JsonReader): CreateVerificationRequest {
    var data_: CreateVerificationRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A "data" key that is present but null still throws, unlike an absent key.
        0 -> data_ = createVerificationRequestDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "data" falls back to the no-argument Data constructor, so {} parses to a request
    // with default data instead of failing.
    return CreateVerificationRequest(
      data = data_ ?: CreateVerificationRequest.Data()
    )
  }

  /**
   * Null top-level values are refused, so callers that need null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CreateVerificationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    createVerificationRequestDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
