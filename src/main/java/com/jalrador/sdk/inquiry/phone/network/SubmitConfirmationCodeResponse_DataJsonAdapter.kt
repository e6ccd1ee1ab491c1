/*
 * Reads and writes the confirmation response's "data" object, whose single field "attributes" is
 * handled by a nested adapter taken from Moshi. The outer response adapter calls this one, and
 * this one calls the Attributes adapter, so each adapter handles one level of nesting. Unknown
 * keys are skipped, so extra server fields such as an id do not break parsing.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubmitConfirmationCodeResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitConfirmationCodeResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<SubmitConfirmationCodeResponse.Attributes> =
      moshi.adapter(SubmitConfirmationCodeResponse.Attributes::class.java, emptySet(), "attributes")

  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SubmitConfirmationCodeResponse.Data").append(')') }

  public override fun fromJson(reader: JsonReader): SubmitConfirmationCodeResponse.Data {
    var attributes: SubmitConfirmationCodeResponse.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter reads the whole attributes object, including its closing brace,
        // before control returns to this loop.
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
    // The presence check waits until endObject, so "attributes" may appear anywhere among the
    // keys. For input {"id":1}, the key id is skipped and missingProperty throws here.
    return SubmitConfirmationCodeResponse.Data(
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitConfirmationCodeResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
