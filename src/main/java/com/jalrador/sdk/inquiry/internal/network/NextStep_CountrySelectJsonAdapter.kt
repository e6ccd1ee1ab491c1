/*
 * Converts NextStep.CountrySelect to and from a JSON object with a "name" string and a "config"
 * object. fromJson reads the members in any order and passes each known value to a delegate
 * adapter, which the Moshi instance supplies at construction. It builds the result only after the
 * object closes. toJson writes both keys in a fixed order through the same delegates.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.jalrador.sdk.inquiry.document.DocumentDescription
import com.jalrador.sdk.inquiry.ui.network.UiComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NextStep_CountrySelectJsonAdapter(moshi: Moshi) : JsonAdapter<NextStep.CountrySelect>() {
  /**
   * A name's position in this list is the number selectName returns, so 0 is "name" and 1 is
   * "config". The when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "config")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val nextStepCountrySelectConfigAdapter: JsonAdapter<NextStep.CountrySelect.Config> = moshi.adapter(NextStep.CountrySelect.Config::class.java, emptySet(), "config")

  override fun toString(): String = "GeneratedJsonAdapter(NextStep.CountrySelect)"

  override fun fromJson(reader: JsonReader): NextStep.CountrySelect {
    var name_: String? = null
    var config_: NextStep.CountrySelect.Config? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent key is caught by missingProperty after
        // endObject. If a key repeats, the later value overwrites the earlier one.
        0 -> name_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> config_ = nextStepCountrySelectConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config", "config", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextStep.CountrySelect(
      name = name_ ?: throw Util.missingProperty("name", "name", reader),
      config = config_ ?: throw Util.missingProperty("config", "config", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NextStep.CountrySelect?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("config")
    nextStepCountrySelectConfigAdapter.toJson(writer, value_.config)
    writer.endObject()
  }
}
