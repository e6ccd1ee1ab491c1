/*
 * Moshi adapter that turns a JSON object into the four text attributes of an input component and
 * back. fromJson gathers each known key into a local, skips every other key, and builds the
 * attributes only after the object closes. toJson always writes the four keys in the same order.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UiComponent_InputText_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<UiComponent.InputText.Attributes>() {
  /**
   * selectName returns the index of the matched name in this list, so the order here must match
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("field", "prefill", "label", "placeholder")

  /**
   * One adapter serves all four fields, and every field may be null, whether the JSON value is
   * null or the key is absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "field")

  override fun toString(): String = "GeneratedJsonAdapter(UiComponent.InputText.Attributes)"

  override fun fromJson(reader: JsonReader): UiComponent.InputText.Attributes {
    var field_: String? = null
    var prefill_: String? = null
    var label_: String? = null
    var placeholder_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> field_ = nullableStringAdapter.fromJson(reader)
        1 -> prefill_ = nullableStringAdapter.fromJson(reader)
        2 -> label_ = nullableStringAdapter.fromJson(reader)
        3 -> placeholder_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped rather than rejected, so extra fields in the payload do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UiComponent.InputText.Attributes(
      field = field_,
      prefill = prefill_,
      label = label_,
      placeholder = placeholder_
    )
  }

  override fun toJson(writer: JsonWriter, value_: UiComponent.InputText.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("field")
    nullableStringAdapter.toJson(writer, value_.field)
    writer.name("prefill")
    nullableStringAdapter.toJson(writer, value_.prefill)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("placeholder")
    nullableStringAdapter.toJson(writer, value_.placeholder)
    writer.endObject()
  }
}
