/*
 * Converts one CheckVerificationResponse.Data between JSON and objects, using one String adapter
 * for id and type and an Attributes adapter, both taken from Moshi at construction. fromJson
 * gathers keys in any order into nullable locals and builds Data only once all three are present
 * and non-null.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckVerificationResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckVerificationResponse.Data>() {
  /**
   * Indices 0, 1 and 2 follow this name order and must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val attributesAdapter: JsonAdapter<CheckVerificationResponse.Attributes> =
      moshi.adapter(CheckVerificationResponse.Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CheckVerificationResponse.Data").append(')') }

  override fun fromJson(reader: JsonReader): CheckVerificationResponse.Data {
    var id: String? = null
    var type: String? = null
    var attributes: CheckVerificationResponse.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any other key gives -1 and is skipped; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, while an absent key fails only after the loop.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        2 -> {
          attributes = attributesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("attributes", "attributes", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"id":"a","type":"b"} leaves attributes null, so missingProperty names
    // attributes.
    return CheckVerificationResponse.Data(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: CheckVerificationResponse.Data?) {
    // Writes null only if the caller wraps this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
