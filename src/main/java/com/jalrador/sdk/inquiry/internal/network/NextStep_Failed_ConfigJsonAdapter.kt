/*
 * Converts NextStep.Failed.Config to and from a JSON object with two optional members,
 * "pictograph" and "customTranslations". There is no null or missing-key check, so every value may
 * be null and reading fails only on malformed input. Each member is parsed by a delegate adapter
 * resolved from Moshi at construction.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.jalrador.sdk.inquiry.document.DocumentDescription
import com.jalrador.sdk.inquiry.ui.network.UiComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NextStep_Failed_ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NextStep.Failed.Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pictograph", "customTranslations")

  private val nullableNextStepPictographAdapter: JsonAdapter<NextStep.Pictograph?> = moshi.adapter(NextStep.Pictograph::class.java, emptySet(), "pictograph")

  private val nullableNextStepFailedCustomTranslationsAdapter: JsonAdapter<NextStep.Failed.CustomTranslations?> = moshi.adapter(NextStep.Failed.CustomTranslations::class.java, emptySet(), "customTranslations")

  override fun toString(): String = "GeneratedJsonAdapter(NextStep.Failed.Config)"

  override fun fromJson(reader: JsonReader): NextStep.Failed.Config {
    var pictograph_: NextStep.Pictograph? = null
    var customTranslations_: NextStep.Failed.CustomTranslations? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and an absent key give the same result, so {} produces a Config with both
        // fields null.
        0 -> pictograph_ = nullableNextStepPictographAdapter.fromJson(reader)
        1 -> customTranslations_ = nullableNextStepFailedCustomTranslationsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextStep.Failed.Config(
      pictograph = pictograph_,
      customTranslations = customTranslations_
    )
  }

  override fun toJson(writer: JsonWriter, value_: NextStep.Failed.Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pictograph")
    // Null fields are still passed to the delegates and written as JSON null. The writer's
    // serializeNulls setting decides whether the key itself appears.
    nullableNextStepPictographAdapter.toJson(writer, value_.pictograph)
    writer.name("customTranslations")
    nullableNextStepFailedCustomTranslationsAdapter.toJson(writer, value_.customTranslations)
    writer.endObject()
  }
}
