/*
 * Converts between a JSON object and NextStep.Failed with Moshi. fromJson reads keys in any order,
 * matches each against the options table by position, and hands the value to a nested adapter,
 * rejecting a JSON null at once. Only after the closing brace does it check that both fields
 * appeared, then it builds the result. toJson writes the same two keys in fixed order.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NextStep_FailedJsonAdapter(moshi: Moshi) : JsonAdapter<NextStep.Failed>() {
  /**
   * The position of each key here is the number that selectName returns, so reordering these names
   * changes which branch below handles which field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "config")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val configAdapter: JsonAdapter<NextStep.Failed.Config> =
      moshi.adapter<NextStep.Failed.Config>(NextStep.Failed.Config::class.java, emptySet(), "config")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NextStep.Failed").append(')') }

  public override fun fromJson(reader: JsonReader): NextStep.Failed {
    var name: String? = null
    var config: NextStep.Failed.Config? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          // A key that is present but holds JSON null fails here, before the loop ends, with an
          // unexpected-null error.
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        1 -> {
          config = configAdapter.fromJson(reader)
          if (config == null) {
            throw Util.unexpectedNull("config", "config", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Extra keys are skipped rather than rejected, so a payload with more fields still
          // parses.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This catches a key that never appeared at all, as opposed to one set to null, which already
    // threw above.
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (config == null) {
      throw Util.missingProperty("config", "config", reader)
    }
    return NextStep.Failed(
        name = name,
        config = config
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NextStep.Failed?) {
    // Only a non-null value can be written; callers that need nulls must use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("config")
    configAdapter.toJson(writer, value_.config)
    writer.endObject()
  }
}
