/*
 * Moshi adapter for the attributes of a privacy-policy component, whose single required field is
 * text. Reading rejects a null or missing text, and writing emits a one-key object.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UiComponent_PrivacyPolicy_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<UiComponent.PrivacyPolicy.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  override fun toString(): String = "GeneratedJsonAdapter(UiComponent.PrivacyPolicy.Attributes)"

  override fun fromJson(reader: JsonReader): UiComponent.PrivacyPolicy.Attributes {
    var text_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null text fails here, while an absent text fails at the return, so the two cases give
        // different errors.
        0 -> text_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        -1 -> {
          // Every key other than text is skipped along with its value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UiComponent.PrivacyPolicy.Attributes(
      text = text_ ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UiComponent.PrivacyPolicy.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
