/*
 * Converts a CreateInquiryRequest to and from JSON, handling only the outer object with its single
 * data key and handing the nested object to the Data adapter from Moshi.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateInquiryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateInquiryRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val createInquiryRequestDataAdapter: JsonAdapter<CreateInquiryRequest.Data> = moshi.adapter(CreateInquiryRequest.Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(CreateInquiryRequest)"

  override fun fromJson(reader: JsonReader): CreateInquiryRequest {
    var data_: CreateInquiryRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A data key that is present but null fails immediately with an unexpected-null error,
        // distinct from the missing-key error below.
        0 -> data_ = createInquiryRequestDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing data key throws here, after the whole object has been consumed.
    return CreateInquiryRequest(
      data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateInquiryRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always has the single key data, for example {"data":{"attributes":{...}}} once the
    // nested adapters finish.
    writer.beginObject()
    writer.name("data")
    createInquiryRequestDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
