/*
 * Converts NextStep.CountrySelect.Config to and from JSON with a required "countryCodes" string
 * array and an optional "selectedCountryCode" string. fromJson collects the members into locals
 * and delegates each value to an adapter resolved from Moshi when this adapter is constructed. It
 * builds the Config once the object ends, and toJson writes both keys back in a fixed order.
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

class NextStep_CountrySelect_ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NextStep.CountrySelect.Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("countryCodes", "selectedCountryCode")

  /**
   * The parameterized List<String> type makes Moshi supply a list adapter that reads and writes
   * each element as a string.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "countryCodes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "selectedCountryCode")

  override fun toString(): String = "GeneratedJsonAdapter(NextStep.CountrySelect.Config)"

  override fun fromJson(reader: JsonReader): NextStep.CountrySelect.Config {
    var countryCodes_: List<String>? = null
    var selectedCountryCode_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> countryCodes_ = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCodes", "countryCodes", reader)
        // There is no null check here, so a JSON null and a missing key both leave
        // selectedCountryCode null. For example, {"countryCodes":["DE"]} yields countryCodes [DE]
        // and no selection.
        1 -> selectedCountryCode_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextStep.CountrySelect.Config(
      countryCodes = countryCodes_ ?: throw Util.missingProperty("countryCodes", "countryCodes", reader),
      selectedCountryCode = selectedCountryCode_
    )
  }

  override fun toJson(writer: JsonWriter, value_: NextStep.CountrySelect.Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryCodes")
    listOfStringAdapter.toJson(writer, value_.countryCodes)
    writer.name("selectedCountryCode")
    // A null selection goes through the nullable adapter as a JSON null. Whether the key itself
    // survives depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.selectedCountryCode)
    writer.endObject()
  }
}
