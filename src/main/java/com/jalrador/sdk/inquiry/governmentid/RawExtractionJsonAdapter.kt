/*
 * Reads and writes RawExtraction as a JSON object with string members "type" and "value", using
 * one shared Moshi String adapter. fromJson matches each member name against the options table and
 * keeps its value in a nullable local. Unknown names are skipped. The RawExtraction is built only
 * after endObject, and construction throws if either member is absent or null. toJson writes type
 * and then value, and throws for a null value.
 */
package com.jalrador.sdk.inquiry.governmentid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RawExtractionJsonAdapter(moshi: Moshi) : JsonAdapter<RawExtraction>() {
  /**
   * Index 0 selects type and index 1 selects value, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RawExtraction").append(')')
    }

  override fun fromJson(reader: JsonReader): RawExtraction {
    var type: String? = null
    var value_: String? = null
    reader.beginObject()
    while(reader.hasNext()) {
      // An explicit null for either member throws immediately instead of being stored.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> { // Unknown name, skip it.
          // Both the unmatched name and its whole value, including any nested object or array,
          // must be consumed before the next hasNext check.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A member missing from the input throws here; for example, {"type":"x"} fails because value
    // was never set.
    return RawExtraction(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RawExtraction?) {
    // Callers writing a nullable RawExtraction must use the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
