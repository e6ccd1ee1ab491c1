/*
 * Reads and writes a footer component: a required string name and an optional attributes object
 * that holds the footer's child components. The attributes are handled by the adapter that the
 * Moshi instance returns for that type.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UiComponent_FooterJsonAdapter(moshi: Moshi) : JsonAdapter<UiComponent.Footer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Typed as nullable, so that a missing or null attributes value can be carried through.
   */
  private val nullableUiComponentFooterAttributesAdapter: JsonAdapter<UiComponent.Footer.Attributes?> = moshi.adapter(UiComponent.Footer.Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(UiComponent.Footer)"

  override fun fromJson(reader: JsonReader): UiComponent.Footer {
    var name_: String? = null
    var attributes_: UiComponent.Footer.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is name and 1 is attributes, following the order in the options list; any other
      // name is skipped with its value.
      when (reader.selectName(options)) {
        // A null name throws at once, and a missing name throws after the object closes.
        0 -> name_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // A null attributes value and a missing attributes key both leave attributes null, so a
        // footer may arrive with no children object at all.
        1 -> attributes_ = nullableUiComponentFooterAttributesAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UiComponent.Footer(
      name = name_ ?: throw Util.missingProperty("name", "name", reader),
      attributes = attributes_
    )
  }

  override fun toJson(writer: JsonWriter, value_: UiComponent.Footer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    // The attributes key is always written; a null value is dropped unless the writer serializes
    // nulls.
    writer.name("attributes")
    nullableUiComponentFooterAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
