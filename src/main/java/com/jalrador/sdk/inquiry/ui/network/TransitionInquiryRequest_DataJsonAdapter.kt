/*
 * Moshi adapter for the transition request's data object. It maps the "attributes" key to a
 * string-to-string map through an adapter built from a parameterized Map type. Reading skips
 * unknown keys and requires attributes to be present and non-null. Writing always emits the
 * attributes key.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class TransitionInquiryRequest_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransitionInquiryRequest.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
      Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(TransitionInquiryRequest.Data)"

  override fun fromJson(reader: JsonReader): TransitionInquiryRequest.Data {
    var attributes: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null value fails at once; a repeated key overwrites the earlier map.
        0 -> attributes = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
                "attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If attributes is still null at the end, the key never appeared, and it is reported as a
    // missing property rather than an unexpected null.
    return TransitionInquiryRequest.Data(
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TransitionInquiryRequest.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    mapOfStringStringAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
