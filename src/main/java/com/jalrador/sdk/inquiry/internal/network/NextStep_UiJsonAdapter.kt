/*
 * Converts NextStep.Ui to and from a JSON object with "name" and "config" keys, handing each value
 * to an adapter taken from the given Moshi instance. Reading accepts keys in any order, skips
 * unknown keys, and fails when either value is null or absent. Writing always emits both keys in a
 * fixed order.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for converting JSON to [NextStep.Ui].
 *
 * @see [NextStep.Ui].
 */
public class NextStep_UiJsonAdapter(moshi: Moshi) : JsonAdapter<NextStep.Ui>() {
  /**
   * Index order matters: selectName returns 0 for "name" and 1 for "config", which the when
   * branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "config")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val configAdapter: JsonAdapter<NextStep.Ui.Config> =
      moshi.adapter(NextStep.Ui.Config::class.java, emptySet(), "config")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NextStep.Ui").append(')')
  }

  public override fun fromJson(reader: JsonReader): NextStep.Ui {
    var name: String? = null
    var config: NextStep.Ui.Config? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
         -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws JsonDataException rather than leaving the field unset.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> config = configAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config",
            "config", reader)
      }
    }

    reader.endObject()

    // Both keys are required: if either was never seen, missingProperty throws, naming the field
    // and the reader path.
    return NextStep.Ui(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        config = config ?: throw Util.missingProperty("config", "config", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NextStep.Ui?) {
    // Only non-null values are accepted here; nullable values need this adapter wrapped with
    // nullSafe().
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
