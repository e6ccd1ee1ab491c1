/*
 * Converts NextStep.Config between JSON and objects with Moshi. Its only field, components, is a
 * list whose elements are read and written by the List<UiComponent> adapter that Moshi builds.
 * Unknown keys are skipped, and the components key must be present and non-null.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UiTransitionResponse_NextStep_ConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UiTransitionResponse.NextStep.Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("components")

  /**
   * The element shape is decided by whichever UiComponent adapter the Moshi instance has
   * registered, not by this class.
   */
  private val listOfUiComponentAdapter: JsonAdapter<List<UiComponent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UiComponent::class.java),
      emptySet(), "components")

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("UiTransitionResponse.NextStep.Config").append(')') }

  public override fun fromJson(reader: JsonReader): UiTransitionResponse.NextStep.Config {
    var components: List<UiComponent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for components throws at once; an empty array is accepted and becomes an
        // empty list.
        0 -> components = listOfUiComponentAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("components", "components", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing components key throws here, after the closing brace has been read.
    return UiTransitionResponse.NextStep.Config(
        components = components ?: throw Util.missingProperty("components", "components", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UiTransitionResponse.NextStep.Config?) {
    // A null Config is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("components")
    listOfUiComponentAdapter.toJson(writer, value_.components)
    writer.endObject()
  }
}
