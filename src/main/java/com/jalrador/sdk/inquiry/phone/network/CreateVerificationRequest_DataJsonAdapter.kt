/*
 * Reads and writes CreateVerificationRequest.Data as an object holding one attributes value,
 * converted by the Attributes adapter fetched from Moshi.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateVerificationRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<CreateVerificationRequest.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val createVerificationRequestAttributesAdapter: JsonAdapter<CreateVerificationRequest.Attributes> = moshi.adapter(CreateVerificationRequest.Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(CreateVerificationRequest.Data)"

  override fun fromJson(reader: JsonReader): CreateVerificationRequest.Data {
    var attributes_: CreateVerificationRequest.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws JsonDataException here, but an absent key does not. After the
        // loop a missing attributes falls back to a default-constructed Attributes(), so {} reads
        // successfully while {"attributes":null} fails.
        0 -> attributes_ = createVerificationRequestAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
        -1 -> {
          // selectName returns -1 for unknown keys without consuming the name, so both skips are
          // needed to step past the whole pair.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateVerificationRequest.Data(
      attributes = attributes_ ?: CreateVerificationRequest.Attributes()
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateVerificationRequest.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    createVerificationRequestAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
