/*
 * Converts DatabaseVerificationStatusResponse.Attributes to and from a JSON object with one
 * required string field, status. fromJson walks the object's names, matches each against the
 * options table and reads status through the string adapter, skipping any other name. The
 * Attributes instance is built only after the whole object is consumed, and toJson writes the same
 * single field back.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DatabaseVerificationStatusResponse_AttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DatabaseVerificationStatusResponse.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun toString(): String =
      "GeneratedJsonAdapter(DatabaseVerificationStatusResponse.Attributes)"

  public override fun fromJson(reader: JsonReader): DatabaseVerificationStatusResponse.Attributes {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, 0 for status, or -1 for any other name; a
      // repeated status key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // status is non-null
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null has already failed as an unexpected null, while an absent key reaches
    // here and fails as a missing property.
    return DatabaseVerificationStatusResponse.Attributes(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: DatabaseVerificationStatusResponse.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
