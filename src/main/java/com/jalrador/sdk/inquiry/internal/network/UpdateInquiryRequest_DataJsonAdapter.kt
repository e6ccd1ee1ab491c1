/*
 * Reads and writes UpdateInquiryRequest.Data as a JSON object whose only recognised key,
 * attributes, is handed to the Attributes adapter fetched from Moshi. Unlike the fields inside
 * Attributes, this one is required, so reading fails when it is absent or null.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateInquiryRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateInquiryRequest.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val updateInquiryRequestAttributesAdapter: JsonAdapter<UpdateInquiryRequest.Attributes> = moshi.adapter(UpdateInquiryRequest.Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(UpdateInquiryRequest.Data)"

  override fun fromJson(reader: JsonReader): UpdateInquiryRequest.Data {
    var attributes_: UpdateInquiryRequest.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "attributes": null throws here through Util.unexpectedNull, while an absent
        // key is caught after the loop by Util.missingProperty; both are JsonDataException. A
        // repeated key keeps the last value read.
        0 -> attributes_ = updateInquiryRequestAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateInquiryRequest.Data(
      attributes = attributes_ ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateInquiryRequest.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    updateInquiryRequestAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
