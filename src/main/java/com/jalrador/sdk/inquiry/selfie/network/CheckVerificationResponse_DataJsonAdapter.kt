/*
 * Converts CheckVerificationResponse.Data to and from a JSON object with two required fields: a
 * string "id" and a nested "attributes" object read and written by Moshi's adapter for
 * CheckVerificationResponse.Attributes. The read loop records each known field as it appears, in
 * any order, and skips unknown names. After the object closes, it checks that both fields were
 * found. Writing always emits id and then attributes.
 */
package com.jalrador.sdk.inquiry.selfie.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckVerificationResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckVerificationResponse.Data>() {
  /**
   * Index 0 is "id" and 1 is "attributes"; the when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val attributesAdapter: JsonAdapter<CheckVerificationResponse.Attributes> =
      moshi.adapter(CheckVerificationResponse.Attributes::class.java, emptySet(), "attributes")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CheckVerificationResponse.Data").append(')') }

  public override fun fromJson(reader: JsonReader): CheckVerificationResponse.Data {
    var id: String? = null
    var attributes: CheckVerificationResponse.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // A null "attributes" throws immediately; a repeated name overwrites the earlier value.
        1 -> attributes = attributesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("attributes", "attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required, and id is checked first, so when both are missing the error names
    // "id".
    return CheckVerificationResponse.Data(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckVerificationResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Field order here is fixed and does not follow the order of the parsed input.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
