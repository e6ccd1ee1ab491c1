/*
 * Converts between UiVerificationStatusResponse.Data and a JSON object with one "attributes" key,
 * passing that nested object to the adapter Moshi returns for
 * UiVerificationStatusResponse.Attributes. fromJson consumes the whole object through endObject,
 * leaving the reader just past it. Unknown keys are discarded, and a null or absent "attributes"
 * fails the read.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UiVerificationStatusResponse_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UiVerificationStatusResponse.Data>() {
  /**
   * selectName returns 0 only for "attributes" and -1 for anything else, which is then skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<UiVerificationStatusResponse.Attributes> =
      moshi.adapter(UiVerificationStatusResponse.Attributes::class.java, emptySet(), "attributes")

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("UiVerificationStatusResponse.Data").append(')')
  }

  public override
      fun fromJson(reader: JsonReader): UiVerificationStatusResponse.Data {
    var attributes: UiVerificationStatusResponse.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            {
              // A null result from the nested adapter, as for "attributes": null, throws instead
              // of being stored.
              attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
                  "attributes", reader)
            }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its whole value keeps the reader aligned on the next key,
          // even when the unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // On input such as {"other":{}} attributes is still null here, so a missing-property error is
    // raised.
    return UiVerificationStatusResponse.Data(attributes = attributes ?: throw Util.missingProperty("attributes",
        "attributes", reader))
  }

  public override
      fun toJson(writer: JsonWriter, value_: UiVerificationStatusResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    // The Attributes value is written through the nested adapter as the only key, giving
    // {"attributes":{...}}.
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
