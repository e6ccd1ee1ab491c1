/*
 * Reads and writes the data layer of a create-inquiry request. Its single attributes key is passed
 * to the Attributes adapter taken from Moshi when this adapter is built.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateInquiryRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<CreateInquiryRequest.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val createInquiryRequestAttributesAdapter: JsonAdapter<CreateInquiryRequest.Attributes> = moshi.adapter(CreateInquiryRequest.Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(CreateInquiryRequest.Data)"

  override fun fromJson(reader: JsonReader): CreateInquiryRequest.Data {
    var attributes_: CreateInquiryRequest.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only index 0 is a known key; any other key hits the -1 branch and is skipped with its
        // whole value, including nested objects.
        0 -> attributes_ = createInquiryRequestAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both a missing attributes key and one holding null end in an exception, so a Data is never
    // built without attributes.
    return CreateInquiryRequest.Data(
      attributes = attributes_ ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateInquiryRequest.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    createInquiryRequestAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
