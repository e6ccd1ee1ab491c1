/*
 * Reads and writes the name attributes of a SubmitNameRequest: two required strings, nameFirst and
 * nameLast. Reading collects both fields in whatever order they arrive and checks for them only
 * after the object closes. Writing always puts nameFirst before nameLast.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubmitNameRequest_AttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitNameRequest.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nameFirst", "nameLast")

  /**
   * A single String adapter serves both fields because they share the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nameFirst")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SubmitNameRequest.Attributes").append(')') }

  public override fun fromJson(reader: JsonReader): SubmitNameRequest.Attributes {
    var nameFirst: String? = null
    var nameLast: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes follow the order in options: 0 is nameFirst and 1 is nameLast. For example,
      // {"nameLast":"B","nameFirst":"A"} still gives nameFirst A and nameLast B.
      when (reader.selectName(options)) {
        0 -> nameFirst = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nameFirst", "nameFirst", reader)
        1 -> nameLast = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameLast",
            "nameLast", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked here in order, so when both are absent the error names nameFirst.
    return SubmitNameRequest.Attributes(
        nameFirst = nameFirst ?: throw Util.missingProperty("nameFirst", "nameFirst", reader),
        nameLast = nameLast ?: throw Util.missingProperty("nameLast", "nameLast", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitNameRequest.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nameFirst")
    stringAdapter.toJson(writer, value_.nameFirst)
    writer.name("nameLast")
    stringAdapter.toJson(writer, value_.nameLast)
    writer.endObject()
  }
}
