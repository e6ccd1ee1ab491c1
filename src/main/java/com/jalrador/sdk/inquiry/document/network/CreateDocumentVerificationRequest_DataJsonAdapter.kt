/*
 * Converts CreateDocumentVerificationRequest.Data to and from a JSON object with one key,
 * attributes, whose value is handed to the Attributes adapter taken from Moshi; fromJson loops
 * over the names and builds Data only after endObject.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateDocumentVerificationRequest_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateDocumentVerificationRequest.Data>() {
  /**
   * selectName maps attributes to 0 and every other name to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter:
      JsonAdapter<CreateDocumentVerificationRequest.Attributes> =
      moshi.adapter(CreateDocumentVerificationRequest.Attributes::class.java, emptySet(),
      "attributes")

  /**
   * Capacity 60 is the label's exact length: 21 for the prefix, 38 for the class name, 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("CreateDocumentVerificationRequest.Data")
      append(')')
  }

  override fun fromJson(reader: JsonReader): CreateDocumentVerificationRequest.Data {
    var attributes: CreateDocumentVerificationRequest.Attributes? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws here; if the key repeats, each read overwrites the last, so
          // the final one wins.
          attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
              "attributes", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point with no attributes key throws a missing-property error instead of
    // building Data.
    return CreateDocumentVerificationRequest.Data(
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateDocumentVerificationRequest.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
