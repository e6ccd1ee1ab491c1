/*
 * Reads and writes the meta object of a transition request, whose one required key, fromComponent,
 * holds a string.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransitionInquiryRequest_MetaJsonAdapter(moshi: Moshi) : JsonAdapter<TransitionInquiryRequest.Meta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fromComponent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fromComponent")

  override fun toString(): String = "GeneratedJsonAdapter(TransitionInquiryRequest.Meta)"

  override fun fromJson(reader: JsonReader): TransitionInquiryRequest.Meta {
    var fromComponent_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws at once, while a missing key throws after the object closes, so both
        // {"fromComponent":null} and {} fail.
        0 -> fromComponent_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromComponent", "fromComponent", reader)
        -1 -> {
          reader.skipName()
          // Other names are skipped, so {"fromComponent":"x","extra":1} reads as fromComponent
          // "x".
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The only way to get a Meta back is with a non-null fromComponent that was present in the
    // object.
    return TransitionInquiryRequest.Meta(
      fromComponent = fromComponent_ ?: throw Util.missingProperty("fromComponent", "fromComponent", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TransitionInquiryRequest.Meta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fromComponent")
    // Writes exactly one key, fromComponent.
    stringAdapter.toJson(writer, value_.fromComponent)
    writer.endObject()
  }
}
