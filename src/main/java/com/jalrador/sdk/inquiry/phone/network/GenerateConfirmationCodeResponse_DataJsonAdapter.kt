/*
 * Maps the middle layer of the response, {"attributes": {...}}, to
 * GenerateConfirmationCodeResponse.Data. The nested object is passed to the Attributes adapter
 * resolved from the Moshi instance given at construction. That adapter is looked up once and
 * reused on every call. After selectName consumes the name, the reader sits at the start of the
 * nested value when it is handed over.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GenerateConfirmationCodeResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenerateConfirmationCodeResponse.Data>() {
  /**
   * Options pre-encodes the single accepted name so selectName can match it without building a
   * String.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<GenerateConfirmationCodeResponse.Attributes> =
      moshi.adapter(GenerateConfirmationCodeResponse.Attributes::class.java, emptySet(),
      "attributes")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("GenerateConfirmationCodeResponse.Data").append(')')
  }

  override fun fromJson(reader: JsonReader): GenerateConfirmationCodeResponse.Data {
    var attributes: GenerateConfirmationCodeResponse.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and a missing member both end in JsonDataException, but with different
        // messages from unexpectedNull and missingProperty.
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
    return GenerateConfirmationCodeResponse.Data(
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GenerateConfirmationCodeResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
