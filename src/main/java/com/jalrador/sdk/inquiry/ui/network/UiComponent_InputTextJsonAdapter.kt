/*
 * Reads and writes a text-input component: a required string name and an optional attributes
 * object. The attributes are read through the adapter that the Moshi instance returns for that
 * type.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UiComponent_InputTextJsonAdapter(moshi: Moshi) : JsonAdapter<UiComponent.InputText>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Typed as nullable, so that a missing or null attributes value can be carried through.
   */
  private val nullableUiComponentInputTextAttributesAdapter: JsonAdapter<UiComponent.InputText.Attributes?> = moshi.adapter(UiComponent.InputText.Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(UiComponent.InputText)"

  override fun fromJson(reader: JsonReader): UiComponent.InputText {
    var name_: String? = null
    var attributes_: UiComponent.InputText.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is name and 1 is attributes, following the order in the options list; any other
      // name is skipped with its value.
      when (reader.selectName(options)) {
        // A null name throws at once, and a missing name throws a missing-property error after the
        // object closes.
        0 -> name_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // There is no null check here, so {"name":"n"} and {"name":"n","attributes":null} both
        // read as an input whose attributes are null.
        1 -> attributes_ = nullableUiComponentInputTextAttributesAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UiComponent.InputText(
      name = name_ ?: throw Util.missingProperty("name", "name", reader),
      attributes = attributes_
    )
  }

  override fun toJson(writer: JsonWriter, value_: UiComponent.InputText?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("attributes")
    // The attributes key is always written; the writer drops a null value unless it serializes
    // nulls.
    nullableUiComponentInputTextAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
