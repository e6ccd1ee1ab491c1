/*
 * Reads and writes branding attributes, an object whose only known key, hideLogo, holds an
 * optional boolean.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UiComponent_Branding_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<UiComponent.Branding.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hideLogo")

  /**
   * The boxed Boolean type is requested so that the value can be null, not just true or false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideLogo")

  override fun toString(): String = "GeneratedJsonAdapter(UiComponent.Branding.Attributes)"

  override fun fromJson(reader: JsonReader): UiComponent.Branding.Attributes {
    var hideLogo_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and a missing key both leave hideLogo null; only true or false set it.
        0 -> hideLogo_ = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The result always keeps all three cases (true, false and null) for the caller to tell apart.
    return UiComponent.Branding.Attributes(
      hideLogo = hideLogo_
    )
  }

  override fun toJson(writer: JsonWriter, value_: UiComponent.Branding.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hideLogo")
    // A null hideLogo is written as a null value, which the writer drops unless it serializes
    // nulls.
    nullableBooleanAdapter.toJson(writer, value_.hideLogo)
    writer.endObject()
  }
}
