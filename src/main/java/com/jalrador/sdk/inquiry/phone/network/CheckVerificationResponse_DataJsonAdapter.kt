/*
 * Reads and writes the middle "data" layer of a check-verification response: an object whose one
 * recognised member, "attributes", is passed whole to the adapter Moshi returns for
 * CheckVerificationResponse.Attributes. Unknown members are skipped, and both a null and a missing
 * "attributes" make parsing fail.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckVerificationResponse_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckVerificationResponse.Data>() {
  /**
   * Index 0 of these options is "attributes", matching the single 0 branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<CheckVerificationResponse.Attributes> =
      moshi.adapter(CheckVerificationResponse.Attributes::class.java, emptySet(), "attributes")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CheckVerificationResponse.Data").append(')')
      }

  public override fun fromJson(reader: JsonReader): CheckVerificationResponse.Data {
    var attributes: CheckVerificationResponse.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each occurrence overwrites the previous one, so with a duplicated key the last object is
        // kept.
        0 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
            "attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws when "attributes" never appeared, since the constructor needs a non-null value.
    return CheckVerificationResponse.Data(
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckVerificationResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    // Output has exactly one key, whatever extra members the source JSON had.
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
