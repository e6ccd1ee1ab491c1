/*
 * Moshi adapter for a submit-button component, made of a required name and optional attributes.
 * Reading keeps the two known keys and skips the rest, then builds the button once the object
 * closes. Writing always emits name first, then attributes.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UiComponent_SubmitButtonJsonAdapter(moshi: Moshi) : JsonAdapter<UiComponent.SubmitButton>() {
  /**
   * The list order gives the indexes 0 and 1 that the when branches in fromJson test.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableUiComponentSubmitButtonAttributesAdapter: JsonAdapter<UiComponent.SubmitButton.Attributes?> = moshi.adapter(UiComponent.SubmitButton.Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(UiComponent.SubmitButton)"

  override fun fromJson(reader: JsonReader): UiComponent.SubmitButton {
    var name_: String? = null
    var attributes_: UiComponent.SubmitButton.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null name is rejected here. An absent name is rejected after the loop, at the
        // constructor call.
        0 -> name_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // Nested attributes go to the adapter Moshi supplies for that type, and null or absent
        // values give null.
        1 -> attributes_ = nullableUiComponentSubmitButtonAttributesAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UiComponent.SubmitButton(
      name = name_ ?: throw Util.missingProperty("name", "name", reader),
      attributes = attributes_
    )
  }

  override fun toJson(writer: JsonWriter, value_: UiComponent.SubmitButton?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    // name is non-nullable, so it is always written as a string.
    stringAdapter.toJson(writer, value_.name)
    writer.name("attributes")
    nullableUiComponentSubmitButtonAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
