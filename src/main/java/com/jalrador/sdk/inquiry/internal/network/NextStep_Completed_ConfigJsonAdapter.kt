/*
 * Decodes and encodes NextStep.Completed.Config, whose two fields, pictograph and
 * customTranslations, are both optional. Each field is read through a nullable delegate from the
 * given Moshi, so null values, missing keys and unknown keys are all accepted. An empty object {}
 * gives a Config with both fields null.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.jalrador.sdk.inquiry.document.DocumentDescription
import com.jalrador.sdk.inquiry.ui.network.UiComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NextStep_Completed_ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NextStep.Completed.Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pictograph", "customTranslations")

  /**
   * Parsing of the string value itself is left to Moshi's enum adapter for NextStep.Pictograph,
   * which knows only "default" and "none".
   */
  private val nullableNextStepPictographAdapter: JsonAdapter<NextStep.Pictograph?> = moshi.adapter(NextStep.Pictograph::class.java, emptySet(), "pictograph")

  private val nullableNextStepCompletedCustomTranslationsAdapter: JsonAdapter<NextStep.Completed.CustomTranslations?> = moshi.adapter(NextStep.Completed.CustomTranslations::class.java, emptySet(), "customTranslations")

  override fun toString(): String = "GeneratedJsonAdapter(NextStep.Completed.Config)"

  override fun fromJson(reader: JsonReader): NextStep.Completed.Config {
    var pictograph_: NextStep.Pictograph? = null
    var customTranslations_: NextStep.Completed.CustomTranslations? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pictograph_ = nullableNextStepPictographAdapter.fromJson(reader)
        1 -> customTranslations_ = nullableNextStepCompletedCustomTranslationsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null pictograph is not given a default here. toInquiryState replaces it with
    // Pictograph.DEFAULT when it builds the Complete state.
    return NextStep.Completed.Config(
      pictograph = pictograph_,
      customTranslations = customTranslations_
    )
  }

  override fun toJson(writer: JsonWriter, value_: NextStep.Completed.Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pictograph")
    nullableNextStepPictographAdapter.toJson(writer, value_.pictograph)
    writer.name("customTranslations")
    nullableNextStepCompletedCustomTranslationsAdapter.toJson(writer, value_.customTranslations)
    writer.endObject()
  }
}
