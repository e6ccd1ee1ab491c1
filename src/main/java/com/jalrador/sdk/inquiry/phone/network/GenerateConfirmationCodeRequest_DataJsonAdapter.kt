/*
 * Converts GenerateConfirmationCodeRequest.Data to and from JSON of the form {"attributes":
 * {...}}. The nested object is handed to the Attributes adapter that Moshi supplies. Reading is
 * strict: "attributes" must be present and non-null, and any other names are skipped.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenerateConfirmationCodeRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<GenerateConfirmationCodeRequest.Data>() {
  /**
   * selectName returns 0 for "attributes" and -1 for any other name, and the when in fromJson
   * depends on that numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val generateConfirmationCodeRequestAttributesAdapter: JsonAdapter<GenerateConfirmationCodeRequest.Attributes> = moshi.adapter(GenerateConfirmationCodeRequest.Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(GenerateConfirmationCodeRequest.Data)"

  override fun fromJson(reader: JsonReader): GenerateConfirmationCodeRequest.Data {
    var attributes_: GenerateConfirmationCodeRequest.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once. If the key appears twice, the later value overwrites the
        // earlier one.
        0 -> attributes_ = generateConfirmationCodeRequestAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after the whole object has been consumed, so an absent "attributes" key is
    // reported here and not inside the loop.
    return GenerateConfirmationCodeRequest.Data(
      attributes = attributes_ ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GenerateConfirmationCodeRequest.Data?) {
    // Writing null is refused rather than emitted as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    generateConfirmationCodeRequestAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
