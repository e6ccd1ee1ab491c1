/*
 * Converts the NextStep part of a transition response between JSON and objects with Moshi, reading
 * and writing a name string and a config object. Keys are matched against a prebuilt options
 * table, the config value is handed to the Config adapter that Moshi supplies, and unknown keys
 * are skipped. Both fields are required, so a JSON null or a missing key stops reading with an
 * error that names the field.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UiTransitionResponse_NextStepJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UiTransitionResponse.NextStep>() {
  /**
   * The order here fixes the branch numbers in fromJson: 0 is name and 1 is config.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "config")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val configAdapter: JsonAdapter<UiTransitionResponse.NextStep.Config> =
      moshi.adapter(UiTransitionResponse.NextStep.Config::class.java, emptySet(), "config")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("UiTransitionResponse.NextStep").append(')') }

  public override fun fromJson(reader: JsonReader): UiTransitionResponse.NextStep {
    var name: String? = null
    var config: UiTransitionResponse.NextStep.Config? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options; if a key repeats, it is read again and
      // the last value wins.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> config = configAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config", "config",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked only after the whole object is consumed, so the error points at
    // the end of the object.
    return UiTransitionResponse.NextStep(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        config = config ?: throw Util.missingProperty("config", "config", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UiTransitionResponse.NextStep?) {
    // A null value is rejected here rather than written as JSON null; callers needing null go
    // through nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, name first, whatever order they had when read.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("config")
    configAdapter.toJson(writer, value_.config)
    writer.endObject()
  }
}
