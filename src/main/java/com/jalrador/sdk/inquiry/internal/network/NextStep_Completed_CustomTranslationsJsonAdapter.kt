/*
 * Converts NextStep.Completed.CustomTranslations, an object with three optional strings, to and
 * from JSON through Moshi. fromJson gathers each known key into a local var and builds the object
 * only after the closing brace, while toJson writes the same three keys in a fixed order.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
public class NextStep_Completed_CustomTranslationsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NextStep.Completed.CustomTranslations>() {
  /**
   * Index order must match the when branches in fromJson: selectName gives 0 for successTitle, 1
   * for successPrompt, 2 for successBtnSubmit and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("successTitle", "successPrompt",
      "successBtnSubmit")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "successTitle")

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"NextStep.Completed.CustomTranslations"})"

  public override fun fromJson(reader: JsonReader): NextStep.Completed.CustomTranslations {
    var successTitle: String? = null
    var successPrompt: String? = null
    var successBtnSubmit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> successTitle = nullableStringAdapter.fromJson(reader)
        1 -> successPrompt = nullableStringAdapter.fromJson(reader)
        2 -> successBtnSubmit = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next key, so
          // {"other":1,"successTitle":"Hi"} still yields successTitle "Hi".
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was absent or JSON null leaves its var null, so {} yields all three fields null.
    return NextStep.Completed.CustomTranslations(
        successTitle = successTitle,
        successPrompt = successPrompt,
        successBtnSubmit = successBtnSubmit
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NextStep.Completed.CustomTranslations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written even when its value is null; whether that name reaches the output
    // depends on the writer's serializeNulls setting.
    writer.name("successTitle")
    nullableStringAdapter.toJson(writer, value_.successTitle)
    writer.name("successPrompt")
    nullableStringAdapter.toJson(writer, value_.successPrompt)
    writer.name("successBtnSubmit")
    nullableStringAdapter.toJson(writer, value_.successBtnSubmit)
    writer.endObject()
  }
}
