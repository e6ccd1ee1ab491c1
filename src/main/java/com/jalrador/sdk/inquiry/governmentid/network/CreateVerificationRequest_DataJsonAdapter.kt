/*
 * Moshi adapter that reads and writes CreateVerificationRequest.Data as a JSON object with a
 * single "attributes" key and hands that value to the Attributes adapter obtained from Moshi.
 * Reading tolerates unknown keys and a missing key; writing rejects a null Data.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateVerificationRequest_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateVerificationRequest.Data>() {
  /**
   * selectName returns index 0 for "attributes" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<CreateVerificationRequest.Attributes> =
      moshi.adapter(CreateVerificationRequest.Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(CreateVerificationRequest.Data)"

  override fun fromJson(reader: JsonReader): CreateVerificationRequest.Data {
    var attributes: CreateVerificationRequest.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "attributes" throws, but a missing key does not.
        0 -> attributes = attributesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("attributes", "attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "attributes" key yields a new empty Attributes, which matches the constructor
    // default.
    return CreateVerificationRequest.Data(
        attributes = attributes ?: CreateVerificationRequest.Attributes()
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateVerificationRequest.Data?) {
    if (value == null) {
      // A nullable value has to go through a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }
}
