/*
 * Reads and writes the data part of a submit-verification request, an object whose only known key
 * is attributes. The nested value goes through the adapter that the Moshi instance returns for
 * Attributes, so reading {"attributes":{}} gives a Data with empty Attributes.
 */
package com.jalrador.sdk.inquiry.selfie.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubmitVerificationRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitVerificationRequest.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val submitVerificationRequestAttributesAdapter: JsonAdapter<SubmitVerificationRequest.Attributes> = moshi.adapter(SubmitVerificationRequest.Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(SubmitVerificationRequest.Data)"

  override fun fromJson(reader: JsonReader): SubmitVerificationRequest.Data {
    var attributes_: SubmitVerificationRequest.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for attributes throws, while an absent key is filled with a default
        // below.
        0 -> attributes_ = submitVerificationRequestAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing attributes key becomes a fresh Attributes(), so {} and {"attributes":{}} read the
    // same.
    return SubmitVerificationRequest.Data(
      attributes = attributes_ ?: SubmitVerificationRequest.Attributes()
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubmitVerificationRequest.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The attributes key is always written, even when its object is empty.
    writer.beginObject()
    writer.name("attributes")
    submitVerificationRequestAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
