/*
 * Reads and writes the meta object of a session response, which must contain a non-null
 * sessionToken string; other keys in meta are ignored on read and never written.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateInquirySessionResponse_MetaJsonAdapter(moshi: Moshi) : JsonAdapter<CreateInquirySessionResponse.Meta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sessionToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sessionToken")

  override fun toString(): String = "GeneratedJsonAdapter(CreateInquirySessionResponse.Meta)"

  override fun fromJson(reader: JsonReader): CreateInquirySessionResponse.Meta {
    var sessionToken_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A duplicate sessionToken key leaves the last value, since each match just reassigns the
        // local.
        0 -> sessionToken_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionToken", "sessionToken", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"sessionToken":"abc"} gives Meta("abc"), while {} or {"sessionToken":null}
    // throws.
    return CreateInquirySessionResponse.Meta(
      sessionToken = sessionToken_ ?: throw Util.missingProperty("sessionToken", "sessionToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateInquirySessionResponse.Meta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionToken")
    // The token is written as-is through the string adapter, so a round trip returns the same
    // string.
    stringAdapter.toJson(writer, value_.sessionToken)
    writer.endObject()
  }
}
