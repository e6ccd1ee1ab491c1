/*
 * Converts NextStep.Start.Config to and from a JSON object with the single optional boolean
 * "useBiometricDisclaimer". Reading never fails on a null or absent value and skips other members.
 * Writing always emits the one key.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.jalrador.sdk.inquiry.document.DocumentDescription
import com.jalrador.sdk.inquiry.ui.network.UiComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NextStep_Start_ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NextStep.Start.Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("useBiometricDisclaimer")

  /**
   * Boolean::class.javaObjectType requests the adapter for the boxed java.lang.Boolean, which is
   * what allows the value to be null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "useBiometricDisclaimer")

  override fun toString(): String = "GeneratedJsonAdapter(NextStep.Start.Config)"

  override fun fromJson(reader: JsonReader): NextStep.Start.Config {
    var useBiometricDisclaimer_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Given {"useBiometricDisclaimer":"yes"}, the delegate throws because the value is not a
        // JSON boolean.
        0 -> useBiometricDisclaimer_ = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextStep.Start.Config(
      useBiometricDisclaimer = useBiometricDisclaimer_
    )
  }

  override fun toJson(writer: JsonWriter, value_: NextStep.Start.Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("useBiometricDisclaimer")
    nullableBooleanAdapter.toJson(writer, value_.useBiometricDisclaimer)
    writer.endObject()
  }
}
