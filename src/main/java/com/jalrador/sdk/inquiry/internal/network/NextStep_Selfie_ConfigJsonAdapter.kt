/*
 * Converts NextStep.Selfie.Config to and from a JSON object with two optional booleans,
 * "centerOnly" and "skipStart". Both fields are nullable, so no key is required and explicit nulls
 * are kept as null.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.jalrador.sdk.inquiry.document.DocumentDescription
import com.jalrador.sdk.inquiry.ui.network.UiComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NextStep_Selfie_ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NextStep.Selfie.Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("centerOnly", "skipStart")

  /**
   * One boxed Boolean adapter serves both fields, because they share a type and carry no qualifier
   * annotations.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "centerOnly")

  override fun toString(): String = "GeneratedJsonAdapter(NextStep.Selfie.Config)"

  override fun fromJson(reader: JsonReader): NextStep.Selfie.Config {
    var centerOnly_: Boolean? = null
    var skipStart_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> centerOnly_ = nullableBooleanAdapter.fromJson(reader)
        // For {"skipStart":false}, centerOnly stays null and skipStart is false, so an absent
        // value and false remain distinguishable.
        1 -> skipStart_ = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextStep.Selfie.Config(
      centerOnly = centerOnly_,
      skipStart = skipStart_
    )
  }

  override fun toJson(writer: JsonWriter, value_: NextStep.Selfie.Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("centerOnly")
    nullableBooleanAdapter.toJson(writer, value_.centerOnly)
    writer.name("skipStart")
    nullableBooleanAdapter.toJson(writer, value_.skipStart)
    writer.endObject()
  }
}
