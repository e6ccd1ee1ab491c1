/*
 * Converts between a JSON object of three optional text keys and
 * NextStep.Failed.CustomTranslations. Each field is nullable and no key is required. A missing key
 * and a JSON null both leave that field null, and unknown keys are skipped. toJson always visits
 * all three keys in a fixed order, passing null through for empty fields.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NextStep_Failed_CustomTranslationsJsonAdapter(moshi: Moshi) :
    JsonAdapter<NextStep.Failed.CustomTranslations>() {
  /**
   * Branch numbers 0, 1 and 2 below follow this order of names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("failedTitle", "failedPrompt",
      "failedBtnSubmit")

  /**
   * All three keys share this one adapter because they have the same nullable text type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "failedTitle")

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("NextStep.Failed.CustomTranslations").append(')') }

  public override fun fromJson(reader: JsonReader): NextStep.Failed.CustomTranslations {
    var failedTitle: String? = null
    var failedPrompt: String? = null
    var failedBtnSubmit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is kept as null here, unlike the required fields in the NextStep.Failed
          // adapter.
          failedTitle = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          failedPrompt = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          failedBtnSubmit = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"failedTitle":"Oops","x":1} gives failedTitle "Oops", skips "x", and leaves
    // the other two fields null.
    return NextStep.Failed.CustomTranslations(
        failedTitle = failedTitle,
        failedPrompt = failedPrompt,
        failedBtnSubmit = failedBtnSubmit
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NextStep.Failed.CustomTranslations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("failedTitle")
    // A null field is written as a JSON null value.
    nullableStringAdapter.toJson(writer, value_.failedTitle)
    writer.name("failedPrompt")
    nullableStringAdapter.toJson(writer, value_.failedPrompt)
    writer.name("failedBtnSubmit")
    nullableStringAdapter.toJson(writer, value_.failedBtnSubmit)
    writer.endObject()
  }
}
