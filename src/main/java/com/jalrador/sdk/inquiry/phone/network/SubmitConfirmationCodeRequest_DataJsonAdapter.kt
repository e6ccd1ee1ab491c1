/*
 * Converts SubmitConfirmationCodeRequest.Data to and from {"attributes": {...}}, the layer between
 * the request wrapper and its Attributes. The nested object goes to the Attributes adapter that
 * Moshi resolves at construction. Parsing loops over every member and keeps the last "attributes"
 * value. Only after endObject does it check that one was seen.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubmitConfirmationCodeRequest_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitConfirmationCodeRequest.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<SubmitConfirmationCodeRequest.Attributes> =
      moshi.adapter(SubmitConfirmationCodeRequest.Attributes::class.java, emptySet(),
      "attributes")

  /**
   * 56 = 21 + 34 characters of the nested class name + 1.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("SubmitConfirmationCodeRequest.Data").append(')')
  }

  override fun fromJson(reader: JsonReader): SubmitConfirmationCodeRequest.Data {
    var attributes: SubmitConfirmationCodeRequest.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> attributes = attributesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("attributes", "attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitConfirmationCodeRequest.Data(
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubmitConfirmationCodeRequest.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name must be written before delegating, because the Attributes adapter writes only a
    // value and JsonWriter expects a name first inside an object.
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
