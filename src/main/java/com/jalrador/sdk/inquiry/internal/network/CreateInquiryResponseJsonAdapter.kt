/*
 * Parses a CreateInquiryResponse by reading the outer object and delegating data to the Data
 * adapter. Any other top-level keys are discarded, and writing produces only the data key.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateInquiryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateInquiryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val createInquiryResponseDataAdapter: JsonAdapter<CreateInquiryResponse.Data> = moshi.adapter(CreateInquiryResponse.Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(CreateInquiryResponse)"

  override fun fromJson(reader: JsonReader): CreateInquiryResponse {
    var data_: CreateInquiryResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = createInquiryResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Skipping keeps extra response fields from breaking parsing; for example,
          // {"data":{...},"meta":{...}} reads fine with meta dropped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A response without data, such as {}, throws here instead of returning an object with missing
    // content.
    return CreateInquiryResponse(
      data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateInquiryResponse?) {
    // A null value is refused; writing always produces exactly one data key.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    createInquiryResponseDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
