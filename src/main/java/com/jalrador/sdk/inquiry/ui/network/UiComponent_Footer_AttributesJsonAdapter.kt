/*
 * Reads and writes the attributes of a footer, whose one key, children, is a list of nested
 * components.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UiComponent_Footer_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<UiComponent.Footer.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("children")

  /**
   * The type is built as List<UiComponent>, so each child is decoded by whatever adapter the Moshi
   * instance holds for UiComponent.
   */
  private val listOfUiComponentAdapter: JsonAdapter<List<UiComponent>> = moshi.adapter(Types.newParameterizedType(List::class.java, UiComponent::class.java), emptySet(), "children")

  override fun toString(): String = "GeneratedJsonAdapter(UiComponent.Footer.Attributes)"

  override fun fromJson(reader: JsonReader): UiComponent.Footer.Attributes {
    var children_: List<UiComponent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for children throws, while a missing key falls back to an empty list
        // below.
        0 -> children_ = listOfUiComponentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("children", "children", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // So {} reads as attributes with no children.
    return UiComponent.Footer.Attributes(
      children = children_ ?: emptyList()
    )
  }

  override fun toJson(writer: JsonWriter, value_: UiComponent.Footer.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("children")
    // Always writes the list; an empty list is written as [].
    listOfUiComponentAdapter.toJson(writer, value_.children)
    writer.endObject()
  }
}
