/*
 * Converts UpdateInquiryRequest to and from a JSON object with one required member, "data", whose
 * contents are handled by the UpdateInquiryRequest.Data adapter from Moshi. Reading skips other
 * keys and fails if "data" is null or missing.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateInquiryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateInquiryRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val updateInquiryRequestDataAdapter: JsonAdapter<UpdateInquiryRequest.Data> = moshi.adapter(UpdateInquiryRequest.Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(UpdateInquiryRequest)"

  override fun fromJson(reader: JsonReader): UpdateInquiryRequest {
    var data_: UpdateInquiryRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"data":null} fails here, while {} fails at missingProperty after endObject.
        0 -> data_ = updateInquiryRequestDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateInquiryRequest(
      data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateInquiryRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // Output is always {"data":{...}}, and the Data adapter decides which keys appear in the inner
    // object.
    updateInquiryRequestDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
