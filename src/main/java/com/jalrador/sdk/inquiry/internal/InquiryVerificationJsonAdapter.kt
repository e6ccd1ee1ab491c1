/*
 * A Moshi adapter for InquiryVerification, an object with two required strings, "id" and "type".
 * Reading matches names by index and skips unknown keys. It throws on an explicit null for either
 * field, and on a missing field once the object ends. Writing emits both keys, id first.
 */
package com.jalrador.sdk.inquiry.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InquiryVerificationJsonAdapter(moshi: Moshi) : JsonAdapter<InquiryVerification>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  /**
   * One String adapter serves both fields, since they share a type and have no annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(InquiryVerification)"

  override fun fromJson(reader: JsonReader): InquiryVerification {
    var id_: String? = null
    var type_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // For example, {"id":"a","type":null} fails here, while {"id":"a"} gets through the loop
        // and fails below as a missing type.
        1 -> type_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run only after endObject, so every key in the object has been
    // read before either one throws.
    return InquiryVerification(
      id = id_ ?: throw Util.missingProperty("id", "id", reader),
      type = type_ ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InquiryVerification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
