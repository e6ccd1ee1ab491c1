/*
 * Converts DatabaseVerificationStatusResponse.Data to and from a JSON object with one required
 * attributes field. Nested parsing goes to whatever Attributes adapter Moshi supplies, so fromJson
 * reads {"attributes":{"status":...}} in one pass and skips unknown keys at this level. toJson
 * writes the nested object back through the same adapter.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DatabaseVerificationStatusResponse_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DatabaseVerificationStatusResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  /**
   * Resolved once at construction from the Moshi instance, so every fromJson and toJson call
   * shares it.
   */
  private val attributesAdapter: JsonAdapter<DatabaseVerificationStatusResponse.Attributes> =
      moshi.adapter(DatabaseVerificationStatusResponse.Attributes::class.java, emptySet(),
      "attributes")

  public override fun toString(): String =
      "GeneratedJsonAdapter(DatabaseVerificationStatusResponse.Data)"

  public override fun fromJson(reader: JsonReader): DatabaseVerificationStatusResponse.Data {
    var attributes: DatabaseVerificationStatusResponse.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // attributes is non-null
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
    // Reached only after endObject, so a body lacking attributes fails here as a missing property
    // rather than yielding a partial Data.
    return DatabaseVerificationStatusResponse.Data(
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: DatabaseVerificationStatusResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
