/*
 * Maps NextStep.Database.Config to and from a JSON object holding two optional string lists
 * through Moshi. fromJson walks the object once and routes each key by its index in options, and
 * toJson writes both keys in that same order.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@OptIn(ExperimentalStdlibApi::class)
public class NextStep_Database_ConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NextStep.Database.Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("inputFields",
      "enabledCountryCodes")

  /**
   * One List<String> adapter, built from a parameterized type, reads both keys; a JSON null gives
   * a null list, while [] gives an empty list.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "inputFields")

  public override fun toString(): String = "GeneratedJsonAdapter(${"NextStep.Database.Config"})"

  public override fun fromJson(reader: JsonReader): NextStep.Database.Config {
    var inputFields: List<String>? = null
    var enabledCountryCodes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> inputFields = nullableListOfStringAdapter.fromJson(reader)
        1 -> enabledCountryCodes = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped with their whole value, even a nested object or array, so the
          // loop stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key and a JSON null both leave the list null, so {"inputFields":["a"]} gives
    // inputFields [a] and enabledCountryCodes null.
    return NextStep.Database.Config(
        inputFields = inputFields,
        enabledCountryCodes = enabledCountryCodes
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NextStep.Database.Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inputFields")
    nullableListOfStringAdapter.toJson(writer, value_.inputFields)
    writer.name("enabledCountryCodes")
    nullableListOfStringAdapter.toJson(writer, value_.enabledCountryCodes)
    writer.endObject()
  }
}
