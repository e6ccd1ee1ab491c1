/*
 * Converts CreateVerificationResponse.Data, which pairs a required id string with an optional
 * Attributes object decoded by its own adapter. Reading scans the object once and records each
 * known key, then checks the required id only after the object closes. Writing emits id and then
 * attributes.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateVerificationResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<CreateVerificationResponse.Data>() {
  /**
   * Index 0 maps to "id" and index 1 to "attributes" in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableCreateVerificationResponseAttributesAdapter: JsonAdapter<CreateVerificationResponse.Attributes?> = moshi.adapter(CreateVerificationResponse.Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(CreateVerificationResponse.Data)"

  override fun fromJson(reader: JsonReader): CreateVerificationResponse.Data {
    var id_: String? = null
    var attributes_: CreateVerificationResponse.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Attributes may be absent or null, and both cases leave attributes_ null without an
        // error.
        1 -> attributes_ = nullableCreateVerificationResponseAttributesAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"abc"} gives Data with id "abc" and null attributes, while
    // {"attributes":{}} throws because id is missing.
    return CreateVerificationResponse.Data(
      id = id_ ?: throw Util.missingProperty("id", "id", reader),
      attributes = attributes_
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateVerificationResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("attributes")
    nullableCreateVerificationResponseAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
