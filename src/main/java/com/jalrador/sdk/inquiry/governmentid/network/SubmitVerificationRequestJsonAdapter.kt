/*
 * A Moshi adapter for SubmitVerificationRequest, whose only field is "data". Reading matches names
 * by their index in options, skips every other key, and uses a default Data() when "data" is
 * absent. Writing always emits the "data" key through the nested Data adapter.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitVerificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitVerificationRequest>() {
  /**
   * selectName returns 0 for "data" and -1 for any name not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val submitVerificationRequestDataAdapter: JsonAdapter<SubmitVerificationRequest.Data> = moshi.adapter(SubmitVerificationRequest.Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(SubmitVerificationRequest)"

  override fun fromJson(reader: JsonReader): SubmitVerificationRequest {
    var data_: SubmitVerificationRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for data throws, unlike a missing key, which gets the default
        // Data() below.
        0 -> data_ = submitVerificationRequestDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // The unknown name is skipped before its value so the reader lands on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitVerificationRequest(
      data = data_ ?: SubmitVerificationRequest.Data()
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubmitVerificationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    submitVerificationRequestDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
