/*
 * Converts NextStep.Ui.Config to and from a JSON object whose only member, "components", is an
 * array of UiComponent values. Moshi builds a collection adapter for the array from the
 * parameterized List type and passes each element to whatever adapter it has for UiComponent. The
 * array is required and must not be null.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.jalrador.sdk.inquiry.document.DocumentDescription
import com.jalrador.sdk.inquiry.ui.network.UiComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NextStep_Ui_ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NextStep.Ui.Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("components")

  private val listOfUiComponentAdapter: JsonAdapter<List<UiComponent>> = moshi.adapter(Types.newParameterizedType(List::class.java, UiComponent::class.java), emptySet(), "components")

  override fun toString(): String = "GeneratedJsonAdapter(NextStep.Ui.Config)"

  override fun fromJson(reader: JsonReader): NextStep.Ui.Config {
    var components_: List<UiComponent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An error in any one element aborts the whole Config, because the list adapter's
        // exception is not caught here.
        0 -> components_ = listOfUiComponentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("components", "components", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextStep.Ui.Config(
      components = components_ ?: throw Util.missingProperty("components", "components", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NextStep.Ui.Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("components")
    listOfUiComponentAdapter.toJson(writer, value_.components)
    writer.endObject()
  }
}
